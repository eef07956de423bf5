/*
 * Writes debug and error lines to the log, under the app's project name unless a tag is passed;
 * String.valueOf turns a null message into the text "null".
 */
package com.lantetix.milap.utils;

import android.util.Log;

/**
 * Writes the app's messages to the log.
 */
public class LogUtility {

    private static final String TAG = AppConstant.PROJECT_NAME;

    public static void printDebugMsg(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void printDebugMsg(String msg) {
        printDebugMsg(TAG, msg);
    }

    public static void printErrorMsg(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
