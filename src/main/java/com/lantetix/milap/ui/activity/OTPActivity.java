/*
 * Collects a four-digit one-time password across four single-character fields for the mobile
 * number passed in the intent, and runs a 30-second countdown before a resend is allowed. The text
 * watchers move focus to the first empty field as digits are typed and back one field when a
 * filled field changes. As soon as all four fields hold a digit, the code is checked. validateOtp
 * compares the entered code with the one kept in preferences and only then calls the server.
 * Responses come back through the ServiceCallBacks methods: the 104 branch finishes the update and
 * sends the user to login, and the 105 branch stores a newly sent code and restarts the timer.
 */
package com.lantetix.milap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.BaseResponse;
import com.lantetix.milap.response.OtpResponse;
import com.lantetix.milap.utils.MyAnalytics;
import com.lantetix.milap.utils.ToastUtils;

public class OTPActivity extends BaseActivity implements ServiceCallBacks {

    public static final String MOBILE_NO = "mobile_no";
    public static final String TAG = OTPActivity.class.getSimpleName();
    TextView txtResend;
    TextView txtOtpDescription;
    TextView mTimerTextView;
    LinearLayout llTimer;
    EditText edtOtpDigit1;
    EditText edtOtpDigit2;
    EditText edtOtpDigit3;
    EditText edtOtpDigit4;

    private CountDownTimer mCountDownTimer;
    private String mobileNo;
    /**
     * Countdown length in milliseconds, so the resend link stays inactive for 30 seconds.
     */
    public final int OTP_RESEND_INTERVAL = 30000;
    /**
     * Shared by all four watchers: when set, onTextChanged skips the forward jump, so a backward
     * focus move made in beforeTextChanged is not undone.
     */
    private boolean focusToBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        MyAnalytics.trackScreenView(TAG);
        mobileNo = getIntent().getStringExtra(MOBILE_NO);
        initView();
    }

    /**
     * This is the button path: each field must hold exactly one character, otherwise a toast asks
     * for the code and nothing is sent.
     */
    public void doVerifyOTP() {
        if (edtOtpDigit1.getText().toString().length() != 1
                || edtOtpDigit2.getText().toString().length() != 1
                || edtOtpDigit3.getText().toString().length() != 1
                || edtOtpDigit4.getText().toString().length() != 1) {
            ToastUtils.shortToast("Enter otp");
        } else {

            // Digits are joined in field order, so fields holding 1, 2, 3 and 4 give "1234".
            String keepOTPString = edtOtpDigit1.getText().toString() + edtOtpDigit2.getText().toString() +
                    edtOtpDigit3.getText().toString() + edtOtpDigit4.getText().toString();

            validateOtp(keepOTPString);
        }

    }

    private void initView() {
        edtOtpDigit1 = findViewById(R.id.edt_opt_digit1);
        edtOtpDigit2 = findViewById(R.id.edt_opt_digit2);
        edtOtpDigit3 = findViewById(R.id.edt_opt_digit3);
        edtOtpDigit4 = findViewById(R.id.edt_opt_digit4);
        txtOtpDescription = findViewById(R.id.txt_description);
        txtResend = findViewById(R.id.txt_resend_otp);
        mTimerTextView = findViewById(R.id.txt_timer);
        llTimer = findViewById(R.id.ll_timer_block);


        Button verifyClick = (Button) findViewById(R.id.btn_verify_otp);
        verifyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doVerifyOTP();
            }
        });

        txtResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callResendOtpAPI();
            }
        });

        // The number shown is the intent extra read in onCreate.
        txtOtpDescription.setText("We sent it to your mobile " + mobileNo + ", to verify its you.");
        setUpEditText();
        // The timer starts as soon as the screen opens, so the resend link is disabled for the
        // first 30 seconds.
        doRunTimer();
    }

    private void setUpEditText() {
        edtOtpDigit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtOtpDigit1.getText().toString().length() == 1) {
                    focusToBack = false;
                } else {
                    focusToBack = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!focusToBack) {
                    doRequestFocusToEmptyFirstElement();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // beforeTextChanged sees the old text: if this field already held a digit, the coming
        // change edits a filled field, so focus is sent back one field and focusToBack blocks the
        // forward jump.
        edtOtpDigit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtOtpDigit2.getText().toString().length() == 1) {
                    // Example: the fields hold 1, 2, _, _ and the user deletes the 2. Fields 1 and
                    // 2 are both full beforehand, so focus moves to field 1 and focusToBack is
                    // set.
                    doRequestFocusToBackElement(2);
                } else {
                    // The field was empty, so this change is typing, and clearing the flag lets
                    // onTextChanged move focus forward.
                    focusToBack = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!focusToBack) {
                    doRequestFocusToEmptyFirstElement();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        edtOtpDigit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtOtpDigit3.getText().toString().length() == 1) {
                    doRequestFocusToBackElement(3);
                } else {
                    focusToBack = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!focusToBack) {
                    doRequestFocusToEmptyFirstElement();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        edtOtpDigit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtOtpDigit4.getText().toString().length() == 1) {
                    doRequestFocusToBackElement(4);
                } else {
                    focusToBack = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!focusToBack) {
                    doRequestFocusToEmptyFirstElement();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Focus goes to the lowest-numbered empty field; with 1, _, 3, _ it lands on field 2, not
     * field 4.
     */
    private void doRequestFocusToEmptyFirstElement() {

        if (edtOtpDigit1.getText().toString().length() == 0) {
            edtOtpDigit1.requestFocus();
        } else if (edtOtpDigit2.getText().toString().length() == 0) {
            edtOtpDigit2.requestFocus();
        } else if (edtOtpDigit3.getText().toString().length() == 0) {
            edtOtpDigit3.requestFocus();
        } else if (edtOtpDigit4.getText().toString().length() == 0) {
            edtOtpDigit4.requestFocus();
        }
        // Auto-submit: this runs after every change that is not a backward move, so typing the
        // last missing digit validates the code without pressing the button.
        if (edtOtpDigit1.getText().toString().length() == 1
                && edtOtpDigit2.getText().toString().length() == 1
                && edtOtpDigit3.getText().toString().length() == 1
                && edtOtpDigit4.getText().toString().length() == 1) {

            String keepOTPString = edtOtpDigit1.getText().toString() + edtOtpDigit2.getText().toString() + edtOtpDigit3.getText().toString() + edtOtpDigit4.getText().toString();

            validateOtp(keepOTPString);
        }
    }

    /**
     * Moves focus to the field just before the one being edited, but only when every field up to
     * and including it is filled; for field 3 that means fields 1 to 3 all hold a digit.
     */
    private void doRequestFocusToBackElement(int selectedOTPTextView) {

        switch (selectedOTPTextView) {

            case 2:
                if (edtOtpDigit1.getText().toString().length() == 1
                        && edtOtpDigit2.getText().toString().length() == 1) {
                    focusToBack = true;
                    edtOtpDigit1.requestFocus();
                }
                break;
            case 3:
                if (edtOtpDigit1.getText().toString().length() == 1
                        && edtOtpDigit2.getText().toString().length() == 1
                        && edtOtpDigit3.getText().toString().length() == 1) {
                    focusToBack = true;
                    edtOtpDigit2.requestFocus();
                }
                break;
            case 4:
                if (edtOtpDigit1.getText().toString().length() == 1
                        && edtOtpDigit2.getText().toString().length() == 1
                        && edtOtpDigit3.getText().toString().length() == 1
                        && edtOtpDigit4.getText().toString().length() == 1) {
                    focusToBack = true;
                    edtOtpDigit3.requestFocus();
                }
                break;
            default:
        }
    }

    /**
     * Cancelling any running timer first keeps a resend from leaving two countdowns updating the
     * same views.
     */
    private void doRunTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        UiOtpRequestedOn();

        mCountDownTimer = new CountDownTimer(OTP_RESEND_INTERVAL, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 29,500 ms left gives n = 29, which is shown as "00:29".
                long n = millisUntilFinished / 1000;
                mTimerTextView.setText(String.format("%02d", (n / 60)) + ":" + String.format("%02d", (n % 60)));
            }

            @Override
            public void onFinish() {
                enableResendOtpUI();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCountDownTimer is set in initView through doRunTimer, so it exists by the time the
        // activity is destroyed, and cancelling it stops the pending onFinish from touching the
        // views.
        mCountDownTimer.cancel();
    }

    private void enableResendOtpUI() {
        txtResend.setClickable(true);
        txtResend.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtResend.setText("Resend ?");
        llTimer.setVisibility(View.GONE);
    }

    /**
     * The resend link is made unclickable while the timer runs, and enableResendOtpUI reverses
     * this when the timer finishes.
     */
    private void UiOtpRequestedOn() {
        txtResend.setClickable(false);
        txtResend.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtResend.setText("OTP Requested...");
        llTimer.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the server to send a new code to the same number; nothing here restarts the timer,
     * which happens only in the 105 branch of onRequestComplete on success.
     */
    private void callResendOtpAPI() {
        BaseModel baseModel = new BaseModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        baseModel.setStatus("Active");
        baseModel.setMobileNo(mobileNo);
        new ServiceManager(this, this).getOtp(baseModel);
    }

    private void validateOtp(String keepOTPString) {
        // The entered code must match the one saved in preferences before any request is made; a
        // mismatch only shows a toast.
        if (keepOTPString.equals(getPreferenceManager().getOtp())) {
            callVerifyOtpAPI(keepOTPString);
        } else {
            ToastUtils.shortToast("Invalid OTP");
        }
    }

    private void callVerifyOtpAPI(String otp) {
        BaseModel baseModel = new BaseModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        baseModel.setStatus("Active");
        baseModel.setMobileNo(mobileNo);
        baseModel.setOtp(otp);
        new ServiceManager(this, this).updateMobileAPI(baseModel);
    }

    @Override
    public void onRequestComplete(Object result, int requestCode) {
        if (requestCode == 104) {
            BaseResponse baseResponse = new Gson().fromJson((String) result, BaseResponse.class);
            if (baseResponse.getResponse().isSuccess()) {
                ToastUtils.shortToast("Mobile number update successfully. Please login");
                Intent intent = new Intent(this, LoginUsernameActivity.class);
                // Clearing the task removes this screen and everything beneath it, so Back cannot
                // return here after the number is updated.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                ToastUtils.shortToast(baseResponse.getResponse().getMessage());
            }
        }
        if (requestCode == 105) {
            OtpResponse otpResponse = new Gson().fromJson((String) result, OtpResponse.class);
            if (otpResponse.getResponse().isSuccess()) {
                // The newly received code replaces the stored one, so later checks in validateOtp
                // compare against it.
                getPreferenceManager().setOtp(otpResponse.getData().getOtp());
                doRunTimer();
            } else {
                ToastUtils.shortToast("Failed to resend OTP");
            }
        }
    }

    @Override
    public void onError(String errorMsg, int requestCode) {
        // Both handled codes just show the error text and leave the timer and the resend link as
        // they are.
        if (requestCode == 105) {
            ToastUtils.shortToast(errorMsg);
        }
        if (requestCode == 104) {
            ToastUtils.shortToast(errorMsg);
        }
    }

    @Override
    public void onRequestCancel(String errorMsg, int requestCode) {
        if (requestCode == 105) {
            ToastUtils.shortToast(errorMsg);
        }
        if (requestCode == 104) {
            ToastUtils.shortToast(errorMsg);
        }
    }
}
