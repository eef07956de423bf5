/*
 * Receives GCM push messages and posts them only when the user has notifications enabled and a
 * saved session exists. The Bundle is parsed into a model. An action of "Samvad", in any letter
 * case, goes to the grouped chat notification path, and every other action, including none, goes
 * to the standard one.
 */
package com.lantetix.milap.gcm;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.lantetix.milap.prefrences.PreferenceManager;

public class NotificationService extends GcmListenerService {


    private static final String TAG = "NotificationService";


    @Override
    public void onMessageReceived(String from, Bundle data) {

        Log.d(TAG, "onMessageReceived : " + data.toString());
        PreferenceManager preferenceManager = new PreferenceManager(this);
        // Both flags are read fresh for each message, so a logout or a settings change takes
        // effect for the very next push.
        final boolean show_notification = preferenceManager.isNotificationEnable();
        boolean is_session = preferenceManager.isPreferenceSaved();
        Log.d(TAG, "onMessageReceived, show notification = " + show_notification + " ---");
        Log.d(TAG, "onMessageReceived, is session = " + is_session + " ---");
        if (show_notification && is_session) {
            NotificationDataParser notificationDataParser = new NotificationDataParser(getApplicationContext());
            NotificationDataModel notificationDataModel = notificationDataParser.parse(data);

            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext(), notificationDataModel);
            if (notificationDataModel.getAction()!=null && notificationDataModel.getAction().equalsIgnoreCase("Samvad")){
                notificationHelper.sendChattingMessage();
            }else {
                notificationHelper.sendMessage();
            }
        }
    }
}
