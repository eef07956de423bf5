package com.lantetix.milap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.OtpResponse;
import com.lantetix.milap.utils.MyAnalytics;
import com.lantetix.milap.utils.ToastUtils;
import com.lantetix.milap.utils.Utility;

/**
 * RegisterMobileActivity is used for register user mobile no.
 * Register mobile Initialization UI widget and register click listener.
 * Enable and disable button registration.
 */

public class RegisterMobileActivity extends BaseActivity implements ServiceCallBacks, TextWatcher {

    /**
     * TAG.
     */
    private static final String TAG = "RegisterMobileActivity";
    /**
     * Registration mobile number and button.
     */
    private EditText edtMobileNumber;
    private Button btnRegister;

    /**
     * On OnCreate initialization UI widget and enabling/disabling register in Button.
     * @param savedInstanceState implements onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_mobile);
        MyAnalytics.trackScreenView(TAG);
        findWidgets();
        enableDisableLoginBtn();
    }

    /**
     * Initialization mobile number and register button click listener.
     */
    private void findWidgets() {
        edtMobileNumber = (EditText) findViewById(R.id.edt_reg_mobile_no);
        edtMobileNumber.addTextChangedListener(this);

        btnRegister = (Button) findViewById(R.id.btn_reg_continue);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callOtpAPI();

            }
        });
    }

    /**
     * Enable/Disable button register.
     */
    private void enableDisableLoginBtn() {
        boolean enableButton = !TextUtils.isEmpty(edtMobileNumber.getText());
        if ( enableButton) {
            btnRegister.setTextColor(getResources().getColor(R.color.white));
        }
        else {
            btnRegister.setTextColor(getResources().getColor(R.color.grey));
        }
        btnRegister.setEnabled(enableButton);
    }

    /**
     * Call the OTP API.
     */
    public void callOtpAPI() {
        if(edtMobileNumber.getText().toString().length() != 10) {
            ToastUtils.shortToast("Please enter a valid mobile number");
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        baseModel.setStatus("Active");
        baseModel.setMobileNo(edtMobileNumber.getText().toString());
        new ServiceManager(this, this).getOtp(baseModel);
        Utility.hideKeyboard(getCurrentFocus(), this);

    }

    /**
     * onResponse listener of the OTP API.
     * @param responseObj OnCallBack's  Response object.
     * @param requestCode RequestCode.
     */
    @Override
    public void onRequestComplete(Object responseObj, int requestCode) {
        if(requestCode == 105) {
            String data = (String) responseObj;
            OtpResponse response = new Gson().fromJson(data, OtpResponse.class);
            if(response.getResponse().getStatus().equals("success")) {
                getPreferenceManager().setOtp(response.getData().getOtp());
                Intent intent = new Intent(this, OTPActivity.class);
                intent.putExtra("mobile_no", edtMobileNumber.getText().toString());
                startActivity(intent);
            } else {
                ToastUtils.shortToast("OTP failed.");
            }
        }
    }

    /**
     * onError handling with show ToastMessage .
     * @param error onError listener.
     * @param requestCode requestCode.
     */
    @Override
    public void onError(String error, int requestCode) {
        ToastUtils.shortToast(error);
    }

    /**
     * onRequestCancel by Error Message.
     * @param error onRequestCancel Error.
     * @param requestCode requestCode.
     */
    @Override
    public void onRequestCancel(String error, int requestCode) {
        ToastUtils.shortToast(error);
    }

    /**
     * onTextChanged listener for Enter Mobile number Editable text changed.
     *  And calling a Enable/Disable button login.
     * @param s CharSequence.
     * @param start InitialCursor starting position.
     * @param before Updated Character before text changed.
     * @param count Character count on text changed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        enableDisableLoginBtn();
    }

    /**
     * @param s CharSequence.
     * @param start InitialCursor starting position.
     * @param count Character count before text changed.
     * @param after Updated Character count after text changed.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * @param s Editable.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
