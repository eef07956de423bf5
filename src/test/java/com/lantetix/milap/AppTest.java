/*
 * Base class for the Robolectric tests. Before each test it takes a fresh backend from Host and a
 * PreferenceManager on the test application. logIn writes what a login leaves behind, pointing all
 * three base URLs at that backend. The helpers launch activities, read started intents, let the
 * main looper run through Host, find fragments and views, and imitate taps and pull-to-refresh the
 * way the app code receives them.
 */
package com.lantetix.milap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetix.milap.host.Host;
import com.lantetix.milap.prefrences.PreferenceManager;
import com.lantetix.milap.stub.Backend;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Each test runs against a fresh backend stand-in, signed in as an employee where it says so.
 */
public abstract class AppTest {

    /**
     * Replaced before every test, so its db holds only what that test creates.
     */
    protected Backend backend;
    protected PreferenceManager prefs;

    @Before
    public void startBackend() {
        backend = Host.backend();
        prefs = new PreferenceManager(RuntimeEnvironment.getApplication());
    }

    /**
     * What a completed login leaves in the preferences.
     */
    protected void logIn(String employeeId) {
        // All three service base URLs point at the same backend.
        prefs.setBaseUrlMain(backend.url());
        prefs.setBaseUrlGateEntryExit(backend.url());
        prefs.setBaseUrlQuiz(backend.url());
        prefs.setEmployeeId(employeeId);
        // The name and mobile number come from the backend's employee record, so the id must exist
        // there or get() fails.
        prefs.setUserName(backend.employee(employeeId).get("EmployeeName").getAsString());
        prefs.setMobileNumber(backend.employee(employeeId).get("MobileNumber").getAsString());
        prefs.setPreference(true);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        // setup() drives the activity through create, start, resume and becoming visible, so its
        // views exist before the test reads them.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected Intent next() {
        return Host.nextStartedActivity();
    }

    protected Intent nextNow() {
        // Lets pending main-looper work run, then takes the next started intent from the shadow
        // application, or null if none was started.
        Host.idleUntil(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String started(Intent intent) {
        // An explicit intent gives its class name relative to the package, e.g.
        // ".ui.activity.gateEntry.GeMyRequestActivity". An implicit one gives its action and data.
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getShortClassName();
    }

    protected void waitForToast(String text) {
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View row(RecyclerView list, int position) {
        // Returns null if the row at that position is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // Fails the test instead of returning null, so a missing fragment is reported by name.
        throw new AssertionError("No " + type.getSimpleName());
    }

    /**
     * A finger's tap on the row of a list at the adapter position, as RecyclerItemClickListener
     * sees it.
     */
    protected static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's centre in the list's coordinates, so findChildViewUnder in
        // RecyclerItemClickListener lands on this row.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Down and up are 50 ms apart, well inside GestureDetector's tap timeout, so the pair
        // counts as a single tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Runs the work the tap posted, such as showing a dialog fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pull-to-refresh gesture's outcome: the list's refresh listener is told.
     */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // The refresh listener is read through SwipeRefreshLayout's private field by
            // reflection. If the library has no such field, the test fails with
            // IllegalStateException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
