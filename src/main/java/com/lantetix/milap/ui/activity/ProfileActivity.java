/*
 * Shows the signed-in employee's profile by fetching it from the server, caching it in a local
 * user table, and drawing the screen from that cache. onCreate wires the views and sends the
 * profile request. On request code 106, a successful reply replaces the cached row. setUserData
 * then reads the row back, copies name, mobile and picture URL into preferences, and fills the
 * views. onResume also calls setUserData, so the screen redraws from the cache each time it
 * returns to the foreground. Errors and cancellations are ignored, so whatever is cached stays on
 * screen.
 */
package com.lantetix.milap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.database.DatabaseHelper;
import com.lantetix.milap.database.tables.UserTable;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.UserProfileResponse;
import com.lantetix.milap.response.model.UserProfileResponseModel;
import com.lantetix.milap.utils.MyAnalytics;
import com.lantetix.milap.utils.Utility;

/**
 * User profile details.
 * User profile view contain user Profile pic, Employee name, Employee ID, EmpMobile, EmpGender,
 * EmpEmail, EmpDepartment, EmpDesignation, EmpCategory.
 */
public class ProfileActivity extends BaseActivity implements ServiceCallBacks {

    /**
     * TAG.
     */
    private static final String TAG = "ProfileActivity";
    /**
     * DatabaseHelper.
     */
    private DatabaseHelper databaseHelper;
    /**
     * ImageView and TextView.
     */
    ImageView imgUserProfile, imgEditMobile;
    TextView txtUserName, txtMobileNumber, txtGender, txtEmailId,
            txtDepartment, txtDesignation, txtCategory, txtUserId;

    /**
     * On OnCreate initialization UI Widget and call Profile API.
     * @param savedInstanceState implements onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        MyAnalytics.trackScreenView(TAG);

        // init must come first because the response handler and setUserData both use
        // databaseHelper and the view fields it assigns.
        init();
        callProfileAPI();
    }

    /**
     * Designed UI setUserdata.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This runs right after onCreate too, so cached data appears before the profile request
        // answers.
        setUserData();
    }

    /**
     * Getting Database Instance and Initialization UI widget.
     */
    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Profile");
        databaseHelper = DatabaseHelper.getInstance(this);

        imgUserProfile = (ImageView) findViewById(R.id.img_user_profile);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtUserId = (TextView) findViewById(R.id.txt_user_id);
        txtMobileNumber = (TextView) findViewById(R.id.txt_mobile_number);
        imgEditMobile = (ImageView) findViewById(R.id.img_edit_mobile);
        txtGender = (TextView) findViewById(R.id.txt_gender);
        txtEmailId = (TextView) findViewById(R.id.txt_email_id);
        txtDepartment = (TextView) findViewById(R.id.txt_department);
        txtDesignation = (TextView) findViewById(R.id.txt_designation);
        txtCategory = (TextView) findViewById(R.id.txt_category);

        // Tapping the number opens the mobile-update screen; when the user comes back, onResume
        // redraws from the cache.
        txtMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileActivity.this, UpdateMobileActivity.class));
            }
        });
    }

    private void callProfileAPI() {
        BaseModel baseModel = new BaseModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        // Unlike the category and story requests, this one also sends an "Active" status with the
        // employee id and platform.
        baseModel.setStatus("Active");
        new ServiceManager(this, this).getProfileAPI(baseModel);
    }

    @Override
    public void onRequestComplete(Object responseObj, int requestCode) {
        // 106 marks the profile request; replies with any other request code are ignored.
        if(requestCode == 106) {
            UserProfileResponse response = new Gson().fromJson(responseObj.toString(), UserProfileResponse.class);
            if(response.getResponse().isSuccess()) {
                // Clearing before inserting keeps exactly one row, taken from the first element of
                // the data list; an unsuccessful reply leaves the old row in place.
                UserTable.clearTable(databaseHelper);
                UserTable.insertData(response.getData().get(0), databaseHelper);
            }
            // Runs on failure too, so the screen is redrawn from whatever is still cached.
            setUserData();
        }
    }

    /**
     * Setting user Data.
     */
    private void setUserData() {
        UserProfileResponseModel user = UserTable.getUserData(databaseHelper);
        // With no cached row nothing is set, and the views keep their layout defaults.
        if (user == null) {
            return;
        }
        // Name, mobile and picture URL are written to preferences first, and the views below read
        // them back from there rather than from the row.
        getPreferenceManager().setUserName(user.getEmployeeName());
        getPreferenceManager().setMobileNumber(user.getMobileNumber());
        getPreferenceManager().setUserProfilePicUrl(user.getProfilePic());
        txtUserName.setText(getPreferenceManager().getUserName());
        // The employee id comes from preferences, not from the fetched profile row.
        txtUserId.setText(getPreferenceManager().getEmployeeId());
        Utility.loadUserCircleImage(getPreferenceManager().getUserProfilePicUrl(), imgUserProfile);
        txtMobileNumber.setText(getPreferenceManager().getMobileNumber());
        txtCategory.setText(user.getCategoryName());
        txtEmailId.setText(user.getEmailID());
        txtGender.setText(user.getGender());
        txtDepartment.setText(user.getEmpDpt());
        txtDesignation.setText(user.getEmpDsg());
    }

    /**
     * onError is ignored.
     * @param error onError listener.
     * @param requestCode requestCode.
     */
    @Override
    public void onError(String error, int requestCode) {

    }

    /**
     * onRequestCancel is ignored.
     * @param error onRequestCancel Error.
     * @param requestCode requestCode.
     */
    @Override
    public void onRequestCancel(String error, int requestCode) {

    }
}
