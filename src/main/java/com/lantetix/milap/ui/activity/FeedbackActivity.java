/*
 * Feedback form. The name and mobile fields are filled in from preferences. On submit, the
 * suggestion must not be empty, and the request sends the employee ID, the suggestion text, the
 * platform and the mobile number stored in preferences, not the text in the mobile field. The
 * server reply arrives through the ServiceCallBacks methods, which show it as a toast.
 */
package com.lantetix.milap.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.model.FeedbackModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.BaseResponse;
import com.lantetix.milap.utils.ToastUtils;

public class FeedbackActivity extends BaseActivity
        implements ServiceCallBacks {

    public static final String TAG = "FeedbackActivity";

    private EditText edtName;

    private EditText edtMobile;

    private EditText edtSuggestion;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        init();
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Feedback");
        edtName = (EditText) findViewById(R.id.edt_emp_name);
        edtMobile = (EditText) findViewById(R.id.edt_mobile);
        edtSuggestion = (EditText) findViewById(R.id.edt_suggestion);
        findViewById(R.id.btn_submit_feedback).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                callSubmitFeedbackAPI();
            }
        });
        edtMobile.setText(getPreferenceManager().getMobileNumber());
        edtName.setText(getPreferenceManager().getUserName());
    }

    private void callSubmitFeedbackAPI() {
        // An empty suggestion only shows a toast, and nothing is sent.
        if (TextUtils.isEmpty(edtSuggestion.getText())){
            ToastUtils.shortToast("Please enter suggestion");
            return;
        }
        FeedbackModel model = new FeedbackModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setMessage(edtSuggestion.getText().toString());
        model.setPlatform("Android");
        // The stored number is sent, so edits made to the mobile field are not included.
        model.setMobileNo(getPreferenceManager().getMobileNumber());
        new ServiceManager(this, this).feedbackAPI(model);
    }

    @Override public void onRequestComplete(Object response, int taskId) {
        // 112: feedback request
        if (taskId == 112){
            BaseResponse baseResponse =
                    new Gson().fromJson(response.toString(), BaseResponse.class);
            if (baseResponse.getResponse().isSuccess()) {
                ToastUtils.shortToast(baseResponse.getResponse().getMessage());
                finish();
            } else {
                ToastUtils.shortToast(baseResponse.getResponse().getMessage());
            }
        }
    }

    /**
     * Network errors and cancellations only show a toast, and the form keeps what the user typed.
     */
    @Override public void onError(String msg, int taskId) {
        ToastUtils.shortToast(msg);
    }

    @Override public void onRequestCancel(String msg, int taskId) {
        ToastUtils.shortToast(msg);
    }

}
