/*
 * Changes the signed-in employee's mobile number in two steps. First, a ten-digit number is sent
 * to the server to request an OTP. Then the OTP the user types is compared with the one the server
 * returned and, if it matches, the number is submitted for update. Both requests go through
 * ServiceManager with this activity as the callback, and onRequestComplete handles each reply by
 * its request code. The OTP from the first reply is kept in otpString, so verification can only
 * pass after an OTP request has succeeded. A successful update also writes the number to the local
 * user table and closes the screen.
 */
package com.lantetix.milap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.database.DatabaseHelper;
import com.lantetix.milap.database.tables.UserTable;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.LoginUsernameResponse;
import com.lantetix.milap.response.OtpResponse;
import com.lantetix.milap.utils.MyAnalytics;
import com.lantetix.milap.utils.ToastUtils;
import com.lantetix.milap.utils.Utility;

public class UpdateMobileActivity extends BaseActivity implements ServiceCallBacks{
    private static final  String TAG = UpdateMobileActivity.class.getSimpleName();
    private EditText edtMobileNumber, edtOtp;
    private Button btnSendOtp, btnVerifyMobile;
    private LinearLayout llMobileNo, llOtp;
    private TextView txtOtpHeader;
    /**
     * OTP taken from the last successful OTP reply. It stays null until then, which makes
     * validateOtp reject every entry.
     */
    private String otpString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mobile);

        MyAnalytics.trackScreenView(TAG);
        init();
    }

    /**
     * Wires both buttons and starts with only the mobile number section visible; the OTP section
     * appears once an OTP reply succeeds.
     */
    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Update Mobile No");
        edtMobileNumber = findViewById(R.id.edt_reg_mobile_no);
        edtOtp = findViewById(R.id.edt_otp);
        btnSendOtp = findViewById(R.id.btn_reg_continue);
        btnVerifyMobile = findViewById(R.id.btn_verify_otp);
        btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOTPAPI();
            }
        });
        btnVerifyMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateOtp();
            }
        });
        llMobileNo = findViewById(R.id.ll_mobile_no);
        llMobileNo.setVisibility(View.VISIBLE);

        llOtp = findViewById(R.id.ll_otp);
        llOtp.setVisibility(View.GONE);
        txtOtpHeader = findViewById(R.id.txt_otp_header);
    }


    public void callOTPAPI()
    {
        // Only the length of the text is checked, so any ten characters pass and "98765" is
        // rejected.
        if(edtMobileNumber.getText().toString().length() != 10)
        {
            ToastUtils.shortToast("Please enter a valid mobile number");
            return;
        }


        BaseModel baseModel =new BaseModel();
        // The update request sends the same employee, platform and status fields, plus the typed
        // OTP.
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        baseModel.setStatus("Active");
        baseModel.setMobileNo(edtMobileNumber.getText().toString());


        new ServiceManager(this,this).getOtp(baseModel);
        Utility.hideKeyboard(getCurrentFocus(), this);
    }


    public void callUpdateMobileAPI()
    {
        BaseModel baseModel =new BaseModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        baseModel.setStatus("Active");
        baseModel.setMobileNo(edtMobileNumber.getText().toString());
        // The number is read again from the field, which disableMobileFields locked after the OTP
        // was sent, so it is the same number the OTP went to.
        baseModel.setOtp(edtOtp.getText().toString());


        new ServiceManager(this,this).updateMobileAPI(baseModel);
        Utility.hideKeyboard(getCurrentFocus(), this);
    }

    private void validateOtp() {
        // Comparison ignores case, so "ab12" matches "AB12"; a null otpString means no OTP has
        // been received yet.
        if(otpString != null && otpString.equalsIgnoreCase(edtOtp.getText().toString())) {
            callUpdateMobileAPI();
        } else {
            ToastUtils.shortToast("Invalid OTP");
        }

    }

    @Override
    public void onRequestComplete(Object object, int requestCode) {
        // 105: OTP request
        if(requestCode == 105)
        {
            Gson gson = new Gson();
            // The reply arrives as a JSON string and is parsed straight into the response type.
            OtpResponse otpResponse = gson.fromJson((String) object, OtpResponse.class);

            if (otpResponse.getResponse().isSuccess())
            {
                // Storing the OTP here is what later lets validateOtp accept the user's entry.
                otpString = otpResponse.getData().getOtp();
                llOtp.setVisibility(View.VISIBLE);
                txtOtpHeader.setText("Please enter OTP below that sent on "+ edtMobileNumber.getText().toString());
                ToastUtils.longToast("OTP sent successfully");
                // Locks the number and send button so the number cannot change between sending and
                // verifying the OTP, and enables the OTP controls.
                disableMobileFields();
            }else {
                ToastUtils.shortToast("OTP failed.");
            }
        }

        // 104: update mobile number request
        if(requestCode == 104)
        {
            Gson gson = new Gson();
            LoginUsernameResponse usernameResponse = gson.fromJson((String) object, LoginUsernameResponse.class);

            if (usernameResponse.getResponse().isSuccess())
            {
                // The local user row is changed only after the server reports success, so the
                // stored number follows the server.
                UserTable.updateMobileNo(edtMobileNumber.getText().toString(), DatabaseHelper.getInstance(this));
                ToastUtils.longToast("Mobile no update successfully");
                finish();

            }else {
                ToastUtils.shortToast("Login failed.");
            }
        }
    }

    @Override
    public void onError(String errorMessage, int requestCode) {
        // Errors and cancellations only show a toast; the current step and the enabled state of
        // the fields stay as they are.
        ToastUtils.shortToast(errorMessage);
    }

    @Override
    public void onRequestCancel(String message, int requestType) {
        ToastUtils.shortToast(message);
    }

    private void disableMobileFields(){
        btnSendOtp.setEnabled(false);
        edtMobileNumber.setEnabled(false);
        btnVerifyMobile.setEnabled(true);
        edtOtp.setEnabled(true);
    }

}
