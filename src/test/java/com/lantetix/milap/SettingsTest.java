/*
 * Robolectric tests cover the profile, changing the mobile number by OTP, the notification
 * settings and list, logout, and incoming push notifications. AppTest helpers sign in, launch
 * screens and read started intents, while the test backend's JSON records serve as ground truth
 * for issued OTPs, saved numbers and logouts. push starts NotificationService directly with the
 * extras a push carries and returns the first notification the shadow NotificationManager holds.
 * Because of that, a test that pushes twice either expects the second to replace the first or
 * cancels all notifications in between. tapped unwraps the intent saved in a notification's
 * content PendingIntent.
 */
package com.lantetix.milap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.database.DatabaseHelper;
import com.lantetix.milap.database.tables.PublicTable;
import com.lantetix.milap.database.tables.UserTable;
import com.lantetix.milap.gcm.NotificationService;
import com.lantetix.milap.host.Host;
import com.lantetix.milap.ui.activity.MainActivity;
import com.lantetix.milap.ui.activity.NotificationActivity;
import com.lantetix.milap.ui.activity.OTPActivity;
import com.lantetix.milap.ui.activity.ProfileActivity;
import com.lantetix.milap.ui.activity.RegisterMobileActivity;
import com.lantetix.milap.ui.activity.UpdateMobileActivity;
import com.lantetix.milap.ui.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * The application context is shared by the database, notification manager and service calls
     * below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Signs in, opens the profile and waits until it has been fetched, shown by one row in the
     * user table and a non-empty email on screen.
     */
    private ProfileActivity profile() {
        logIn("E1001");
        ProfileActivity profile = launch(ProfileActivity.class);
        Host.idleUntil(() -> UserTable.count(DatabaseHelper.getInstance(app)) == 1 && !text(profile.getWindow().getDecorView(), R.id.txt_email_id).isEmpty());
        return profile;
    }

    @Test
    public void profileShowsTheEmployeeAndKeepsIt() {
        // A stale stored name shows that loading the profile overwrites it with the server's name.
        prefs.setUserName("old name");
        View screen = profile().getWindow().getDecorView();
        assertEquals("Asha Verma", text(screen, R.id.txt_user_name));
        assertEquals("E1001", text(screen, R.id.txt_user_id));
        assertEquals("asha.verma@example.com", text(screen, R.id.txt_email_id));
        assertEquals("Finance", text(screen, R.id.txt_department));
        assertEquals("Manager", text(screen, R.id.txt_designation));
        assertEquals("Asha Verma", UserTable.getUserData(DatabaseHelper.getInstance(app)).getEmployeeName());
        assertEquals("Asha Verma", prefs.getUserName());
        // Tapping the number opens the update screen instead of editing in place.
        screen.findViewById(R.id.txt_mobile_number).performClick();
        assertEquals(".ui.activity.UpdateMobileActivity", started(next()));
    }

    @Test
    public void updateMobileNeedsTenDigitsAndTheRightOtp() {
        profile();
        UpdateMobileActivity screen = launch(UpdateMobileActivity.class);
        EditText number = screen.findViewById(R.id.edt_reg_mobile_no);
        // Five digits fail the ten-digit check with only a toast.
        number.setText("98765");
        screen.findViewById(R.id.btn_reg_continue).performClick();
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        number.setText("9000000001");
        screen.findViewById(R.id.btn_reg_continue).performClick();
        // A valid number makes the backend issue an OTP and the OTP section appear.
        Host.idleUntil(() -> screen.findViewById(R.id.ll_otp).getVisibility() == View.VISIBLE);
        // The backend record holds the issued OTP, and the next line types a value that differs
        // from it, so the first verify must fail.
        String otp = backend.employee("E1001").get("Otp").getAsString();
        ((EditText) screen.findViewById(R.id.edt_otp)).setText(otp.equals("0000") ? "1111" : "0000");
        screen.findViewById(R.id.btn_verify_otp).performClick();
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_otp)).setText(otp);
        screen.findViewById(R.id.btn_verify_otp).performClick();
        // The right OTP closes the screen after the number is saved both locally and on the
        // backend.
        Host.idleUntil(screen::isFinishing);
        assertEquals("9000000001", UserTable.getUserData(DatabaseHelper.getInstance(app)).getMobileNumber());
        assertEquals("9000000001", backend.employee("E1001").get("MobileNumber").getAsString());
    }

    @Test
    public void registerMobileRefusesAWrongOtpThenLeadsToLogin() {
        logIn("E1001");
        RegisterMobileActivity register = launch(RegisterMobileActivity.class);
        // The continue button starts out disabled.
        assertFalse(register.findViewById(R.id.btn_reg_continue).isEnabled());
        EditText number = register.findViewById(R.id.edt_reg_mobile_no);
        // Nine digits fail the ten-digit check.
        number.setText("900000000");
        register.findViewById(R.id.btn_reg_continue).performClick();
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        number.setText("9000000001");
        // Ten digits start the OTP screen with the number in its MOBILE_NO extra.
        register.findViewById(R.id.btn_reg_continue).performClick();
        Intent otpScreen = next();
        assertEquals("9000000001", otpScreen.getStringExtra(OTPActivity.MOBILE_NO));

        OTPActivity otp = launch(OTPActivity.class, otpScreen);
        TextView resend = otp.findViewById(R.id.txt_resend_otp);
        // Resend is not clickable at first; idling the main looper 31 seconds changes it to
        // "Resend ?".
        assertFalse(resend.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Resend ?", resend.getText().toString());
        String first = backend.employee("E1001").get("Otp").getAsString();
        // Resending asks the backend for a new OTP, which the app keeps in prefs with the same
        // length as the first.
        resend.performClick();
        Host.idleUntil(() -> "OTP Requested...".equals(resend.getText().toString()));
        assertEquals(first.length(), prefs.getOtp().length());

        int[] boxes = {R.id.edt_opt_digit1, R.id.edt_opt_digit2, R.id.edt_opt_digit3, R.id.edt_opt_digit4};
        String right = prefs.getOtp();
        // The first three boxes get the right digits.
        for (int i = 0; i < 3; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(right.substring(i, i + 1));
        }
        EditText last = otp.findViewById(boxes[3]);
        // Typing the fourth digit verifies at once, without the button, and a digit other than the
        // right last one makes it fail.
        last.setText(right.endsWith("0") ? "1" : "0");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // nothing was sent: the backend still holds the OTP unused, so the right one goes through
        last.setText(right.substring(3));
        // With the full right OTP the button succeeds, and the screen sends the user back to log
        // in.
        otp.findViewById(R.id.btn_verify_otp).performClick();
        waitForToast("Mobile number update successfully. Please login");
        assertEquals(".ui.activity.LoginUsernameActivity", started(next()));
        assertEquals("9000000001", backend.employee("E1001").get("MobileNumber").getAsString());
    }

    /**
     * Opens the main screen's settings fragment, whose first child fragment holds the notification
     * switches.
     */
    private View notificationSettings() {
        logIn("E1001");
        return fragment(launch(MainActivity.class), SettingsFragment.class).getChildFragmentManager()
                .getFragments().get(0).getView();
    }

    private int posted() {
        // Returns the number of notifications the shadow notification manager holds.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void notificationSwitchesPersistAndGateTheTestNotification() {
        View settings = notificationSettings();
        SwitchCompat notifications = settings.findViewById(R.id.toggle_notification);
        SwitchCompat sound = settings.findViewById(R.id.toggle_sound);
        // Each switch writes its state to prefs at once.
        sound.setChecked(false);
        assertFalse(prefs.isNotificationSoundEnable());
        notifications.setChecked(false);
        assertFalse(prefs.isNotificationEnable());
        // With notifications off, the sound and vibration switches are disabled and the test
        // notification posts nothing.
        assertFalse(sound.isEnabled());
        assertFalse(settings.findViewById(R.id.toggle_vibration).isEnabled());
        settings.findViewById(R.id.ll_test_notification).performClick();
        assertEquals(0, posted());
        notifications.setChecked(true);
        // Turning notifications back on re-enables the sound switch but keeps it unchecked, as it
        // was saved.
        assertTrue(sound.isEnabled());
        assertFalse(sound.isChecked());
        settings.findViewById(R.id.ll_test_notification).performClick();
        assertEquals(1, posted());
    }

    @Test
    public void poweredByOpensItsPageAndLogoutClearsEverything() {
        profile();
        // Unlike notificationSettings, this uses the settings fragment's own view, which holds the
        // powered-by and logout rows.
        View settings = fragment(launch(MainActivity.class), SettingsFragment.class).getView();
        settings.findViewById(R.id.ll_power_by).performClick();
        assertEquals("http://developer.example/", next().getDataString());
        settings.findViewById(R.id.ll_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming logout restarts at the splash screen, clears prefs and both tables, and
        // reports the logout to the backend with the employee ID as PNo.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(".ui.activity.SplashActivity", started(next()));
        assertFalse(prefs.isPreferenceSaved());
        assertNull(prefs.getBaseUrlMain());
        assertEquals(0, UserTable.count(DatabaseHelper.getInstance(app)));
        assertEquals(0, PublicTable.count(DatabaseHelper.getInstance(app)));
        // The logout report reaches the backend asynchronously, so the test waits for it.
        Host.idleUntil(() -> backend.db.getAsJsonArray("logouts").size() == 1);
        assertEquals("E1001", backend.db.getAsJsonArray("logouts").get(0).getAsJsonObject().get("PNo").getAsString());
    }

    @Test
    public void notificationsLoadByPagesWhenOpened() {
        logIn("E1001");
        NotificationActivity screen = launch(NotificationActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_notification);
        // The first page holds ten notifications.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // scrolling to the end asks for the page after the last one's ID: the older two
        list.scrollBy(0, 5000);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        // With rows present, the error message stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.txt_error_message).getVisibility());
        // a pull starts again from the first page
        pullToRefresh(screen.findViewById(R.id.swipe_notification));
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void anEmptyNotificationListSaysSo() {
        // E1002 has no notifications on the backend.
        logIn("E1002");
        NotificationActivity screen = launch(NotificationActivity.class);
        Host.idleUntil(() -> screen.findViewById(R.id.txt_error_message).getVisibility() == View.VISIBLE);
        assertEquals("You don't have any notification", text(screen.getWindow().getDecorView(), R.id.txt_error_message));
    }

    /**
     * Starts NotificationService as a push would, with the given action and message plus a fixed
     * action ID 7 and action data. Returns the first posted notification, or null when none is
     * posted.
     */
    private Notification push(String action, String message) {
        Intent intent = new Intent(app, NotificationService.class);
        intent.putExtra("from", "sender");
        intent.putExtra("message", message);
        intent.putExtra("action", action);
        intent.putExtra("actionId", "7");
        intent.putExtra("actionData", "Kiosk_Leave");
        // Robolectric runs the service's create and start-command steps directly, with no real
        // push delivery.
        Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return posted() == 0 ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    private Intent tapped(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushShowsOnlyWithALoginAndNotificationsOn() {
        // No one is signed in yet, so nothing is posted.
        assertNull(push("news", "Hello"));
        logIn("E1001");
        prefs.setNotificationEnableStatus(false);
        // Signed in but with notifications off, nothing is posted either.
        assertNull(push("news", "Hello"));
        prefs.setNotificationEnableStatus(true);
        Notification update = push("news", "Canteen closes early today");
        // A plain push goes on the update channel, and its tap opens the main screen.
        assertEquals("Channel_Update_Notification", update.getChannelId());
        assertEquals(MainActivity.class.getName(), tapped(update).getComponent().getClassName());
    }

    @Test
    public void chatPushTakesTheChatWayAndActionsRouteTheTap() {
        logIn("E1001");
        // Going by the assertions, a Samvad message carries the sender as title and the chat text
        // after a marker, and the action ID becomes the group.
        Notification chat = push("Samvad", "Safety TeamA@#$$ZHello there");
        assertEquals("Channel_Chat_Notification", chat.getChannelId());
        assertEquals("Safety Team", chat.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello there", chat.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("7", chat.getGroup());
        // the chat's next message replaces its notification and lists the earlier one
        Notification next = push("Samvad", "Safety TeamA@#$$ZSecond");
        // There is still one notification, because the second replaced the first.
        assertEquals(1, posted());
        assertEquals("Hello there", next.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)[0].toString());
    }

    @Test
    public void updateAndLogoutPushesRouteTheirTap() {
        logIn("E1001");
        Intent update = tapped(push("update", "New version"));
        // no market app here, so the store's web page
        assertEquals("https://play.google.com/store/apps/details?id=com.lantetix.milap", update.getDataString());
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Intent logout = tapped(push("logout", "Signed out"));
        // The logout push leads to the splash screen and has already cleared the saved login
        // before any tap.
        assertEquals(".ui.activity.SplashActivity", started(logout));
        assertFalse(prefs.isPreferenceSaved());
    }
}
