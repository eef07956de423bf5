/*
 * Shows short or long toasts from plain text or string resources, using the application instance
 * from AppController as context, so no Activity is needed. The resource overloads resolve the
 * string and delegate to the text overloads. All paths then funnel through show and makeToast.
 */
package com.lantetix.milap.utils;

import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.lantetix.milap.application.AppController;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToastUtils {

    /**
     * Source-retained IntDef that lets lint restrict length arguments to the two Toast constants.
     * It has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Toast.LENGTH_SHORT, Toast.LENGTH_LONG})
    private @interface ToastLength {}

    public static void shortToast(@StringRes int resourceId) {
        shortToast(AppController.getInstance().getString(resourceId));
    }

    public static void shortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void longToast(@StringRes int resourceId) {
        longToast(AppController.getInstance().getString(resourceId));
    }

    public static void longToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static Toast makeToast(String text, @ToastLength int length) {
        return Toast.makeText(AppController.getInstance(), text, length);
    }

    private static void show(String text, @ToastLength int length) {
        Toast toast = makeToast(text, length);
        toast.show();
    }
}
