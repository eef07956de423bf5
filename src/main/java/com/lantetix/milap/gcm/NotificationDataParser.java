/*
 * Reads the message, action and action id strings out of a push message Bundle into a
 * NotificationDataModel whose title is always the app name.
 */
package com.lantetix.milap.gcm;

import android.content.Context;
import android.os.Bundle;

import com.lantetix.milap.R;

public class NotificationDataParser {

    private static final String MESSAGE = "message";
    private static final String ACTION = "action";
    private static final String ACTION_ID = "actionId";
    private static final String ACTION_DATA = "actionData";
    private Context context;
    /**
     * These fields live on the instance and are only overwritten by non-null values. A parser
     * reused across calls therefore carries an earlier message's values into a later one that
     * lacks them, including the actionId that is checked before the actionData fallback.
     */
    private String message, action, actionId;

    public NotificationDataParser(Context context) {
        this.context = context;
    }


    public NotificationDataModel parse(Bundle data) {

        if (data.getString(MESSAGE) != null) {
            message = data.getString(MESSAGE);
        }

        if (data.getString(ACTION) != null) {
            action = data.getString(ACTION);
        }


        if (data.getString(ACTION_ID) != null) {
            actionId = data.getString(ACTION_ID);
        }


        // actionData stands in only for a missing actionId.
        if (actionId == null && data.getString(ACTION_DATA) != null) {
            actionId = data.getString(ACTION_DATA);
        }

        NotificationDataModel notificationDataModel = new NotificationDataModel();
        notificationDataModel.setTitle(context.getString(R.string.app_name));
        notificationDataModel.setMessage(message);
        notificationDataModel.setAction(action);
        notificationDataModel.setActionId(actionId);
        return notificationDataModel;
    }
}
