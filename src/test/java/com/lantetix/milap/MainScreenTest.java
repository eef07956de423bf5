/*
 * Checks the main screen and its tabs under Robolectric with E1001 signed in. It covers menu
 * navigation, the double back press to exit, the update prompt driven by stored preferences, and
 * the home, birthday and navigation tabs fed by the test backend. Tabs are reached as fragments of
 * a launched MainActivity, and count and row read lists by id under a tab's root view. Some tests
 * change backend data or the network state around a launch to see how a tab reacts.
 */
package com.lantetix.milap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.lantetix.milap.host.Host;
import com.lantetix.milap.ui.activity.MainActivity;
import com.lantetix.milap.ui.fragment.BirthdayFragment;
import com.lantetix.milap.ui.fragment.HomeFragment;
import com.lantetix.milap.ui.fragment.NavigationFragment;
import com.lantetix.milap.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    @Before
    public void signIn() {
        logIn("E1001");
    }

    /**
     * Row count of the list with the given id under root; that list must exist and have an
     * adapter.
     */
    private static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    private static View row(View root, int listId, int position) {
        return row((RecyclerView) root.findViewById(listId), position);
    }

    @Test
    public void menuSwitchesPagesAndOpensChatAndNotifications() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.recycler_menus);
        ViewPager pager = main.findViewById(R.id.view_pager);
        TextView title = main.findViewById(R.id.txt_title);
        // Pairs of menu position and expected pager page; menu position 2 opens the chat bot
        // instead of a page, so positions 3 and 4 map to pages 2 and 3.
        int[][] pages = {{1, 1}, {3, 2}, {4, 3}, {0, 0}};
        String[] titles = {"Birthday", "Navigation", "Settings", "Home"};
        for (int i = 0; i < pages.length; i++) {
            tap(menu, pages[i][0]);
            assertEquals(pages[i][1], pager.getCurrentItem());
            assertEquals(titles[i], title.getText().toString());
        }
        tap(menu, 2);
        assertEquals(".ui.activity.ChatBotActivity", started(next()));
        // Opening the chat bot leaves the pager and title on the Home page that the loop ended on.
        assertEquals("Home", title.getText().toString());
        main.findViewById(R.id.img_notification).performClick();
        assertEquals(".ui.activity.NotificationActivity", started(next()));
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTheInterval() {
        MainActivity main = launch(MainActivity.class);
        main.onBackPressed();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        // 2600 ms pass before the second press, so that press does not count as the second of a
        // pair and only warns again; the third press follows at once and finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Stores the latest version, update type and message in preferences before the screen is
     * created and resumed, so the screen sees them when deciding on the update dialog.
     */
    private ActivityController<MainActivity> mainWithUpdate(String latest, String type) {
        prefs.setAppDataLatestAppVersion(latest);
        prefs.setAppDataUpdateType(type);
        prefs.setAppDataUpdateMessage("Please update Milap");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Idles the main looper so a pending dialog transaction completes, then returns the view of
     * the fragment tagged dialog, or null when none is added.
     */
    private static View updateDialog(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    @Test
    public void optionalUpdateIsOfferedOnceWithLater() {
        ActivityController<MainActivity> controller = mainWithUpdate("2.0", "Optional");
        View dialog = updateDialog(controller.get());
        assertEquals("Please update Milap", text(dialog, R.id.txt_message));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_btn_later).getVisibility());
        dialog.findViewById(R.id.txt_btn_later).performClick();
        // After Later, pausing and resuming must not bring the optional prompt back.
        controller.pause().resume();
        assertNull(updateDialog(controller.get()));
    }

    @Test
    public void mandatoryUpdateComesBackWithoutLaterAndOpensTheStore() {
        ActivityController<MainActivity> controller = mainWithUpdate("2.0", "Mandatory");
        View dialog = updateDialog(controller.get());
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_btn_later).getVisibility());
        dialog.findViewById(R.id.txt_btn_update).performClick();
        // The store intent is taken at once and must be a market view URI for the app's own
        // package.
        Intent store = nextNow();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lantetix.milap", store.getDataString());
        // A mandatory update has no Later button and shows again on resume.
        controller.pause().resume();
        assertNotNull(updateDialog(controller.get()));
    }

    @Test
    public void noUpdatePromptForTheCurrentVersion() {
        // When the latest version equals the installed version name, no dialog appears, even for a
        // mandatory update.
        assertNull(updateDialog(mainWithUpdate(Utility.getVersionName(RuntimeEnvironment.getApplication()), "Mandatory").get()));
    }

    @Test
    public void homeShowsGreetingAppsBannersAndSharePrices() {
        View home = fragment(launch(MainActivity.class), HomeFragment.class).getView();
        // the active apps of the seed, its home banners and its two exchanges
        Host.idleUntil(() -> count(home, R.id.recycler_internal_apps) == 12 && count(home, R.id.recycler_banner) == 2
                && count(home, R.id.recycler_share_market) == 2);
        // The greeting uses the signed-in employee's name, and the wish text is the one the
        // utility gives for the current time.
        assertEquals("Hi Asha Verma", text(home, R.id.txt_name));
        assertEquals(Utility.getWishMessage(), text(home, R.id.txt_wish_message));
        // A share price row reads exchange, price and change on separate lines.
        assertEquals("NSE\n312.40\n+1.25%", Host.visibleText(row(home, R.id.recycler_share_market, 0)));
        assertEquals(View.GONE, home.findViewById(R.id.img_error_internal_apps).getVisibility());
        // the first banner and app icon show the pictures that the backend serves
        Host.idleUntil(() -> ((ImageView) row(home, R.id.recycler_banner, 0).findViewById(R.id.img_file)).getDrawable() != null
                && ((ImageView) row(home, R.id.recycler_internal_apps, 0).findViewById(R.id.img_app_icon)).getDrawable() != null);

        // Removing one exchange from the backend and pulling to refresh must shrink the list from
        // 2 to 1.
        backend.db.getAsJsonArray("sharePrices").remove(1);
        pullToRefresh(home.findViewById(R.id.swipe_view));
        Host.idleUntil(() -> count(home, R.id.recycler_share_market) == 1);
    }

    @Test
    public void offlineTheHomeTabShowsTheCachedReplies() {
        View home = fragment(launch(MainActivity.class), HomeFragment.class).getView();
        Host.idleUntil(() -> count(home, R.id.recycler_internal_apps) == 12 && count(home, R.id.recycler_banner) == 2);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a second main screen must show cached replies: apps and banners
        // come back as 12 and 2, while share prices stay at 0.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View offline = fragment(launch(MainActivity.class), HomeFragment.class).getView();
        Host.idleUntil(() -> true);
        assertEquals(12, count(offline, R.id.recycler_internal_apps));
        assertEquals(2, count(offline, R.id.recycler_banner));
        assertEquals(0, count(offline, R.id.recycler_share_market));
    }

    /**
     * Finds the home tile whose app name equals name; throwing AssertionError when none matches
     * turns a missing tile into a test failure.
     */
    private View tile(View home, String name) {
        RecyclerView apps = home.findViewById(R.id.recycler_internal_apps);
        for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
            View tile = row(home, R.id.recycler_internal_apps, i);
            if (name.equals(text(tile, R.id.txt_app_name))) {
                return tile;
            }
        }
        throw new AssertionError("No tile " + name);
    }

    @Test
    public void tilesRouteByActionDataOrPackage() {
        View home = fragment(launch(MainActivity.class), HomeFragment.class).getView();
        Host.idleUntil(() -> count(home, R.id.recycler_internal_apps) == 12);
        // Tiles with an action route to their screen and must carry an actionData extra.
        String[][] routes = {{"Attendance", ".ui.activity.leave.LeaveMyAttendanceActivity"}, {"Leave", ".ui.activity.leave.LeaveMainActivity"},
                {"Gate Pass", ".ui.activity.gateEntry.GeMainActivity"}, {"Quiz", ".ui.activity.quiz.QuizListActivity"},
                {"Important Contacts", ".ui.activity.ImportantContactActivity"}, {"Movies", ".ui.activity.MovieUpdateActivity"}};
        for (String[] route : routes) {
            tile(home, route[0]).performClick();
            Intent intent = next();
            assertEquals(route[1], started(intent));
            assertNotNull(intent.getStringExtra("actionData"));
        }
        // The story tiles open the story list with CategoryId 1 to 4, in this order.
        String[] stories = {"Security Tips", "Health Tips", "News", "Advice"};
        for (int i = 0; i < stories.length; i++) {
            tile(home, stories[i]).performClick();
            assertEquals(String.valueOf(i + 1), next().getStringExtra("CategoryId"));
        }
        // Safety raises an install prompt and Canteen an upcoming notice, and neither starts a
        // screen.
        tile(home, "Safety").performClick();
        assertEquals("Install application", Host.visibleText(ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        tile(home, "Canteen").performClick();
        assertEquals("Upcoming application", Host.visibleText(ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)));
        assertNull(nextNow());
    }

    @Test
    public void birthdaysOfTodayTakeAWishAndUpcomingOnesDoNot() {
        // Fixing the backend's today makes one seeded birthday fall today and another count as
        // upcoming.
        backend.today = LocalDate.of(2026, 3, 1);
        View birthdays = fragment(launch(MainActivity.class), BirthdayFragment.class).getView();
        Host.idleUntil(() -> count(birthdays, R.id.recycler_view_today) == 1 && count(birthdays, R.id.recycler_view_upcoming) == 1);
        View today = row(birthdays, R.id.recycler_view_today, 0);
        assertEquals("Ravi Kumar", text(today, R.id.txt_name));
        // Only today's birthdays have a wish section.
        assertEquals(View.VISIBLE, today.findViewById(R.id.rl_wish_section).getVisibility());
        View upcoming = row(birthdays, R.id.recycler_view_upcoming, 0);
        assertEquals("Asha Verma", text(upcoming, R.id.txt_name));
        assertEquals(View.GONE, upcoming.findViewById(R.id.rl_wish_section).getVisibility());

        // An empty wish is refused; a typed one is sent, after which the rebound row shows its
        // wish status and hides the wish section.
        today.findViewById(R.id.txt_btn_post).performClick();
        assertEquals("Enter wish message", ShadowToast.getTextOfLatestToast());
        ((EditText) today.findViewById(R.id.edt_wish_message)).setText("Happy birthday!");
        today.findViewById(R.id.txt_btn_post).performClick();
        waitForToast("Your wish has been sent");
        Host.idleUntil(() -> row(birthdays, R.id.recycler_view_today, 0).findViewById(R.id.txt_wish_status).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(birthdays, R.id.recycler_view_today, 0).findViewById(R.id.rl_wish_section).getVisibility());
    }

    @Test
    public void navigationOpensLinksSocialMediaAndItsScreens() {
        View navigation = fragment(launch(MainActivity.class), NavigationFragment.class).getView();
        // Two important links and two social media entries are seeded, so the social media card is
        // visible.
        Host.idleUntil(() -> count(navigation, R.id.recycler_important_link) == 2 && count(navigation, R.id.recycler_social_media) == 2);
        assertEquals(View.VISIBLE, navigation.findViewById(R.id.card_social_media).getVisibility());
        row(navigation, R.id.recycler_important_link, 0).performClick();
        Intent link = next();
        assertEquals(".ui.activity.WebLinkActivity", started(link));
        assertEquals("HR Portal", link.getStringExtra("Title"));
        assertEquals("https://hr.example/portal", link.getStringExtra("WebLink"));
        // A social media row opens its URL through a view intent.
        row(navigation, R.id.recycler_social_media, 1).performClick();
        assertEquals("https://www.youtube.example/milap", next().getDataString());
        // Each navigation row starts the screen at the same index of the parallel array.
        int[] rows = {R.id.txt_ceo_message, R.id.txt_about_us, R.id.txt_company_policy, R.id.txt_feedback};
        String[] screens = {".ui.activity.CeoMessageActivity", ".ui.activity.AboutUsActivity", ".ui.activity.PolicyCategoryActivity", ".ui.activity.FeedbackActivity"};
        for (int i = 0; i < rows.length; i++) {
            navigation.findViewById(rows[i]).performClick();
            assertEquals(screens[i], started(next()));
        }
    }

    @Test
    public void aCardWithAnEmptyListStaysHidden() {
        // With an empty social media array that card hides, while the links card stays visible.
        backend.db.add("socialMedia", new JsonArray());
        View navigation = fragment(launch(MainActivity.class), NavigationFragment.class).getView();
        Host.idleUntil(() -> count(navigation, R.id.recycler_important_link) == 2);
        assertEquals(View.VISIBLE, navigation.findViewById(R.id.card_important_link).getVisibility());
        assertEquals(View.GONE, navigation.findViewById(R.id.card_social_media).getVisibility());
    }
}
