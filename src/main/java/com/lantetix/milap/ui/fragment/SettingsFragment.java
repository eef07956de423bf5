/*
 * Runs the settings screen: a profile row opens ProfileActivity, a logout row asks for
 * confirmation, a powered-by row opens a web page in an external viewer, and the user name comes
 * from preferences. NotificationSettingFragment is nested into the notification frame through the
 * child fragment manager. Confirming logout sends a server request, clears the stored session and
 * two database tables, then restarts the app at the splash screen on a fresh task. The server's
 * reply is only logged, so logout never waits for it or depends on it.
 */
package com.lantetix.milap.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.database.DatabaseHelper;
import com.lantetix.milap.database.tables.PublicTable;
import com.lantetix.milap.database.tables.UserTable;
import com.lantetix.milap.model.LogoutModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.BaseResponse;
import com.lantetix.milap.ui.activity.ProfileActivity;
import com.lantetix.milap.ui.activity.SplashActivity;
import com.lantetix.milap.utils.LogUtility;

public class SettingsFragment extends BaseFragment implements ServiceCallBacks {
    public static final String TAG = "SettingsFragment";

    LinearLayout llProfile;
    ImageView imgUserPic;
    TextView txtUserName;
    LinearLayout llLogout;
    LinearLayout llPowerBy;
    FrameLayout frameNotification;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llProfile = view.findViewById(R.id.ll_profile);
        imgUserPic = view.findViewById(R.id.img_user_pic);
        txtUserName = view.findViewById(R.id.txt_user_name);
        llLogout =  view.findViewById(R.id.ll_logout);
        llPowerBy =  view.findViewById(R.id.ll_power_by);

        llProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ProfileActivity.class);
                startActivity(i);
            }
        });

        llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        llPowerBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web URI hands the page to whatever app handles it, outside
                // this app's task flow.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://developer.example/"));
                startActivity(i);
            }
        });

        // The name is read once when the view is created, so a change made elsewhere shows only
        // after the view is rebuilt.
        txtUserName.setText(getPreferenceManager().getUserName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs once the views exist, so the frame_notification container is present when the
        // child transaction runs.
        loadNotificationSettingFragment();
    }

    private void loadNotificationSettingFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace instead of add keeps only one child in the frame, even when the child manager
        // has already restored one after recreation.
        ft.replace(R.id.frame_notification, new NotificationSettingFragment());
        // commit is asynchronous, so the child fragment appears on a later pass of the main
        // thread.
        ft.commit();
    }

    private void logout() {
        // setCancelable(false) means the dialog closes only through Yes or No; No simply dismisses
        // it.
        new AlertDialog.Builder(getContext()).setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request must be built first because it reads the GCM id from
                        // preferences, which setGcmId(null) wipes on the next lines.
                        logoutAPI();
                        getPreferenceManager().logout();
                        getPreferenceManager().setGcmId(null);
                        getPreferenceManager().setPreference(false);

                        DatabaseHelper db = DatabaseHelper.getInstance(getContext());
                        PublicTable.clearTable(db);
                        UserTable.clearTable(db);

                        Intent i = new Intent(getContext(), SplashActivity.class);
                        // NEW_TASK together with CLEAR_TASK discards the current task, so pressing
                        // Back from the splash screen cannot return to logged-in screens.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    private void logoutAPI() {
        // The body holds the employee id, the current GCM token and a fixed platform value; the
        // reply comes back to onRequestComplete under code 103.
        LogoutModel logoutModel = new LogoutModel();

        logoutModel.setPNo(getPreferenceManager().getEmployeeId());
        logoutModel.setGcmTokan(getPreferenceManager().getGcmId());
        logoutModel.setPlatfrom("Android");
        logoutModel.setApp_ID("");

        new ServiceManager(getContext(), this).logoutAPI(logoutModel);
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        // 103: logout request
        if (requestCode == 103) {
            // The outcome is only logged, and the screen does not change either way, since the
            // local logout has already gone ahead.
            BaseResponse baseResponse = new Gson().fromJson(response.toString(), BaseResponse.class);
            if (baseResponse.getResponse().isSuccess()) {
                LogUtility.printDebugMsg(TAG, "Logout successfully");
            } else {
                LogUtility.printDebugMsg(TAG, "Failed to Logout");
            }
        }
    }

    /**
     * Errors and cancels from the logout request are ignored, because the local session is cleared
     * regardless of the server's answer.
     */
    @Override
    public void onError(String message, int requestCode) {

    }

    @Override
    public void onRequestCancel(String message, int requestCode) {

    }
}
