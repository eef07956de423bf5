/*
 * Turns a parsed notification into the Intent that tapping it should launch, keyed on the action
 * string. "logout" also ends the local session before pointing at the splash screen, and "update"
 * opens the app's store listing. Anything else, including a null model or null action, opens the
 * main screen.
 */
package com.lantetix.milap.gcm;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lantetix.milap.prefrences.PreferenceManager;
import com.lantetix.milap.ui.activity.MainActivity;
import com.lantetix.milap.ui.activity.SplashActivity;

public class ActionHandler {

    public static Intent getIntent(Context context, NotificationDataModel notificationDataModel) {
        Intent intent;
        if (notificationDataModel == null || notificationDataModel.getAction() == null) {
            intent = new Intent(context, MainActivity.class);
            return intent;
        }
        String action = notificationDataModel.getAction();
        // A switch on a String is case-sensitive, so "Logout" falls through to default.
        switch (action) {

            case "logout":
                // These side effects run when the intent is built, which for NotificationHelper is
                // at construction, before any notification is shown or tapped.
                PreferenceManager preferenceManager = new PreferenceManager(context);
                preferenceManager.setPreference(false);
                preferenceManager.logout();
                intent = new Intent(context, SplashActivity.class);
                break;
            case "update":
                final String appPackageName = context.getPackageName();
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    // Without a market app the store's web page opens instead.
                    if (intent.resolveActivity(context.getPackageManager()) == null) throw new ActivityNotFoundException();
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                }
                break;
            default:
                intent = new Intent(context, MainActivity.class);

        }
        return intent;
    }
}
