/*
 * Sends Google Analytics hits through the tracker obtained from AppController. The hits are
 * events, screen views and non-fatal exceptions. Most methods log their name through LogUtility
 * before sending. All methods are static except trackEvents, which needs an instance.
 */
package com.lantetix.milap.utils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.lantetix.milap.application.AppController;

public class MyAnalytics {
    private static String TAG = MyAnalytics.class.getSimpleName();

    public static void sendActionAnalytics(String category, String action, String screenName ) {
        LogUtility.printDebugMsg(TAG, "sendActionAnalytics");
        // The screen name is sent twice, as a custom "Screen Name" field and as the event label.
        AppController.getDefaultTracker().send(new HitBuilders.EventBuilder().set("Screen Name", screenName).setLabel(screenName).setCategory(category).setAction(action).build());

    }

    public static void trackScreenView(String screenName) {
        LogUtility.printDebugMsg(TAG, "sendScreenName");
        // setScreenName stays on the tracker, so later hits from this tracker also carry this
        // screen name.
        AppController.getDefaultTracker().setScreenName(screenName);
        AppController.getDefaultTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void trackException(Exception e) {
        if (e != null) {
            // A null exception sends nothing. The description comes from StandardExceptionParser,
            // combined with the current thread name, and the hit is always marked non-fatal.
            AppController.getDefaultTracker().send(new HitBuilders.ExceptionBuilder().setDescription(new StandardExceptionParser(AppController.getInstance(), null).getDescription(Thread.currentThread().getName(), e)).setFatal(false).build());
        }
    }


    public static void sendNonIterationEvents(String category, String action) {
        LogUtility.printDebugMsg(TAG, "sendNonIterationEvents");
        // Non-interaction events do not count as user engagement in session and bounce
        // calculations.
        AppController.getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setNonInteraction(true).build());
    }

    public void trackEvents(String category, String action, String label) {
        LogUtility.printDebugMsg(TAG, "trackEvents");
        AppController.getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }
}
