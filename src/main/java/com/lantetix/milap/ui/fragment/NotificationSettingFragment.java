/*
 * Shows three switches bound to notification preferences, plus a row that fires a test
 * notification. Each toggle writes its value straight to the preference manager. The master switch
 * also reruns updateUI, which reloads all three switches from preferences and enables sound and
 * vibration only while notifications are on. The test row does nothing while notifications are
 * off.
 */
package com.lantetix.milap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.lantetix.milap.R;
import com.lantetix.milap.gcm.NotificationDataModel;
import com.lantetix.milap.gcm.NotificationHelper;

public class NotificationSettingFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private SwitchCompat swhNotification;
    private SwitchCompat swhSound;
    private SwitchCompat swhVibrate;

    public static NotificationSettingFragment newInstance() {
        return new NotificationSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swhSound = view.findViewById(R.id.toggle_sound);
        swhSound.setOnCheckedChangeListener(this);

        swhVibrate = view.findViewById(R.id.toggle_vibration);
        swhVibrate.setOnCheckedChangeListener(this);

        swhNotification = view.findViewById(R.id.toggle_notification);
        swhNotification.setOnCheckedChangeListener(this);

        view.findViewById(R.id.ll_test_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendTestNotification();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners are already attached, so any setChecked here that changes a switch's state
        // writes the same value back to preferences. CompoundButton does not notify when the state
        // is unchanged, which keeps the toggle_notification case from recursing endlessly.
        updateUI();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.toggle_notification:
                getPreferenceManager().setNotificationEnableStatus(isChecked);
                // Refreshing here enables or disables the sound and vibration switches right away
                // to match the new master value.
                updateUI();
                break;

            case R.id.toggle_sound:
                getPreferenceManager().setNotificationSoundStatus(isChecked);
                break;

            case R.id.toggle_vibration:
                getPreferenceManager().setNotificationVibrationStatus(isChecked);
                break;
        }

    }


    private void updateUI(){
        swhSound.setChecked(getPreferenceManager().isNotificationSoundEnable());
        swhVibrate.setChecked(getPreferenceManager().isNotificationVibrationEnable());
        swhNotification.setChecked(getPreferenceManager().isNotificationEnable());

        // The dependent switches are only disabled, not unchecked, so their stored sound and
        // vibration values survive while notifications are off.
        if(getPreferenceManager().isNotificationEnable()){
            swhSound.setEnabled(true);
            swhVibrate.setEnabled(true);
        }else{
            swhSound.setEnabled(false);
            swhVibrate.setEnabled(false);
        }
    }

    private void doSendTestNotification(){
        // The test message goes out only when the master notification preference is on.
        if(!getPreferenceManager().isNotificationEnable()){
            return;
        }
        // A new empty data model is passed, so the test message carries no notification payload.
        NotificationDataModel dataModel = new NotificationDataModel();
        NotificationHelper notificationHelper = new NotificationHelper(getContext(), dataModel);
        notificationHelper.sendTestMessage();
    }

}
