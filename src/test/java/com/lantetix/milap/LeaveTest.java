/*
 * Tests the leave module end to end under Robolectric against the test backend: the leave menu,
 * the attendance calendar, the apply form's checks and a two-stage approval chain. The approval
 * tests call helpers in a fixed order. applyForTwoDays files a leave as E1001, myLeaveStatus reads
 * its status from E1001's own list, and decide signs in as an approver, acts on the only pending
 * row and hands the result back to the pending list. Each helper calls logIn itself because the
 * steps switch users, and the signed-in user carries over from one helper to the next.
 */
package com.lantetix.milap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.lantetix.milap.host.Host;
import com.lantetix.milap.ui.activity.leave.LeaveApplyActivity;
import com.lantetix.milap.ui.activity.leave.LeaveDetailActivity;
import com.lantetix.milap.ui.activity.leave.LeaveMainActivity;
import com.lantetix.milap.ui.activity.leave.LeaveMyAttendanceActivity;
import com.lantetix.milap.ui.activity.leave.LeaveMyLeaveActivity;
import com.lantetix.milap.ui.activity.leave.LeaveMyQuotaActivity;
import com.lantetix.milap.ui.activity.leave.LeavePendingApprovalActivity;
import com.lantetix.milap.utils.LeaveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends AppTest {

    /**
     * Pattern of the text typed into the apply screen's date fields, with US month abbreviations.
     */
    private static final SimpleDateFormat UI_DATE = new SimpleDateFormat("dd MMM yyyy", Locale.US);

    @Test
    public void leaveMenuShowsItsBannerAndOpensItsScreens() {
        logIn("E1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveMainActivity.class);
        intent.putExtra("actionData", "Kiosk_Leave");
        LeaveMainActivity menu = launch(LeaveMainActivity.class, intent);
        androidx.viewpager.widget.ViewPager banner = menu.findViewById(R.id.view_pager_dashboard_contractor);
        // The leave module has one banner; once it is loaded, each card is clicked in turn and
        // must start the screen at the same index of the parallel array.
        Host.idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        int[] cards = {R.id.card_attendance, R.id.card_apply_leave, R.id.card_leave_quota, R.id.card_leave_request, R.id.card_pending_approval};
        String[] screens = {"LeaveMyAttendanceActivity", "LeaveApplyActivity", "LeaveMyQuotaActivity", "LeaveMyLeaveActivity", "LeavePendingApprovalActivity"};
        for (int i = 0; i < cards.length; i++) {
            menu.findViewById(cards[i]).performClick();
            assertEquals(".ui.activity.leave." + screens[i], started(next()));
        }
    }

    /**
     * Calls the screen's day-click listener directly instead of simulating a touch, reading the
     * calendar's private controller field and then the controller's private listener field by
     * reflection; a renamed field throws NoSuchFieldException, which the throws clause passes up.
     */
    private static void tapDay(CompactCalendarView calendar, Date day) throws ReflectiveOperationException {
        Field controller = CompactCalendarView.class.getDeclaredField("compactCalendarController");
        controller.setAccessible(true);
        Object calendarController = controller.get(calendar);
        Field listener = calendarController.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        ((CompactCalendarView.CompactCalendarViewListener) listener.get(calendarController)).onDayClick(day);
    }

    @Test
    public void attendanceMarksTheMonthAndListsATappedDay() throws Exception {
        logIn("E1001");
        LocalDate today = LocalDate.now();
        LeaveMyAttendanceActivity screen = launch(LeaveMyAttendanceActivity.class);
        CompactCalendarView calendar = screen.findViewById(R.id.compact_calendar_view);
        // The backend marks every day of the current month up to today, one event per day, so on
        // the 14th the month holds 14 events.
        Host.idleUntil(() -> calendar.getEventsForMonth(new Date()).size() == today.getDayOfMonth());

        LocalDate firstDay = today.withDayOfMonth(1);
        // The first of the month as a Date at local midnight, used both to look up its event and
        // to tap that day.
        Date first = Date.from(firstDay.atStartOfDay(ZoneId.systemDefault()).toInstant());
        Event event = calendar.getEvents(first).get(0);
        boolean weekend = firstDay.getDayOfWeek() == DayOfWeek.SATURDAY || firstDay.getDayOfWeek() == DayOfWeek.SUNDAY;
        // Weekend days are blue and working days green; the listed status follows as W or P, and
        // only a working day has an in time to check.
        assertEquals(weekend ? Color.BLUE : Color.GREEN, event.getColor());

        tapDay(calendar, first);
        RecyclerView entries = screen.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> entries.getAdapter().getItemCount() == 1);
        View entry = row(entries, 0);
        assertEquals(new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.US).format(first), text(entry, R.id.txt_date));
        assertEquals(weekend ? "W" : "P", text(entry, R.id.txt_status_name));
        assertEquals("G", text(entry, R.id.txt_shift_name));
        if (!weekend) {
            assertEquals("09:01", text(entry, R.id.txt_in_time_name));
        }
        tap(entries, 0);
        // An attendance row starts nothing when tapped.
        assertNull(nextNow());

        // Going back one month lists every day of that month, so the count is the previous month's
        // last day, e.g. 28 when the current month is March in a non-leap year.
        calendar.scrollLeft();
        Host.idleUntil(() -> calendar.getEventsForMonth(calendar.getFirstDayOfCurrentMonth()).size() == firstDay.minusDays(1).getDayOfMonth());
        // Moving forward once returns to the current month and its tapped day's single entry; one
        // more month forward has no attendance, so the list empties and the error text shows.
        calendar.scrollRight();
        Host.idleUntil(() -> entries.getAdapter().getItemCount() == 1);
        calendar.scrollRight();
        Host.idleUntil(() -> "No attendance found.".equals(text(screen.getWindow().getDecorView(), R.id.txt_error_message)));
        assertEquals(0, entries.getAdapter().getItemCount());
    }

    /**
     * Converts via local midnight so the typed text matches the day the test means.
     */
    private static String uiDate(LocalDate date) {
        return UI_DATE.format(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    /**
     * Fills the apply screen as the user does and applies; returns the screen.
     */
    private LeaveApplyActivity apply(int leaveType, LocalDate from, LocalDate to, String remark) {
        LeaveApplyActivity screen = launch(LeaveApplyActivity.class);
        Spinner types = screen.findViewById(R.id.spinner_leave_type);
        Host.idleUntil(() -> types.getAdapter() != null);
        // Index 0 of the leave type spinner triggers the Select leave type toast, and index 1 is
        // the type that shows as CL in the leave list.
        types.setSelection(leaveType);
        // An always-true condition still lets queued looper work run, so the selection settles
        // before the fields are filled.
        Host.idleUntil(() -> true);
        ((EditText) screen.findViewById(R.id.edt_from_date)).setText(from == null ? "" : uiDate(from));
        ((EditText) screen.findViewById(R.id.edt_to_date)).setText(to == null ? "" : uiDate(to));
        ((EditText) screen.findViewById(R.id.edt_remark)).setText(remark);
        // The screen checks type, then from date, to date and remark, and shows a toast for the
        // first field that fails.
        screen.findViewById(R.id.btn_apply).performClick();
        return screen;
    }

    @Test
    public void applyChecksEachFieldInOrder() {
        logIn("E1001");
        LocalDate day = LocalDate.now().plusDays(1);
        // Each call launches a fresh screen with exactly one field wrong, so the latest toast
        // names that field.
        apply(0, day, day, "Family function");
        assertEquals("Select leave type", ShadowToast.getTextOfLatestToast());
        apply(1, null, day, "Family function");
        assertEquals("Select from date", ShadowToast.getTextOfLatestToast());
        apply(1, day, null, "Family function");
        assertEquals("Select to date", ShadowToast.getTextOfLatestToast());
        apply(1, day, day, "");
        assertEquals("Enter remark", ShadowToast.getTextOfLatestToast());
    }

    /**
     * E1001 applies for two days of casual leave and confirms the dialog.
     */
    private void applyForTwoDays() {
        logIn("E1001");
        // Starting three days ahead and ending the next day makes a two-day leave, which the
        // confirmation dialog reports along with the first approver.
        LocalDate from = LocalDate.now().plusDays(3);
        LeaveApplyActivity screen = apply(1, from, from.plusDays(1), "Family function");
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leave LV1001 of 2 day(s) is pending with Ravi Kumar for forwarding",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog closes the apply screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(screen::isFinishing);
    }

    private String myLeaveStatus() {
        logIn("E1001");
        LeaveMyLeaveActivity mine = launch(LeaveMyLeaveActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        String description = text(row(list, 0), R.id.txt_description);
        // The description must read as a two-day CL application; the pattern accepts any date
        // text, so only its shape is checked.
        assertTrue(description, description.matches("You applied for CL from \\S+ to \\S+ \\( 2 day \\) on \\d\\d \\w{3} \\d{4}"));
        return text(row(list, 0), R.id.txt_status);
    }

    /**
     * The approver's pending list; the first row opened, decided with a remark, and the list
     * reloaded on the detail screen's result.
     */
    private void decide(String approver, String type, int button) {
        logIn(approver);
        // Built through an ActivityController so that this same instance can later be handed the
        // detail screen's result.
        ActivityController<LeavePendingApprovalActivity> controller = Robolectric.buildActivity(LeavePendingApprovalActivity.class).setup();
        RecyclerView pending = controller.get().findViewById(R.id.recycler_view);
        Host.idleUntil(() -> pending.getAdapter().getItemCount() == 1);
        tap(pending, 0);
        Intent detailIntent = next();
        // The approval type extra must name the stage passed in as type.
        assertEquals(type, detailIntent.getStringExtra(LeaveDetailActivity.FIELD_APPROVAL_TYPE));
        LeaveDetailActivity detail = (LeaveDetailActivity) Host.launch(detailIntent);
        assertEquals("Asha Verma", text(detail.getWindow().getDecorView(), R.id.txt_employee_name));
        // A decision without a remark is refused with a toast; with a remark it is sent and the
        // detail finishes with RESULT_OK.
        detail.findViewById(button).performClick();
        assertEquals("Enter remark", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.txt_remark)).setText("OK from my side");
        detail.findViewById(button).performClick();
        Host.idleUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The detail was launched separately, so its result is delivered to the pending list by
        // hand; the list reloads, finds nothing pending and shows its error text.
        shadowOf(controller.get()).receiveResult(detailIntent, Activity.RESULT_OK, null);
        Host.idleUntil(() -> controller.get().findViewById(R.id.txt_error_message).getVisibility() == View.VISIBLE);
        assertEquals(0, pending.getAdapter().getItemCount());
    }

    @Test
    public void forwardedAndSanctionedLeaveLowersTheBalance() {
        // E1002 approves first, turning Pending into Forwarded, then E1003 approves, giving
        // Sanctioned.
        applyForTwoDays();
        assertEquals("Pending", myLeaveStatus());
        decide("E1002", LeaveUtils.APPROVAL_TYPE.LFA, R.id.btn_approve);
        assertEquals("Forwarded", myLeaveStatus());
        decide("E1003", LeaveUtils.APPROVAL_TYPE.LSA, R.id.btn_approve);
        assertEquals("Sanctioned", myLeaveStatus());

        // myLeaveStatus left E1001 signed in, so this is E1001's quota.
        LeaveMyQuotaActivity quota = launch(LeaveMyQuotaActivity.class);
        RecyclerView list = quota.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        View casual = row(list, 0);
        assertEquals("CL", text(casual, R.id.txt_leave_code));
        // Casual leave shows a balance of 8 and a current balance of 6, i.e. 8 minus the two
        // sanctioned days; the second type stays at 15.
        assertEquals("8", text(casual, R.id.txt_balance));
        assertEquals("6", text(casual, R.id.txt_current_balance));
        assertEquals("15", text(row(list, 1), R.id.txt_current_balance));
    }

    @Test
    public void aRejectedLeaveGoesNoFurther() {
        applyForTwoDays();
        // A rejection at the first stage ends the chain, so the second approver has nothing
        // pending.
        decide("E1002", LeaveUtils.APPROVAL_TYPE.LFA, R.id.btn_reject);
        assertEquals("Rejected", myLeaveStatus());
        logIn("E1003");
        LeavePendingApprovalActivity sanctioning = launch(LeavePendingApprovalActivity.class);
        Host.idleUntil(() -> sanctioning.findViewById(R.id.txt_error_message).getVisibility() == View.VISIBLE);
    }
}
