/*
 * Robolectric tests of the gate pass flow, from the menu to the approver's decision. Step one
 * checks the requester type, the employee or contractor, the request type and the reason in that
 * order, then passes a JSON request to step two. Step two checks the gate, approver, date, times
 * and remark before submitting to the backend. Later tests submit a pass as E1001 for E1004, then
 * view it with its QR code, or sign in as approver E1003 to approve or reject it and watch it move
 * between tabs.
 */
package com.lantetix.milap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lantetix.milap.host.Host;
import com.lantetix.milap.ui.activity.gateEntry.GeMainActivity;
import com.lantetix.milap.ui.activity.gateEntry.GeMyApprovelsActivity;
import com.lantetix.milap.ui.activity.gateEntry.GeMyRequestActivity;
import com.lantetix.milap.ui.activity.gateEntry.GeNewRequestActivity;
import com.lantetix.milap.ui.activity.gateEntry.GeNewRequestTwoActivity;
import com.lantetix.milap.ui.fragment.gateEntry.GeMyApprovalRequestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Native graphics mode gives real bitmap pixels, so the QR image can be read back and decoded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GateTest extends AppTest {

    private static void waitForProgress() {
        // Waits until no dialog that has been shown is still showing, so the screen's progress
        // dialog for a service call has closed.
        Host.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static void select(Spinner spinner, int position) {
        // setSelection does not run the selection listener at once, so idling lets the listener
        // react before the test goes on.
        spinner.setSelection(position);
        Host.idleUntil(() -> true);
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Point (1,1) falls inside the view. Some fields react to a touch rather than a click;
        // here the approver spinner starts a load, as the waitForProgress that follows its use
        // shows.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void click(Activity screen, int id) {
        // performClick ignores layout and visibility, which is why pick also asserts a width.
        screen.findViewById(id).performClick();
        Host.idleUntil(() -> true);
    }

    /**
     * Picks a request type or reason as a user can: the button must be laid out with a width.
     */
    private static void pick(Activity screen, int id) {
        // A zero width would mean no user could reach the button, even though performClick would
        // still work.
        assertTrue(screen.findViewById(id).getWidth() > 0);
        click(screen, id);
    }

    @Test
    public void gateMenuOpensItsScreens() {
        logIn("E1001");
        GeMainActivity menu = launch(GeMainActivity.class);
        // cards and screens pair by index, each card opening the screen at the same index.
        int[] cards = {R.id.card_new_request, R.id.card_my_request, R.id.card_pending_approval};
        String[] screens = {"GeNewRequestActivity", "GeMyRequestActivity", "GeMyApprovelsActivity"};
        for (int i = 0; i < cards.length; i++) {
            menu.findViewById(cards[i]).performClick();
            // next() gives the intent started by that click, so each card is checked in turn.
            assertEquals(".ui.activity.gateEntry." + screens[i], started(next()));
        }
    }

    private GeNewRequestActivity stepOne() {
        GeNewRequestActivity screen = launch(GeNewRequestActivity.class);
        // Step one shows a progress dialog while it loads; waiting lets the spinners fill before
        // anything is selected.
        waitForProgress();
        return screen;
    }

    @Test
    public void stepOneChecksInOrderAndVerifiesContractors() {
        logIn("E1001");
        GeNewRequestActivity screen = stepOne();
        Spinner types = screen.findViewById(R.id.spinner_employee_type);
        // With nothing chosen the first check fires, and each later click reports the next missing
        // field.
        click(screen, R.id.btn_next);
        assertEquals("Select employee type", ShadowToast.getTextOfLatestToast());
        // Position 1 of the type spinner shows the employee row. Position 2, below, hides it and
        // shows the contractor row.
        select(types, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_employee).getVisibility());
        click(screen, R.id.btn_next);
        assertEquals("Select employee", ShadowToast.getTextOfLatestToast());

        select(types, 2);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_employee).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_contractor).getVisibility());
        ImageView status = screen.findViewById(R.id.img_contractor_verify_status);
        ((EditText) screen.findViewById(R.id.edt_contractor_id)).setText("C999");
        click(screen, R.id.btn_search_contractor);
        waitForProgress();
        assertEquals(R.drawable.ic_help_black, shadowOf(status.getDrawable()).getCreatedFromResId());
        click(screen, R.id.btn_next);
        assertEquals("Enter valid employee id", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_contractor_id)).setText("C501");
        click(screen, R.id.btn_search_contractor);
        waitForProgress();
        assertEquals(R.drawable.ic_check_circle, shadowOf(status.getDrawable()).getCreatedFromResId());
        click(screen, R.id.btn_next);
        assertEquals("Select request type", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.radio_rt_only_out);
        click(screen, R.id.btn_next);
        assertEquals("Select reason", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.radio_rsn_official);
        click(screen, R.id.btn_next);
        Intent stepTwo = next();
        assertEquals(".ui.activity.gateEntry.GeNewRequestTwoActivity", started(stepTwo));
        // Step two receives the request as JSON under FIELD_DATA. For a contractor, GateName is
        // the name followed by the id in brackets.
        JsonObject request = com.google.gson.JsonParser.parseString(stepTwo.getStringExtra(GeNewRequestTwoActivity.FIELD_DATA)).getAsJsonObject();
        assertEquals("C501", request.get("Request_For_EmpID").getAsString());
        assertEquals("Suresh Yadav(C501)", request.get("GateName").getAsString());
        assertEquals("Only Out", request.get("Request_Type").getAsString());
        GeNewRequestTwoActivity two = (GeNewRequestTwoActivity) Host.launch(stepTwo);
        // A contractor's Only Out pass hides both the approver row and the exit-hours row.
        assertEquals(View.GONE, two.findViewById(R.id.ll_approval_authority).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.ll_exit_for_hour).getVisibility());
    }

    private void pickDate(Activity screen) {
        click(screen, R.id.edt_exit_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The positive button accepts the date the picker opened with.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> true);
    }

    private void pickTime(Activity screen, int field, int hour, int minute) {
        click(screen, field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes 24-hour values; the time is set before OK is pressed.
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> true);
    }

    /**
     * Step one filled for Kiran Patel with the given request type; returns step two's intent.
     */
    private Intent employeePass(GeNewRequestActivity screen, int requestType) {
        select(screen.findViewById(R.id.spinner_employee_type), 1);
        // Position 4 of the employee spinner is the person stored as Request_For_EmpID E1004, as
        // the later asserts show.
        select(screen.findViewById(R.id.spinner_employee_id), 4);
        pick(screen, requestType);
        pick(screen, R.id.radio_rsn_personal);
        click(screen, R.id.btn_next);
        return next();
    }

    @Test
    public void stepTwoChecksInOrderAndSubmitsTheInOutPass() {
        logIn("E1001");
        // The controller is kept so step one can later be handed step two's result.
        ActivityController<GeNewRequestActivity> one = Robolectric.buildActivity(GeNewRequestActivity.class).setup();
        waitForProgress();
        Intent stepTwo = employeePass(one.get(), R.id.radio_rt_in_out);

        GeNewRequestTwoActivity two = (GeNewRequestTwoActivity) Host.launch(stepTwo);
        assertEquals("Kiran Patel", text(two.getWindow().getDecorView(), R.id.txt_employee_name));
        // checks and fills pair by index: each submit shows checks[i], then fills[i] supplies that
        // field, so the next submit reaches the next check.
        String[] checks = {"Select gate name", "Select approval authority", "Select exit date", "Enter exit time", "Enter exit for hour", "Enter remark"};
        Runnable[] fills = {
            () -> select(two.findViewById(R.id.spinner_gate_name), 1),
            () -> {
                Spinner approvers = two.findViewById(R.id.spinner_approval_authority);
                // The approver list loads only after a touch. Position 2 is the approver stored as
                // Approval_By E1003.
                touch(approvers);
                waitForProgress();
                select(approvers, 2);
            },
            () -> pickDate(two),
            () -> pickTime(two, R.id.edt_exit_time, 9, 30),
            () -> pickTime(two, R.id.edt_exit_for_hour, 2, 0),
            () -> ((EditText) two.findViewById(R.id.edt_remark)).setText("Bank visit")};
        for (int i = 0; i < checks.length; i++) {
            click(two, R.id.btn_submit);
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        click(two, R.id.btn_submit);
        // The backend numbers the first pass 1, and the toast quotes that number.
        waitForToast("Request No 1 submitted for approval");
        Host.idleUntil(two::isFinishing);
        // Handing step one the RESULT_OK from step two makes step one finish as well.
        shadowOf(one.get()).receiveResult(stepTwo, Activity.RESULT_OK, null);
        Host.idleUntil(one.get()::isFinishing);

        // The saved pass is read straight from the backend's db to check the fields sent.
        JsonObject pass = backend.db.getAsJsonArray("gatePasses").get(0).getAsJsonObject();
        assertEquals("E1004", pass.get("Request_For_EmpID").getAsString());
        assertEquals("E1003", pass.get("Approval_By").getAsString());
        assertEquals("02:00", pass.get("Exit_for_Hours").getAsString());
        assertEquals("Parsabhata Gate", pass.get("GateName").getAsString());
    }

    /**
     * A pass for E1004 requested by E1001 through both steps, to be approved by E1003.
     */
    private void submitPass() {
        logIn("E1001");
        // With Only In the exit-for-hour row is hidden, so that field is left unfilled here.
        GeNewRequestTwoActivity two = (GeNewRequestTwoActivity) Host.launch(employeePass(stepOne(), R.id.radio_rt_only_in));
        assertEquals(View.GONE, two.findViewById(R.id.ll_exit_for_hour).getVisibility());
        select(two.findViewById(R.id.spinner_gate_name), 2);
        touch(two.findViewById(R.id.spinner_approval_authority));
        waitForProgress();
        select(two.findViewById(R.id.spinner_approval_authority), 2);
        pickDate(two);
        pickTime(two, R.id.edt_exit_time, 17, 0);
        ((EditText) two.findViewById(R.id.edt_remark)).setText("Night shift");
        click(two, R.id.btn_submit);
        // Finishing the screen marks a successful submit.
        Host.idleUntil(two::isFinishing);
    }

    private static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void myRequestsShowStatusAndAnApprovedPassAsAQrCode() throws Exception {
        submitPass();
        // The stored status is set directly, so the requester's list shows an approved pass
        // without going through the approver screen.
        backend.db.getAsJsonArray("gatePasses").get(0).getAsJsonObject().addProperty("Status", "Approved");
        GeMyRequestActivity mine = launch(GeMyRequestActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the test waits for its single row.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Approved", text(row, R.id.txt_status));
        tap(list, 0);
        // The QR dialog is found by the empty tag it is shown under.
        DialogFragment qr = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("Request Id 1", text(qr.getView(), R.id.txt_title));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.getView().findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Decoding the rendered image shows the code holds the request id, "1".
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("1", decoded);
    }

    private static View tab(GeMyApprovelsActivity screen, int index) {
        // The tabs are the manager's fragments in order: index 0 is pending, 1 approved and 2
        // rejected, as decide's arguments assume.
        List<androidx.fragment.app.Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        return ((GeMyApprovalRequestFragment) tabs.get(index)).getView();
    }

    private void decide(int button, int tabWithIt) {
        logIn("E1003");
        GeMyApprovelsActivity screen = launch(GeMyApprovelsActivity.class);
        // Signed in as E1003, the pass appears as the single pending row.
        Host.idleUntil(() -> rows(tab(screen, 0)) == 1);
        tap(tab(screen, 0).findViewById(R.id.recycler_view), 0);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        // Clicking the decision button triggers the wait below, which needs the pending tab to
        // empty and the chosen tab to gain the row, so both tabs must reload.
        dialog.getView().findViewById(button).performClick();
        Host.idleUntil(() -> rows(tab(screen, 0)) == 0 && rows(tab(screen, tabWithIt)) == 1);
        // Once the decision is made, the dialog has been dismissed.
        assertNull(dialog.getDialog());
    }

    @Test
    public void anApprovedPassMovesToTheApprovedTab() {
        submitPass();
        decide(R.id.txt_approve, 1);
        // Approving also writes the new status into the backend's stored pass.
        assertEquals("Approved", backend.db.getAsJsonArray("gatePasses").get(0).getAsJsonObject().get("Status").getAsString());
    }

    @Test
    public void aRejectedPassMovesToTheRejectedTab() {
        submitPass();
        decide(R.id.txt_reject, 2);
        // Rejecting reports the request number in a toast.
        assertEquals("Request No 1 rejected", ShadowToast.getTextOfLatestToast());
    }
}
