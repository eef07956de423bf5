/*
 * First sign-in step. It sends the typed employee id to the username lookup through ServiceManager
 * and waits for the ServiceCallBacks reply. On success it saves the id to preferences and opens
 * LoginPasswordActivity with the lookup result as JSON. Failures show the server or error message
 * as a toast.
 */
package com.lantetix.milap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.model.LoginModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.LoginUsernameResponse;
import com.lantetix.milap.response.model.LoginUsernameResponseModel;
import com.lantetix.milap.utils.ToastUtils;

public class LoginUsernameActivity extends BaseActivity implements ServiceCallBacks {
    private static final String TAG = "LoginUsernameActivity";
    EditText edtUserName;
    Button btnContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_username);
        initView();
    }

    private void initView() {
        edtUserName = (EditText) findViewById(R.id.edt_user_name);
        btnContinue = (Button) findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validate();
            }
        });
    }

    private void validate() {
        // Rejects only an empty field; spaces alone pass this check.
        if (TextUtils.isEmpty(edtUserName.getText())) {
            ToastUtils.shortToast("Enter user id");
            return;
        }
        LoginModel loginModel = new LoginModel();
        loginModel.setEmployee_ID(edtUserName.getText().toString());
        ServiceManager manager = new ServiceManager(LoginUsernameActivity.this, LoginUsernameActivity.this);
        manager.loginUsernameAPI(loginModel);
    }

    @Override
    public void onRequestComplete(Object result, int requestServiceCode) {
        switch (requestServiceCode) {
            // Only request code 101 is handled; other codes are ignored.
            case 101:
                Gson gson = new Gson();
                LoginUsernameResponse loginUsernameResponse = gson.fromJson((String) result, LoginUsernameResponse.class);
                if (loginUsernameResponse.getResponse().isSuccess()) {
                    // Uses the first entry of data, so a successful reply needs at least one
                    // element.
                    LoginUsernameResponseModel loginPasswordResponseModel = loginUsernameResponse.getData().get(0);
                    // Must happen before the next screen starts, because LoginPasswordActivity
                    // reads this id from preferences when building its request.
                    getPreferenceManager().setEmployeeId(edtUserName.getText().toString().trim());
                    Intent intent = new Intent(LoginUsernameActivity.this, LoginPasswordActivity.class);
                    // The model crosses to the next screen as a JSON string, and
                    // LoginPasswordActivity parses it back with Gson.
                    intent.putExtra(LoginPasswordActivity.FIELD_USER_ID, new Gson().toJson(loginPasswordResponseModel));
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(loginUsernameResponse.getResponse().getMessage());
                }
                break;
        }
    }

    @Override
    public void onError(String errorMessage, int requestServiceCode) {
        ToastUtils.shortToast(errorMessage);
    }

    @Override
    public void onRequestCancel(String errorMessage, int requestServiceCode) {
        ToastUtils.shortToast(errorMessage);
    }
}
