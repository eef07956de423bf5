/*
 * Lets an employee request leave. On creation it fetches the leave types for the stored employee
 * id, and the result fills a spinner whose position 0 is a "Select" placeholder. The spinner
 * listener keeps leaveTypeId matched to the current choice. The two date fields open pickers, and
 * the remark field takes free text. Apply runs validate, which checks the inputs, turns the UI
 * dates into the service format and posts the request. Results come back through onRequestComplete
 * by request code: 802 is parsed as the leave-type list and 801 as the submission result, whose
 * dialog finishes the activity with RESULT_OK.
 */
package com.lantetix.milap.ui.activity.leave;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.lantetix.milap.R;
import com.lantetix.milap.adapter.leave.LeaveTypeSpinAdapter;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.model.LeaveApplyModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.LeaveApplyResponse;
import com.lantetix.milap.response.LeaveTypeResponse;
import com.lantetix.milap.response.model.LeaveTypeResponseModel;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.utils.DateOperation;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.MyDatePicker;
import com.lantetix.milap.utils.MyDatePickerListener;
import com.lantetix.milap.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LeaveApplyActivity extends BaseActivity implements ServiceCallBacks {
    Spinner spinnerLeaveType;
    EditText edtFromDate;
    EditText edtToDate;
    EditText edtRemark;
    Button btnApply;

    /**
     * Null until the leave-type response arrives; the spinner touch listener uses this null to
     * decide whether to fetch again.
     */
    private LeaveTypeSpinAdapter spinAdapter;
    /**
     * Only the spinner listener sets this. Null means the placeholder is chosen, and validate
     * rejects that.
     */
    private String leaveTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_type);
        initView();
        callLeaveTypeAPI();
    }

    private void initView() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Apply Leave");
        spinnerLeaveType = findViewById(R.id.spinner_leave_type);
        edtFromDate = findViewById(R.id.edt_from_date);
        edtToDate = findViewById(R.id.edt_to_date);
        edtRemark = findViewById(R.id.edt_remark);
        btnApply = findViewById(R.id.btn_apply);

        // The from date starts as today's UI date, so that check in validate passes by default. It
        // is also the lower bound the to-date picker reads.
        edtFromDate.setText(DateOperation.getTodayUiDate());
        edtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatePicker datePicker = new MyDatePicker(LeaveApplyActivity.this, new MyDatePickerListener() {
                    @Override
                    public void onDatePickSelect(String uiDate, long timeMiles, String serviceDate) {
                        edtFromDate.setText(uiDate);
                    }
                });
                // The earliest allowed from date is two months before the current moment, computed
                // on a UTC calendar.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                cal.add(Calendar.MONTH, -2);
                datePicker.setMinimumDate(cal.getTimeInMillis());
                datePicker.showDialog();
            }
        });

        edtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatePicker datePicker = new MyDatePicker(LeaveApplyActivity.this, new MyDatePickerListener() {
                    @Override
                    public void onDatePickSelect(String uiDate, long timeMiles, String serviceDate) {
                        edtToDate.setText(uiDate);
                    }
                });
                // The to-date picker cannot go earlier than whatever the from field shows when the
                // picker opens. The UI text is turned back into milliseconds for that bound.
                datePicker.setMinimumDate(DateOperation.getMsFromUIDate(edtFromDate.getText().toString()));
                datePicker.showDialog();
            }
        });

        spinnerLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select" placeholder added in onRequestComplete, so anything
                // below 1 clears the id. The first server leave type sits at position 1.
                if (position < 1) {
                    leaveTypeId = null;
                } else {
                    leaveTypeId = spinAdapter.getItem(position).getID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerLeaveType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While no adapter exists, lifting a finger on the spinner starts another
                // leave-type fetch. Returning true consumes the release, so the spinner's own
                // touch handling does not run on that tap.
                if (event.getAction() == MotionEvent.ACTION_UP && spinAdapter == null) {
                    callLeaveTypeAPI();
                    return true;
                }
                return false;
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });
    }

    private void callLeaveTypeAPI() {
        // The leave-type request carries only the employee id.
        BaseModel leaveType = new BaseModel();
        leaveType.setEmployeeID(getPreferenceManager().getEmployeeId());
        new ServiceManager(this, this).leaveTypeAPI(leaveType);
    }


    /**
     * The checks run in order (type, from date, to date, remark) and stop at the first failure
     * with its own toast. Nothing is sent until all four pass.
     */
    private void validate() {
        if (leaveTypeId == null) {
            ToastUtils.shortToast("Select leave type");
            return;
        }
        if (TextUtils.isEmpty(edtFromDate.getText())) {
            ToastUtils.shortToast("Select from date");
            return;
        }
        if (TextUtils.isEmpty(edtToDate.getText())) {
            ToastUtils.shortToast("Select to date");
            return;
        }
        if (TextUtils.isEmpty(edtRemark.getText())) {
            ToastUtils.shortToast("Enter remark");
            return;
        }

        LeaveApplyModel leaveApplyModel = new LeaveApplyModel();
        leaveApplyModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        // getLeaveDate returns null for text it cannot parse, and that null goes into the model
        // unchanged.
        leaveApplyModel.setFromDate(getLeaveDate(edtFromDate.getText().toString()));
        leaveApplyModel.setToDate(getLeaveDate(edtToDate.getText().toString()));
        leaveApplyModel.setRemarks(edtRemark.getText().toString());
        leaveApplyModel.setLeaveType(leaveTypeId);

        new ServiceManager(this, this).leaveApplyAPI(null, leaveApplyModel);
    }


    @Override
    public void onRequestComplete(Object data, int requestCode) {
        // Builds a new list with the placeholder first, followed by every type the server
        // returned, so spinner positions are offset by one from the server data.
        if (requestCode == 802) {
            LeaveTypeResponse response = new JsonHelper().getGson().fromJson(data.toString(), LeaveTypeResponse.class);
            if (response.getResponse().isSuccess()) {
                LeaveTypeResponseModel model = new LeaveTypeResponseModel();
                model.setLeavetype("Select");

                List<LeaveTypeResponseModel> leaveList = new ArrayList<>();
                leaveList.add(model);
                leaveList.addAll(response.getData());
                response.getData().add(model);

                // Assigning the adapter makes spinAdapter non-null, which stops the touch listener
                // from fetching again.
                spinAdapter = new LeaveTypeSpinAdapter(getApplicationContext(), R.layout.common_view_pager_activity, leaveList);
                spinnerLeaveType.setAdapter(spinAdapter);
            }
        }
        if (requestCode == 801) {
            LeaveApplyResponse response = new JsonHelper().getGson().fromJson(data.toString(), LeaveApplyResponse.class);
            if (response.getResponse().isSuccess()) {
                // Shows the Execute_Status of the first returned item. The dialog cannot be
                // cancelled, so the only way out is "ok", which reports RESULT_OK and closes the
                // screen.
                new AlertDialog.Builder(this).setMessage(response.getData().get(0).getExecute_Status())
                        .setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }).show();
            } else {
                ToastUtils.shortToast(response.getResponse().getMessage());
            }
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        // Errors and cancellations are shown only for the submission (801). A failed leave-type
        // fetch shows nothing; the user retries by tapping the empty spinner.
        if (requestCode == 801)
            ToastUtils.shortToast(message);
    }

    @Override
    public void onRequestCancel(String message, int requestCode) {
        if (requestCode == 801)
            ToastUtils.shortToast(message);
    }

    // Converts a UI date ("dd MMM yyyy") to the service format; null if it can't be parsed.
    public static String getLeaveDate(String givenDate) {
        // Day, abbreviated month and year are reordered to year, month, day, and the month stays a
        // three-letter abbreviation, not a number. Locale.US keeps month names English on both
        // sides whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MMM-dd", Locale.US);
        Date date;
        String inputText = null;
        try {
            date = sdf.parse(givenDate);
            inputText = sdf2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inputText;
    }
}
