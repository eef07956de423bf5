/*
 * Second sign-in step. It shows the employee's name and photo from the lookup result that
 * LoginUsernameActivity passes in, then sends the typed password with the stored employee id
 * through ServiceManager. ServiceManager reports back through the ServiceCallBacks methods. On
 * success it copies the profile into the preference store, mirrors the name and id into the
 * MilapProvider content provider, and replaces the whole task with MainActivity. Errors and
 * cancellations only show a toast, so the user stays on this screen and can retry.
 */
package com.lantetix.milap.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.model.LoginModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.LoginPasswordResponse;
import com.lantetix.milap.response.model.LoginPasswordResponseModel;
import com.lantetix.milap.response.model.LoginUsernameResponseModel;
import com.lantetix.milap.utils.ToastUtils;
import com.lantetix.milap.utils.Utility;
import com.lantetix.milap.utils.provider.MilapProvider;

public class LoginPasswordActivity extends BaseActivity implements ServiceCallBacks {
    private static final String TAG = LoginUsernameActivity.class.getSimpleName();
    Button btnContinue;
    EditText edtPassword;
    ImageView imgUserPic;
    LinearLayout rlBottomView;
    TextView txtUserName;
    /**
     * Lookup result from the previous screen, rebuilt from JSON in onCreate. Here it is only used
     * to show the name and profile picture.
     */
    LoginUsernameResponseModel responseModel;
    /**
     * Despite its name, the extra under this key holds a whole LoginUsernameResponseModel
     * serialized as JSON, not a bare id.
     */
    public static final String FIELD_USER_ID = "UserId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        String userID = getIntent().getStringExtra(FIELD_USER_ID);
        // Without the extra there is nothing to show, so the screen closes. The return keeps
        // initView from running with a null responseModel.
        if (userID == null) {
            ToastUtils.shortToast(R.string.no_parameter);
            finish();
            return;
        }
        Gson gson = new Gson();
        responseModel = gson.fromJson(userID, LoginUsernameResponseModel.class);
        initView();
    }

    private void initView() {
        imgUserPic = (ImageView) findViewById(R.id.img_user_pic);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        btnContinue = (Button) findViewById(R.id.btn_continue);
        rlBottomView = (LinearLayout) findViewById(R.id.rl_bottom_view);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validate();
            }
        });
        // Needs responseModel to be set, which onCreate guarantees by returning early when the
        // extra is missing.
        txtUserName.setText(responseModel.getEmployeeName());
        Utility.loadUserCircleImage(responseModel.getProfilePic(), imgUserPic);

    }

    private void validate() {
        // Only a truly empty field is rejected; a password made of spaces is still sent.
        if (TextUtils.isEmpty(edtPassword.getText())) {
            ToastUtils.shortToast("Enter password");
            return;
        }

        LoginModel loginModel = new LoginModel();
        // The id comes from preferences rather than responseModel. LoginUsernameActivity writes it
        // there before starting this screen, so that order must be kept.
        loginModel.setEmployee_ID(getPreferenceManager().getEmployeeId());
        loginModel.setPassword(edtPassword.getText().toString());
        ServiceManager manager = new ServiceManager(LoginPasswordActivity.this, LoginPasswordActivity.this);
        manager.loginPasswordAPI(loginModel);
    }

    @Override
    public void onRequestComplete(Object result, int requestServiceCode) {
        // Only request code 102 is handled; any other code falls through and is ignored.
        switch (requestServiceCode) {
            case 102:
                Gson gson = new Gson();
                LoginPasswordResponse loginPasswordResponse = gson.fromJson((String) result, LoginPasswordResponse.class);
                if (loginPasswordResponse.getResponse().isSuccess()) {
                    // Only the first entry of data is used, so a successful reply must carry at
                    // least one element.
                    LoginPasswordResponseModel loginPasswordResponseModel = loginPasswordResponse.getData().get(0);
                    getPreferenceManager().setEmployeeId(loginPasswordResponseModel.getEmployeeID());
                    getPreferenceManager().setMobileNumber(loginPasswordResponseModel.getMobileNumber());
                    getPreferenceManager().setUserName(loginPasswordResponseModel.getEmployeeName());
                    getPreferenceManager().setUserProfilePicUrl(loginPasswordResponseModel.getProfilePic());
                    // This flag is written after the four profile fields, so all of them are
                    // stored by the time MainActivity starts.
                    getPreferenceManager().setPreference(true);
                    // Reads the name and id back from preferences, so it has to run after the
                    // setters above.
                    saveContentProviderData();
                    Intent intent = new Intent(LoginPasswordActivity.this, MainActivity.class);
                    // Together, CLEAR_TASK and NEW_TASK leave MainActivity as the only activity in
                    // the task, so Back no longer returns to either login screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast(loginPasswordResponse.getResponse().getMessage());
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

    private void saveContentProviderData() {
        // Column names must match the provider's table. Each successful login inserts a new row
        // rather than replacing an earlier one.
        ContentValues values = new ContentValues();
        values.put("EmployeeName", getPreferenceManager().getUserName());
        values.put("EmployeeId", getPreferenceManager().getEmployeeId());
        getContentResolver().insert(MilapProvider.CONTENT_URI, values);
    }

    public void onClickRetrieveEmployees(){
        // Queries every row of the provider with no projection, filter or sort order.
        Cursor c = managedQuery(MilapProvider.CONTENT_URI, null, null, null, null);

        // Shows one toast per row with the auto id, name and employee id. An empty table shows
        // nothing.
        if (c.moveToFirst()) {
            do{
                Toast.makeText(this,
                        c.getString(c.getColumnIndex("_autoId")) +
                                ", " +  c.getString(c.getColumnIndex("EmployeeName")) +
                                ", " + c.getString(c.getColumnIndex("EmployeeId")),
                        Toast.LENGTH_SHORT).show();
            } while (c.moveToNext());
        }
    }
}
