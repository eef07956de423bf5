/*
 * Robolectric tests cover the start flow. On a fresh install the splash screen fetches app data
 * and base URLs from the test backend, and with a saved login it goes straight to the main screen.
 * Login takes two screens, user ID then password. The tests check the toasts the server's refusals
 * produce, plus what a successful login stores in prefs and exposes through MilapProvider.
 * startSplash and enterUserId chain these steps, each waiting for a screen to finish or start
 * before launching the activity it started.
 */
package com.lantetix.milap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.lantetix.milap.host.Host;
import com.lantetix.milap.ui.activity.LoginPasswordActivity;
import com.lantetix.milap.ui.activity.LoginUsernameActivity;
import com.lantetix.milap.ui.activity.MainActivity;
import com.lantetix.milap.ui.activity.SplashActivity;
import com.lantetix.milap.utils.provider.MilapProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTest {

    /**
     * Runs the splash screen until it finishes, then launches the activity it started, since
     * Robolectric does not start it by itself.
     */
    private Activity startSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idleUntil(splash::isFinishing);
        return Host.launch(Host.nextStartedActivity());
    }

    @Test
    public void freshInstallFetchesAppDataAndAsksForTheUserId() {
        Activity screen = startSplash();
        assertTrue(screen instanceof LoginUsernameActivity);
        // The fetched app data points all three base URLs at the backend and sets the update type
        // to Optional.
        assertEquals(backend.url(), prefs.getBaseUrlMain());
        assertEquals(backend.url(), prefs.getBaseUrlGateEntryExit());
        assertEquals(backend.url(), prefs.getBaseUrlQuiz());
        assertEquals("Optional", prefs.getAppDataUpdateType());
    }

    @Test
    public void aRefusedFirstStartOffersARetry() {
        // An unexpected app code makes the splash refuse and show an alert instead of finishing.
        backend.db.getAsJsonObject("appData").addProperty("AppCode", "OTHER");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unknown application", shadowOf(alert).getMessage().toString());
        // Restoring the code before Retry lets the second attempt succeed.
        backend.db.getAsJsonObject("appData").addProperty("AppCode", "V_MILAP");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(splash::isFinishing);
        assertTrue(Host.launch(Host.nextStartedActivity()) instanceof LoginUsernameActivity);
    }

    @Test
    public void savedLoginGoesToTheMainScreen() {
        // With the base URLs set and the login flag saved, the splash opens the main screen.
        prefs.setBaseUrlMain(backend.url());
        prefs.setBaseUrlGateEntryExit(backend.url());
        prefs.setBaseUrlQuiz(backend.url());
        prefs.setPreference(true);
        assertTrue(startSplash() instanceof MainActivity);
    }

    /**
     * Passes the splash, types the user ID, and launches the password screen that the continue
     * button starts.
     */
    private LoginPasswordActivity enterUserId(String userId) {
        Activity screen = startSplash();
        ((EditText) screen.findViewById(R.id.edt_user_name)).setText(userId);
        screen.findViewById(R.id.btn_continue).performClick();
        Intent next = Host.nextStartedActivity();
        return (LoginPasswordActivity) Host.launch(next);
    }

    @Test
    public void userIdThenPasswordLogsIn() {
        LoginPasswordActivity screen = enterUserId("E1001");
        // The password screen shows the name the server returned for the ID.
        assertEquals("Asha Verma", Host.visibleText(screen.findViewById(R.id.txt_user_name)));
        ((EditText) screen.findViewById(R.id.edt_password)).setText("asha@123");
        screen.findViewById(R.id.btn_continue).performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login saves the flag and the employee's ID, name and mobile number in
        // prefs.
        assertTrue(prefs.isPreferenceSaved());
        assertEquals("E1001", prefs.getEmployeeId());
        assertEquals("Asha Verma", prefs.getUserName());
        assertEquals("9876543210", prefs.getMobileNumber());

        // another app with READ_DATABASE reads the employee through the provider
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MilapProvider.CONTENT_URI, null, null, null, null)) {
            // The employee is read from the provider's last row.
            assertTrue(c.moveToLast());
            assertEquals("Asha Verma", c.getString(c.getColumnIndex("EmployeeName")));
            assertEquals("E1001", c.getString(c.getColumnIndex("EmployeeId")));
        }
    }

    @Test
    public void emptyUserIdIsRefused() {
        Activity screen = startSplash();
        screen.findViewById(R.id.btn_continue).performClick();
        assertEquals("Enter user id", ShadowToast.getTextOfLatestToast());
        Host.idleUntil(() -> true);
        // An empty ID only raises a toast, and no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unknownUserIdShowsTheServersMessage() {
        Activity screen = startSplash();
        ((EditText) screen.findViewById(R.id.edt_user_name)).setText("X9");
        screen.findViewById(R.id.btn_continue).performClick();
        Host.idleUntil(() -> "Invalid user id".equals(ShadowToast.getTextOfLatestToast()));
        // A refused ID keeps the user ID screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginPasswordActivity screen = enterUserId("E1001");
        ((EditText) screen.findViewById(R.id.edt_password)).setText("nope");
        screen.findViewById(R.id.btn_continue).performClick();
        Host.idleUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password saves nothing and starts no screen.
        assertFalse(prefs.isPreferenceSaved());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
