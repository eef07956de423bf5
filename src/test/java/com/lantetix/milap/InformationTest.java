/*
 * Drives the information screens under Robolectric against the test backend, with E1001 signed in
 * before each test. Each test launches a screen and waits on the main looper until a list reaches
 * an expected row count. It then checks rendered text, toasts and the intents that taps start.
 * Some tests change backend.db and pull to refresh to see the screen react. The helpers list and
 * waitForRows serve every test, and policies walks from the category list into one category so
 * both categories are reached the same way.
 */
package com.lantetix.milap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.lantetix.milap.host.Host;
import com.lantetix.milap.ui.activity.AboutUsActivity;
import com.lantetix.milap.ui.activity.CeoMessageActivity;
import com.lantetix.milap.ui.activity.ChatBotActivity;
import com.lantetix.milap.ui.activity.FeedbackActivity;
import com.lantetix.milap.ui.activity.ImportantContactActivity;
import com.lantetix.milap.ui.activity.MainActivity;
import com.lantetix.milap.ui.activity.MovieUpdateActivity;
import com.lantetix.milap.ui.activity.MoviesDetailActivity;
import com.lantetix.milap.ui.activity.NewsUpdateDetailActivity;
import com.lantetix.milap.ui.activity.PdfViewActivity;
import com.lantetix.milap.ui.activity.PolicyActivity;
import com.lantetix.milap.ui.activity.PolicyCategoryActivity;
import com.lantetix.milap.ui.activity.StoryDetailActivity;
import com.lantetix.milap.ui.activity.StoryListActivity;
import com.lantetix.milap.ui.activity.WebLinkActivity;
import com.lantetix.milap.ui.activity.gateEntry.GeMainActivity;
import com.lantetix.milap.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationTest extends AppTest {

    /**
     * Every test here needs a signed-in user; E1001 is also the employee whose name and id the
     * chat bot URL is expected to carry.
     */
    @Before
    public void signIn() {
        logIn("E1001");
    }

    /**
     * The generic findViewById infers RecyclerView from the return type, so an id of another view
     * type throws ClassCastException here rather than later.
     */
    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Lists fill asynchronously, so row checks must wait; the condition demands the exact count,
     * so a list that stops at 8 rows when 7 are expected never satisfies it.
     */
    private static void waitForRows(RecyclerView list, int rows) {
        Host.idleUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void aboutUsAndCeoMessageShowTheirCardsAndTheErrorOnlyWhenEmpty() {
        AboutUsActivity about = launch(AboutUsActivity.class);
        // About us is seeded with one card, and the error text must stay hidden because the list
        // is not empty.
        waitForRows(list(about, R.id.recycler_place), 1);
        assertTrue(text(row(list(about, R.id.recycler_place), 0), R.id.txt_message).startsWith("We run an aluminium smelter"));
        assertEquals(View.GONE, about.findViewById(R.id.txt_error_message).getVisibility());

        CeoMessageActivity ceo = launch(CeoMessageActivity.class);
        waitForRows(list(ceo, R.id.recycler_place), 1);
        // Replacing ceoMessages with an empty array makes the next fetch return nothing, so the
        // refresh must drop the list to 0 rows and show the empty-state message.
        backend.db.add("ceoMessages", new JsonArray());
        pullToRefresh(ceo.findViewById(R.id.swipe_view));
        waitForRows(list(ceo, R.id.recycler_place), 0);
        assertEquals("No message found", text(ceo.getWindow().getDecorView(), R.id.txt_error_message));
    }

    @Test
    public void feedbackNeedsASuggestionAndIsStored() {
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        // The first submit has a blank suggestion and must be refused with a toast.
        feedback.findViewById(R.id.btn_submit_feedback).performClick();
        assertEquals("Please enter suggestion", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edt_suggestion)).setText("More buses at shift change");
        feedback.findViewById(R.id.btn_submit_feedback).performClick();
        // A valid submit is sent asynchronously, so the success toast is awaited before checking
        // that the screen closed and that the text is the Message of the first feedback entry.
        waitForToast("Thank you for your feedback");
        assertTrue(feedback.isFinishing());
        assertEquals("More buses at shift change", backend.db.getAsJsonArray("feedback").get(0).getAsJsonObject().get("Message").getAsString());
    }

    /**
     * Waits for the two categories, taps the one at index category and launches the intent that
     * the tap started, returning that category's policy list.
     */
    private PolicyActivity policies(int category) {
        PolicyCategoryActivity categories = launch(PolicyCategoryActivity.class);
        waitForRows(list(categories, R.id.recycler_view), 2);
        tap(list(categories, R.id.recycler_view), category);
        PolicyActivity policies = (PolicyActivity) Host.launch(next());
        return policies;
    }

    @Test
    public void policiesOpenByFileType() {
        PolicyActivity hr = policies(0);
        waitForRows(list(hr, R.id.recycler_view), 3);
        // Row 2 of the first category has a file type the screen cannot open; it only toasts, so
        // no intent is left queued before the PDF row is tapped.
        tap(list(hr, R.id.recycler_view), 2);
        assertEquals("Unknown file format", ShadowToast.getTextOfLatestToast());
        tap(list(hr, R.id.recycler_view), 0);
        Intent pdf = next();
        assertEquals(".ui.activity.PdfViewActivity", started(pdf));
        assertEquals("Leave Policy", pdf.getStringExtra(PdfViewActivity.FIELD_NAME));
        // The URL extra is the backend base URL joined with the file path, so the PDF screen
        // downloads from the test backend.
        assertEquals(backend.url() + "/files/leave-policy.pdf", pdf.getStringExtra(PdfViewActivity.FIELD_URL));

        PolicyActivity safety = policies(1);
        waitForRows(list(safety, R.id.recycler_view), 2);
        tap(list(safety, R.id.recycler_view), 0);
        // In the second category, row 0 routes to the video player and row 1 to a link screen that
        // rejects its URL, toasts and finishes at once.
        assertEquals(".ui.activity.VideoPlayActivity", started(next()));
        tap(list(safety, R.id.recycler_view), 1);
        Activity badLink = Host.launch(next());
        assertEquals("Invalid URL", ShadowToast.getTextOfLatestToast());
        assertTrue(badLink.isFinishing());
    }

    /**
     * Builds the PdfViewActivity intent for a file under the backend's files path; the file name
     * doubles as the name extra.
     */
    private PdfViewActivity pdf(String file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class);
        intent.putExtra(PdfViewActivity.FIELD_NAME, file);
        intent.putExtra(PdfViewActivity.FIELD_URL, backend.url() + "/files/" + file);
        return launch(PdfViewActivity.class, intent);
    }

    @Test
    public void aPdfIsDownloadedAndRenderedOrOffersARetry() {
        // Storage permission is granted up front so the screen goes straight to downloading
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pdf("leave-policy.pdf");
        // Rendering is observed through the log: the test waits for the exact loadComplete line
        // that appears once the leave policy is shown.
        Host.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> "loadComplete : 3".equals(log.msg)));
        // A file the backend does not have must end with the retry button visible rather than a
        // rendered document.
        PdfViewActivity missing = pdf("missing.pdf");
        Host.idleUntil(() -> missing.findViewById(R.id.btn_load_pdf).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefusedStoragePermissionOffersRetryAndSettings() {
        PdfViewActivity screen = pdf("leave-policy.pdf");
        // Without a grant the screen asks for write storage on launch; the denial is then reported
        // to it with request code 2.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial the storage hint must appear, and the retry button must stay visible so
        // the user can ask again.
        Host.idleUntil(() -> Host.visibleText(screen.getWindow().getDecorView()).contains("Allow the storage permission"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_load_pdf).getVisibility());
    }

    @Test
    public void contactsAreGroupedByNameAndANumberIsCalled() {
        ImportantContactActivity screen = launch(ImportantContactActivity.class);
        RecyclerView contacts = list(screen, R.id.recycler_view);
        // three names over four numbers
        waitForRows(contacts, 7);
        // Header rows have no number view, so counting rows without txt_number counts the names: 3
        // headers plus 4 numbers make the 7 rows.
        int headers = 0;
        for (int i = 0; i < 7; i++) {
            if (row(contacts, i).findViewById(R.id.txt_number) == null) {
                headers++;
            }
        }
        assertEquals(3, headers);
        // If row 0 is a header, the first number is at index 1, otherwise at 0; its text is kept
        // to check the dial URI.
        int number = row(contacts, 0).findViewById(R.id.txt_number) == null ? 1 : 0;
        String dialled = text(row(contacts, number), R.id.txt_number);
        tap(contacts, number);
        // Tapping a number first asks for CALL_PHONE; only after the grant is reported with
        // request code 3 does an ACTION_CALL intent for tel: plus the shown number start.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.onRequestPermissionsResult(3, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + dialled, call.getDataString());
    }

    @Test
    public void aRefusedCallPermissionPointsToTheSettings() {
        ImportantContactActivity screen = launch(ImportantContactActivity.class);
        waitForRows(list(screen, R.id.recycler_view), 7);
        // Reporting a denial with no tap at all still makes the screen show a snackbar whose
        // action opens the app's details settings.
        screen.onRequestPermissionsResult(3, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        Host.idleUntil(() -> Host.visibleText(screen.getWindow().getDecorView()).contains("Allow the phone permission"));
        View action = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
    }

    @Test
    public void moviesOpenTheirDetailWithTimings() {
        MovieUpdateActivity movies = launch(MovieUpdateActivity.class);
        RecyclerView list = list(movies, R.id.recycler_view);
        waitForRows(list, 2);
        tap(list, 0);
        MoviesDetailActivity detail = (MoviesDetailActivity) Host.launch(next());
        // The first movie's detail shows its seeded rating, cast and description and two show
        // timings, with the error text hidden.
        assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.rating_starts)).getRating(), 0.01);
        assertEquals("A. Rao, S. Nair", text(detail.getWindow().getDecorView(), R.id.txt_cast));
        assertEquals("A drama set in a steel town.", text(detail.getWindow().getDecorView(), R.id.txt_description));
        assertEquals(2, list(detail, R.id.recycler_view).getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.txt_error_message).getVisibility());
        // The second movie has no timings, so its detail shows the empty-state text instead.
        tap(list, 1);
        MoviesDetailActivity noShows = (MoviesDetailActivity) Host.launch(next());
        assertEquals("No data found", text(noShows.getWindow().getDecorView(), R.id.txt_error_message));
    }

    @Test
    public void aStoryCategoryListsItsStoriesAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryListActivity.class);
        // The category extra selects which stories are listed; this category is seeded with two,
        // and the second is opened.
        intent.putExtra(StoryListActivity.FIELD_CATEGORY_ID, StoryListActivity.ACTION_IT_SECURITY);
        StoryListActivity stories = launch(StoryListActivity.class, intent);
        RecyclerView list = list(stories, R.id.recycler_view);
        waitForRows(list, 2);
        tap(list, 1);
        StoryDetailActivity story = (StoryDetailActivity) Host.launch(next());
        View screen = story.getWindow().getDecorView();
        assertEquals("Lock your screen", text(screen, R.id.txt_title));
        assertEquals("Press Win+L whenever you leave your desk.", text(screen, R.id.txt_description));
        assertEquals("02 Nov 2026", text(screen, R.id.txt_created_date));
        // This story has an attachment, so its image view is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_file).getVisibility());

        // Launched without a category extra, the list has nothing to load, so it toasts and
        // finishes immediately.
        StoryListActivity noCategory = launch(StoryListActivity.class);
        assertEquals("No parameter found", ShadowToast.getTextOfLatestToast());
        assertTrue(noCategory.isFinishing());
    }

    @Test
    public void latestUpdatesOnTheHomeTabOpenTheStory() {
        // The latest-updates list is a child fragment of the home tab, reached through the home
        // fragment's child manager, and holds five seeded items.
        HomeFragment home = fragment(launch(MainActivity.class), HomeFragment.class);
        View latest = home.getChildFragmentManager().findFragmentById(R.id.fragment_latest_update).getView();
        RecyclerView list = latest.findViewById(R.id.recycler_view);
        waitForRows(list, 5);
        tap(list, 0);
        NewsUpdateDetailActivity detail = (NewsUpdateDetailActivity) Host.launch(next());
        assertEquals("New potline commissioned", text(detail.getWindow().getDecorView(), R.id.txt_product_name));
        assertEquals("Potline 4 reached full current this week.", text(detail.getWindow().getDecorView(), R.id.txt_content));
    }

    @Test
    public void chatBotAndWebLinkLoadTheirPages() {
        WebView bot = launch(ChatBotActivity.class).findViewById(R.id.web_link);
        String page = shadowOf(bot).getLastLoadedUrl();
        // The employee's name and id travel as URL-encoded parameters, with the space sent as %20.
        assertTrue(page, page.contains("Bot_Employee_Name=Asha%20Verma::Bot_Employee_ID=E1001"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebLinkActivity.class);
        intent.putExtra(WebLinkActivity.FIELD_TITLE, "HR Portal");
        intent.putExtra(WebLinkActivity.FIELD_URL, "https://hr.example/portal");
        WebLinkActivity link = launch(WebLinkActivity.class, intent);
        assertEquals("https://hr.example/portal", shadowOf((WebView) link.findViewById(R.id.web_link)).getLastLoadedUrl());
        // The web link screen loads the URL extra unchanged and shows the title extra in its
        // action bar.
        assertEquals("HR Portal", link.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void moduleBannersAdvanceWithTabDots() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeMainActivity.class);
        // The actionData extra selects the module whose banners are fetched; this module has two,
        // each with a tab dot.
        intent.putExtra("actionData", "GateEntryExit");
        GeMainActivity gate = launch(GeMainActivity.class, intent);
        ViewPager pager = gate.findViewById(R.id.view_pager_dashboard_contractor);
        Host.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(2, ((TabLayout) gate.findViewById(R.id.tab_dashboard_contractor)).getTabCount());
        int first = pager.getCurrentItem();
        // Nothing is tapped after launch, so a change of the current page shows that the pager
        // advances by itself.
        Host.idleUntil(() -> pager.getCurrentItem() != first);
    }
}
