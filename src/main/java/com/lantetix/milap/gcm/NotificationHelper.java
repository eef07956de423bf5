/*
 * Builds and posts Android notifications for one parsed push message. The constructor resolves the
 * tap Intent once through ActionHandler. Each send method wraps that Intent in a PendingIntent,
 * creates its own channel on O and later, applies the sound and vibration preferences from
 * PreferenceManager, and calls NotificationManager.notify. sendMessage and sendChattingMessage
 * first broadcast RECEIVER_NOTIFICATION_COUNT_UPDATE. The chat path also splits the body into
 * title and text and folds earlier notifications of the same chat into an inbox-style summary.
 */
package com.lantetix.milap.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.lantetix.milap.R;
import com.lantetix.milap.prefrences.PreferenceManager;
import com.lantetix.milap.utils.AppConstant;
import com.lantetix.milap.utils.LogUtility;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Pattern;

public class NotificationHelper {

    private String TAG = NotificationHelper.class.getSimpleName();
    private Context context;
    private NotificationDataModel notificationEvent;
    /**
     * Fixed at construction, so any side effects of ActionHandler, such as logout, have already
     * happened before a send method runs.
     */
    private Intent intent;
    private PreferenceManager preferenceManager;

    public NotificationHelper(Context context, NotificationDataModel notificationDataModel) {
        this.context = context;
        preferenceManager = new PreferenceManager(context);
        this.notificationEvent = notificationDataModel;
        intent = ActionHandler.getIntent(context, notificationDataModel);
    }

    public void sendMessage() {
        // The broadcast carries no extras, so receivers learn only that a message arrived, not
        // what it was.
        Intent intent = new Intent(AppConstant.RECEIVER_NOTIFICATION_COUNT_UPDATE);
        context.sendBroadcast(intent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // duplicate it, so repeating this for every message still leaves a single channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "Channel_Update_Notification";
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Update Notification",
                    NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            channel.setDescription("This is the update notification channel." +
                    "Here we update the user about app actions");
            notificationManager.createNotificationChannel(channel);
        }
        // The request code and the notification id come from separate getNotificationId calls, so
        // they are independent values in 9..499. Reusing an id that is still showing replaces that
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, getNotificationId(), getIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(getNotificationIcon(mBuilder));
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground));
        // BigTextStyle lets the expanded notification show the whole message instead of one
        // truncated line.
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(getMessage()));
        mBuilder.setChannelId("Channel_Update_Notification");
        mBuilder.setAutoCancel(true);
        if (preferenceManager.isNotificationVibrationEnable()) {
            // The pattern is delay then vibrate: wait 1000 ms, then vibrate for 1000 ms.
            mBuilder.setVibrate(new long[]{1000, 1000});
        }

        if (preferenceManager.isNotificationSoundEnable()) {
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        mBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(getNotificationId(), mBuilder.build());
    }

    /**
     * Posts a chat notification. The body is expected as title + "A@#$$Z" + text. The notification
     * is grouped and posted by actionId and lists earlier lines from the same group.
     */
    public void sendChattingMessage() {

        // The chat's actionId doubles as the notification id when it parses as an int. For
        // example, "42" gives 42, so each new message of that chat replaces the previous one. A
        // null or non-numeric actionId throws, is printed, and leaves the random id in the range
        // 9..499.
        int id = getNotificationId();
        try {
            id = Integer.parseInt(notificationEvent.getActionId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            String body;
            body = notificationEvent.getMessage();
            String delimiter = "A@#$$Z";
            // Pattern.quote is needed because $ is a regex metacharacter. For "TeamA@#$$Zhello"
            // the title becomes "Team" and the message becomes "hello". With no delimiter, split
            // yields one element, so the title becomes the whole body, strArray[1] throws, and the
            // message is left as it was. A null body throws before either value is set.
            String strArray[] = body.split(Pattern.quote(delimiter));
            notificationEvent.setTitle(strArray[0]);
            notificationEvent.setMessage(strArray[1]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Intent intent = new Intent(AppConstant.RECEIVER_NOTIFICATION_COUNT_UPDATE);
        context.sendBroadcast(intent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String channelId = "Channel_Chat_Notification";
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Chat Notification",
                    NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            channel.setDescription("This is the update chat notification channel." +
                    "Here we update the user about chat messages");
            notificationManager.createNotificationChannel(channel);
        }

        // getActiveNotifications needs API 23, so older devices get a summary with no earlier
        // lines. Matching is by a group equal to actionId, which picks up this chat's own earlier
        // summary posted by this method, and its text becomes an inbox line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<StatusBarNotification> statusBarNotificationArrayList = new ArrayList<>();
            for (StatusBarNotification statusBarNotification : notificationManager.getActiveNotifications()) {
                if (notificationEvent.getActionId() != null && notificationEvent.getActionId().equals(statusBarNotification.getNotification().getGroup()))
                    statusBarNotificationArrayList.add(statusBarNotification);
            }

            for (StatusBarNotification statusBarNotification : statusBarNotificationArrayList) {
                String title = (String) statusBarNotification.getNotification().extras.get(Notification.EXTRA_TITLE);
                String msg = (String) statusBarNotification.getNotification().extras.get(Notification.EXTRA_TEXT);
                LogUtility.printDebugMsg(TAG, statusBarNotification.toString());
                if (msg != null) {
                    inboxStyle.addLine(msg);
                }
            }
        }

        // Using the chat id as the request code gives each chat its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes it with this message's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, getIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(getNotificationIcon(mBuilder));
        mBuilder.setContentTitle(notificationEvent.getTitle());
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground));
        mBuilder.setContentText(notificationEvent.getMessage());
        mBuilder.setChannelId("Channel_Chat_Notification");
        // The group key and summary flag are what the active-notification scan above matches on
        // for this chat's next message. A null actionId leaves the notification ungrouped.
        mBuilder.setGroup(notificationEvent.getActionId());
        mBuilder.setGroupSummary(true);
        mBuilder.setAutoCancel(true);
        mBuilder.setStyle(inboxStyle);


        if (preferenceManager.isNotificationVibrationEnable()) {
            mBuilder.setVibrate(new long[]{1000, 1000});
        }

        if (preferenceManager.isNotificationSoundEnable()) {
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        mBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(id, mBuilder.build());
    }

    /**
     * Previews how a notification looks, using a fixed body. Unlike the other send methods it
     * sends no count broadcast and always uses request code 0, so repeated previews share one
     * PendingIntent.
     */
    public void sendTestMessage() {
        String body = "This is what a notification from " + context.getString(R.string.app_name) + " will look like.";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "Channel_Test_Notification";
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Test Notification",
                    NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            channel.setDescription("This is the test notification channel.");
            notificationManager.createNotificationChannel(channel);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, getIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(getNotificationIcon(mBuilder));
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round));
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        mBuilder.setChannelId("Channel_Test_Notification");
        mBuilder.setAutoCancel(true);

        LogUtility.printDebugMsg(TAG, "Vibration : " + preferenceManager.isNotificationVibrationEnable());
        LogUtility.printDebugMsg(TAG, "Sound : " + preferenceManager.isNotificationSoundEnable());

        if (preferenceManager.isNotificationVibrationEnable()) {
            mBuilder.setVibrate(new long[]{1000, 1000});
        }

        if (preferenceManager.isNotificationSoundEnable()) {
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        mBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(getNotificationId(), mBuilder.build());
    }


    /**
     * nextInt(491) gives 0..490, so ids fall in 9..499. Because the value is random, two calls can
     * collide, and one notification then replaces the other.
     */
    private int getNotificationId() {
        Random random = new Random();
        return random.nextInt(491) + 9;
    }

    /**
     * Also sets the builder's accent colour on API 21 and later, so it must be called on the
     * builder that gets posted. The returned icon is the same on every version.
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
        }
        return R.mipmap.ic_launcher_round;
    }

    public String getMessage() {
        return notificationEvent.getMessage();
    }

    public Intent getIntent() {
        return intent;
    }
}
