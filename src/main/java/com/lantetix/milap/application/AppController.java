package com.lantetix.milap.application;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The application. It keeps itself for the code that needs a context without a screen, and the
 * analytics tracker.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private static Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * The tracker is made on first use and shared by every later call.
     */
    public static synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
        return mTracker;
    }
}
