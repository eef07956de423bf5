package com.lantetix.milap.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.model.AppDataModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.AppDataResponse;
import com.lantetix.milap.response.model.AppBaseUrlResponseModel;

/**
 * Main Splash Screen and App Icon shown on Device.
 * This screen also calls "AppData API" and check if it first time or not.
 * After setting data it Redirects to Main Screen or Login Screen.
 */

public class SplashActivity extends BaseActivity implements ServiceCallBacks {
    /**
     * TAG.
     */
    private String TAG = SplashActivity.class.getSimpleName();

    /**
     *  setting splash screen timer(intervaltime)
     */
    private static final int INTERVAL_TIME = 1500;
    /**
     * FirstTime -boolean variable.
     */
    private boolean isFirstTime = false;

    /**
     * On OnCreate sets Splash Screen Activity and call validateBaseURL().
     * @param savedInstanceState Implements onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        validateBaseURL();
    }

    /**
     * if base urls are already saved, call AppData API and redirect after the timer.
     * otherwise first time call AppData API and redirect when it succeeds, or offer a retry.
     */
    private void validateBaseURL() {
        if (isValidBaseURL()) {
            isFirstTime = false;
            callAppDataAPI();
            startTimer();
        } else {
            isFirstTime = true;
            callAppDataAPI();
        }
    }

    /**
     * Checks whether all base urls are saved.
     * @return returning Boolean.
     */
    private boolean isValidBaseURL(){
        return !(getPreferenceManager().getBaseUrlMain() == null
                || getPreferenceManager().getBaseUrlGateEntryExit() == null
                || getPreferenceManager().getBaseUrlQuiz() == null);
    }

    /**
     * Splash screen timer.
     */
    private void startTimer() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLoginStatus();
            }
        }, INTERVAL_TIME);
    }

    /**
     * Checking User is already saved or not.
     * if PreferenceManage Saved Redirected for MainActivity screen ,
     * otherwise redirected to LoginUsernameActivity.
     */
    private void checkLoginStatus() {
        if (getPreferenceManager().isPreferenceSaved()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginUsernameActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Call an AppData API.
     */
    private void callAppDataAPI() {
        AppDataModel model = new AppDataModel();
        model.setAppCode("V_MILAP");
        model.setAppPlatform("Android");
        new ServiceManager(this, this).appData(model);
    }

    /**
     * onResponse listener of Appdata API.
     * @param responseObj OnCallBack's  Response object.
     * @param requestCode RequestCode.
     */
    @Override
    public void onRequestComplete(Object responseObj, int requestCode) {
        if(requestCode == 0) {
            AppDataResponse response = new Gson().fromJson(responseObj.toString(), AppDataResponse.class);
            if (response.getResponse().isSuccess()) {
                getPreferenceManager().setAppDataUpdateType(response.getData().getUpdateType());
                getPreferenceManager().setAppDataUpdateMessage(response.getData().getUpdateMessage());
                getPreferenceManager().setAppDataLatestAppVersion(response.getData().getLatestVersion());

                for (AppBaseUrlResponseModel appUrl : response.getBase_Url()) {
                    if (appUrl.getUrlName().equalsIgnoreCase("main_url")) {
                        getPreferenceManager().setBaseUrlMain(appUrl.getBaseURL());
                    } else if (appUrl.getUrlName().equalsIgnoreCase("gate_entry_exit_url")) {
                        getPreferenceManager().setBaseUrlGateEntryExit(appUrl.getBaseURL());
                    } else if (appUrl.getUrlName().equalsIgnoreCase("quiz_url")) {
                        getPreferenceManager().setBaseUrlQuiz(appUrl.getBaseURL());
                    }
                }
                if(isFirstTime) {
                    checkLoginStatus();
                }
            } else if (isFirstTime) {
                alertDialog(response.getResponse().getMessage());
            }
        }
    }

    /**
     * onError call back of AppData API.
     * @param error Error message.
     * @param requestCode RequestCode.
     */
    @Override
    public void onError(String error, int requestCode) {
        if(isFirstTime) {
            alertDialog(error);
        }
    }

    /**
     * onRequestCancel call back of AppData API.
     * @param error Error message.
     * @param requestCode RequestCode.
     */
    @Override
    public void onRequestCancel(String error, int requestCode) {
        if(isFirstTime) {
            alertDialog(error);
        }
    }

    /**
     * Shows the error with a Retry button that calls the AppData API again.
     * @param message error message.
     */
    private void alertDialog(String message) {
        new AlertDialog.Builder(this).setTitle("Alert").setMessage(message).setCancelable(false).setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callAppDataAPI();
            }
        }).show();
    }
}
