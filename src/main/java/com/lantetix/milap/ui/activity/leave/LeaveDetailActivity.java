/*
 * Shows one leave request received as JSON and lets an approver approve or reject it with a
 * remark. onCreate reads the approval type and the request JSON from intent extras, and finishes
 * at once if either is missing. Otherwise it parses the model before bindViews fills the text
 * views and wires the buttons. Approve and Reject both go through callApprovalAPI, which requires
 * a remark and picks the endpoint from the approval type. Responses with codes 807 and 805 are
 * handled the same way: toast the display message and, on success, return RESULT_OK and close.
 */
package com.lantetix.milap.ui.activity.leave;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.model.LeaveApproveModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.BaseResponse;
import com.lantetix.milap.response.model.LeaveListResponseModel;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.utils.ToastUtils;

public class LeaveDetailActivity extends BaseActivity implements ServiceCallBacks {
    /**
     * Intent extra keys that callers must fill. The type value selects the approval endpoint and
     * the data value is a JSON LeaveListResponseModel.
     */
    public static final String FIELD_APPROVAL_TYPE = "ApprovalType";
    public static final String FIELD_DATA = "Data";

    /**
     * Compared case-insensitively with "LFA" and "LSA"; any other value means the buttons send
     * nothing.
     */
    private String type;
    private LeaveListResponseModel responseModel;

    TextView txtApplicationNumber;
    TextView txtApplicationDate;
    TextView txtEmployeeName;
    TextView txtEmployeeId;
    TextView txtStatus;
    TextView txtDays;
    TextView txtFromDate;
    TextView txtToDate;
    Button btnApprove;
    Button btnReject;
    Button btnCancel;
    EditText edtRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_detail);

        type = getIntent().getStringExtra(FIELD_APPROVAL_TYPE);
        String data = getIntent().getStringExtra(FIELD_DATA);

        // Returning after finish keeps bindViews from running with a null model.
        if (data == null || type == null) {
            ToastUtils.shortToast(R.string.no_parameter);
            finish();
            return;
        }

        // This must be parsed before bindViews, which reads responseModel to fill every text view.
        responseModel = new Gson().fromJson(data, LeaveListResponseModel.class);

        bindViews();
    }

    private void bindViews() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Action Require");

        txtApplicationNumber = findViewById(R.id.txt_application_number);
        txtApplicationDate = findViewById(R.id.txt_application_date);
        txtEmployeeName = findViewById(R.id.txt_employee_name);
        txtEmployeeId = findViewById(R.id.txt_employee_id);
        txtStatus = findViewById(R.id.txt_status);
        txtDays = findViewById(R.id.txt_days);
        txtFromDate = findViewById(R.id.txt_from_date);
        txtToDate = findViewById(R.id.txt_to_date);
        btnApprove = findViewById(R.id.btn_approve);
        btnReject = findViewById(R.id.btn_reject);
        btnCancel = findViewById(R.id.btn_cancel);
        edtRemark = findViewById(R.id.txt_remark);

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status strings "Approved" and "Rejected" are sent exactly as written.
                callApprovalAPI("Approved");
            }
        });
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApprovalAPI("Rejected");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtApplicationNumber.setText(responseModel.getID());
        txtApplicationDate.setText(responseModel.getApplicationDate());
        txtEmployeeName.setText(responseModel.getEmployeeName());
        txtEmployeeId.setText(responseModel.getEmployeeID());
        txtStatus.setText(responseModel.getRequestedLeaveStatus());
        txtDays.setText(responseModel.getNoOfDays());
        txtFromDate.setText(responseModel.getLeaveFromDate());
        txtToDate.setText(responseModel.getLeaveToDate());
    }

    private void callApprovalAPI(String status) {
        // Both approve and reject stop here without a remark, so an empty remark never reaches the
        // service.
        if (TextUtils.isEmpty(edtRemark.getText())) {
            ToastUtils.shortToast("Enter remark");
            return;
        }
        LeaveApproveModel approveModel = new LeaveApproveModel();
        approveModel.setID(responseModel.getID());
        // UpdatedBy is the stored employee id of the user acting on the request, not the
        // applicant's id from the model.
        approveModel.setUpdatedBy(getPreferenceManager().getEmployeeId());
        approveModel.setStatus(status);
        approveModel.setRemarks(edtRemark.getText().toString());

        ServiceManager manager = new ServiceManager(this, this);
        // Type "LFA" calls one endpoint and "LSA" the other. Any other type falls through with no
        // request and no message.
        if (type.equalsIgnoreCase("LFA"))
            manager.leaveLfaApproveAPI(approveModel);
        else if (type.equalsIgnoreCase("LSA"))
            manager.leaveLsaApproveAPI(approveModel);
    }

    @Override
    public void onRequestComplete(Object data, int requestCode) {
        // Codes 807 and 805 share the same handling. The display message is shown whether or not
        // the call succeeded, but only success closes the screen.
        if (requestCode == 807) {
            BaseResponse response = new Gson().fromJson((String) data, BaseResponse.class);
            if (response.getResponse().isSuccess()) {
                ToastUtils.shortToast(response.getResponse().getDisplayMessage());
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.shortToast(response.getResponse().getDisplayMessage());
            }
        }

        if (requestCode == 805) {
            BaseResponse response = new Gson().fromJson((String) data, BaseResponse.class);
            if (response.getResponse().isSuccess()) {
                ToastUtils.shortToast(response.getResponse().getDisplayMessage());
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.shortToast(response.getResponse().getDisplayMessage());
            }
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        // Every error and cancellation is toasted whatever its request code.
        ToastUtils.shortToast(message);
    }

    @Override
    public void onRequestCancel(String message, int requestCode) {
        ToastUtils.shortToast(message);
    }
}
