/*
 * Stores the app's session and settings values as key/value pairs in one private SharedPreferences
 * file, named by SHARE, which every instance of this class opens. Each value has its own short key
 * constant. A setter writes the value through a fresh editor and apply(), and the matching getter
 * reads it back with a fixed default when the key is absent. Because apply() updates the in-memory
 * map at once and writes to disk in the background, a getter called right after a setter sees the
 * new value. logout() clears every key in the file, so every getter falls back to its default.
 */
package com.lantetix.milap.prefrences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    /**
     * File name passed to getSharedPreferences. Renaming it would point every instance at a new,
     * empty file, and values stored under the old name would no longer be read.
     */
    private static final String SHARE = "V_MILAP";
    private Context context;
    private SharedPreferences preferences;
    /**
     * Shared by every setter. Each call replaces it with a new editor from edit(), so changes
     * staged by one setter never carry over into another.
     */
    private SharedPreferences.Editor editor;

    public PreferenceManager(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file private to this app. The same name yields the same
        // underlying store, so values written through one PreferenceManager are visible through
        // any other instance.
        preferences = this.context.getSharedPreferences(SHARE, Context.MODE_PRIVATE);
    }

    //preference
    private static final String PREFERENCE_SAVED = "pref3";

    /**
     * Stores the flag under PREFERENCE_SAVED. isPreferenceSaved returns false until this is called
     * with true, and returns false again after logout().
     */
    public void setPreference(boolean isLoginSaved) {
        editor = preferences.edit();
        editor.putBoolean(PREFERENCE_SAVED, isLoginSaved);
        editor.apply();
    }

    public boolean isPreferenceSaved() {
        return preferences.getBoolean(PREFERENCE_SAVED, false);
    }

    /**
     * The key strings are what is actually written to the file. Changing one leaves earlier values
     * unreachable, and its getter then returns its default as if nothing had been saved.
     */
    private static final String FIELD_GCM_TOKEN_ID = "d2";

    public void setGcmTokenId(String name) {
        editor = preferences.edit();
        editor.putString(FIELD_GCM_TOKEN_ID, name);
        editor.apply();
    }

    /**
     * Returns null when no token has been stored yet or after logout() has cleared the file.
     */
    public String getGcmTokenId() {
        return preferences.getString(FIELD_GCM_TOKEN_ID, null);
    }

    //authkey
    private static final String FIELD_AUTH_KEY = "u6";

    public String getAuthKey() {
        return preferences.getString(FIELD_AUTH_KEY, null);
    }

    /**
     * Overwrites any previous key. The value is readable through getAuthKey immediately, even
     * before the background disk write finishes.
     */
    public void setAuthKey(String authkey) {
        editor = preferences.edit();
        editor.putString(FIELD_AUTH_KEY, authkey);
        editor.apply();
    }


    //mobile number
    private static final String FIELD_MOBILE = "u2";

    public String getMobileNumber() {
        return preferences.getString(FIELD_MOBILE, null);
    }

    /**
     * Kept under its own key, independent of the employee id, user name and OTP values stored
     * nearby.
     */
    public void setMobileNumber(String mobileNumber) {
        editor = preferences.edit();
        editor.putString(FIELD_MOBILE, mobileNumber);
        editor.apply();
    }

    //userName
    private static final String FIELD_USER_NAME = "u3";

    public String getUserName() {
        return preferences.getString(FIELD_USER_NAME, null);
    }

    public void setUserName(String userName) {
        editor = preferences.edit();
        editor.putString(FIELD_USER_NAME, userName);
        editor.apply();
    }

    //user profile image
    private static final String FIELD_USER_PIC = "u5";

    public String getUserProfilePicUrl() {
        return preferences.getString(FIELD_USER_PIC, null);
    }

    public void setUserProfilePicUrl(String url) {
        editor = preferences.edit();
        editor.putString(FIELD_USER_PIC, url);
        editor.apply();
    }

    //employee id
    private static final String FIELD_EMPLOYEE_NO = "u1";

    public String getEmployeeId() {
        return preferences.getString(FIELD_EMPLOYEE_NO, null);
    }

    /**
     * Stored under FIELD_EMPLOYEE_NO. getEmployeeId returns null until this runs, and again after
     * logout().
     */
    public void setEmployeeId(String employeeId) {
        editor = preferences.edit();
        editor.putString(FIELD_EMPLOYEE_NO, employeeId);
        editor.apply();
    }

    private static final String FIELD_OTP = "d3";

    public String getOtp() {
        return preferences.getString(FIELD_OTP, null);
    }

    public void setOtp(String otp) {
        editor = preferences.edit();
        editor.putString(FIELD_OTP, otp);
        editor.apply();
    }

    //notification
    private static final String FIELD_FCM_ID = "d1";

    /**
     * Reads FIELD_FCM_ID, which is a separate key from FIELD_GCM_TOKEN_ID used by getGcmTokenId.
     * Values written through one pair of methods are not seen by the other pair.
     */
    public String getGcmId() {
        return preferences.getString(FIELD_FCM_ID, null);
    }

    public void setGcmId(String employeeId) {
        editor = preferences.edit();
        editor.putString(FIELD_FCM_ID, employeeId);
        editor.apply();
    }

    //current App version
    private static final String PROPERTY_APP_VERSION = "cc2";

    /**
     * Writes under PROPERTY_APP_VERSION. This key is distinct from
     * FIELD_APP_DATA_LASTED_APP_VERSION, which setAppDataLatestAppVersion uses.
     */
    public void setAppVersion(String app_version) {
        editor = preferences.edit();
        editor.putString(PROPERTY_APP_VERSION, app_version);
        editor.apply();
    }


    //notification on/off
    private static final String FIELD_NOTIFICATION = "n1";

    /**
     * Defaults to true, so notifications count as enabled until they are switched off, and again
     * after logout() removes the key.
     */
    public boolean isNotificationEnable() {
        return preferences.getBoolean(FIELD_NOTIFICATION, true);
    }

    public void setNotificationEnableStatus(boolean isNotifcationOn) {
        editor = preferences.edit();
        editor.putBoolean(FIELD_NOTIFICATION, isNotifcationOn);
        editor.apply();
    }

    //notification sound on/off
    private static final String FIELD_NOTIFICATION_SOUND = "n2";

    /**
     * Also defaults to true, and is stored independently of the main notification flag.
     */
    public boolean isNotificationSoundEnable() {
        return preferences.getBoolean(FIELD_NOTIFICATION_SOUND, true);
    }

    public void setNotificationSoundStatus(boolean isNotifcationSoundOn) {
        editor = preferences.edit();
        editor.putBoolean(FIELD_NOTIFICATION_SOUND, isNotifcationSoundOn);
        editor.apply();
    }

    //notification vibration on/off
    private static final String FIELD_NOTIFICATION_VIBRATION = "n3";

    /**
     * Defaults to true like the other two notification flags, and is kept under its own key.
     */
    public boolean isNotificationVibrationEnable() {
        return preferences.getBoolean(FIELD_NOTIFICATION_VIBRATION, true);
    }

    public void setNotificationVibrationStatus(boolean isNotifcationVibrationOn) {
        editor = preferences.edit();
        editor.putBoolean(FIELD_NOTIFICATION_VIBRATION, isNotifcationVibrationOn);
        editor.apply();
    }

    //get banner
    private static final String FIELD_BANNER = "o1";

    public String getBanner() {
        return preferences.getString(FIELD_BANNER, null);
    }

    public void setBanner(String banner) {
        editor = preferences.edit();
        editor.putString(FIELD_BANNER, banner);
        editor.apply();
    }

    //app index
    private static final String FIELD_APP_INDEX = "o2";

    public String getAppIndex() {
        return preferences.getString(FIELD_APP_INDEX, null);
    }

    public void setAppIndex(String appIndex) {
        editor = preferences.edit();
        editor.putString(FIELD_APP_INDEX, appIndex);
        editor.apply();
    }

    //app data latest app version
    private static final String FIELD_APP_DATA_LASTED_APP_VERSION = "ad1";

    /**
     * Unlike the other string getters, this one defaults to the empty string rather than null.
     * Before a value is saved, or after logout(), it therefore returns "".
     */
    public String getAppDataLatestAppVersion() {
        return preferences.getString(FIELD_APP_DATA_LASTED_APP_VERSION, "");
    }

    public void setAppDataLatestAppVersion(String appDataLatestAppVersion) {
        editor = preferences.edit();
        editor.putString(FIELD_APP_DATA_LASTED_APP_VERSION, appDataLatestAppVersion);
        editor.apply();
    }

    //app data update type
    private static final String FIELD_APP_DATA_UPDATE_TYPE = "ad2";

    public String getAppDataUpdateType() {
        return preferences.getString(FIELD_APP_DATA_UPDATE_TYPE, null);
    }

    public void setAppDataUpdateType(String appDataUpdateType) {
        editor = preferences.edit();
        editor.putString(FIELD_APP_DATA_UPDATE_TYPE, appDataUpdateType);
        editor.apply();
    }

    //app data update message
    private static final String FIELD_APP_DATA_UPDATE_MESSAGE = "ad3";

    public String getAppDataUpdateMessage() {
        return preferences.getString(FIELD_APP_DATA_UPDATE_MESSAGE, null);
    }

    public void setAppDataUpdateMessage(String appDataUpdateMessage) {
        editor = preferences.edit();
        editor.putString(FIELD_APP_DATA_UPDATE_MESSAGE, appDataUpdateMessage);
        editor.apply();
    }

    //base url main
    private static final String FIELD_URL_MAIN = "ad4";

    /**
     * Returns null until setBaseUrlMain has stored a value, or after logout(). The gate entry/exit
     * and quiz URLs are kept separately under their own keys.
     */
    public String getBaseUrlMain() {
        return preferences.getString(FIELD_URL_MAIN, null);
    }

    public void setBaseUrlMain(String url) {
        editor = preferences.edit();
        editor.putString(FIELD_URL_MAIN, url);
        editor.apply();
    }

    //base url GateEntryExit
    private static final String FIELD_URL_GATE_ENTRY_EXIT = "ad5";

    public String getBaseUrlGateEntryExit() {
        return preferences.getString(FIELD_URL_GATE_ENTRY_EXIT, null);
    }

    public void setBaseUrlGateEntryExit(String url) {
        editor = preferences.edit();
        editor.putString(FIELD_URL_GATE_ENTRY_EXIT, url);
        editor.apply();
    }

    //base url Quiz
    private static final String FIELD_URL_QUIZ = "ad6";

    public String getBaseUrlQuiz() {
        return preferences.getString(FIELD_URL_QUIZ, null);
    }

    public void setBaseUrlQuiz(String url) {
        editor = preferences.edit();
        editor.putString(FIELD_URL_QUIZ, url);
        editor.apply();
    }

    //logout employee
    public void logout() {
        // clear() removes every key in the file, not only login data. After this, the notification
        // flags read true, the saved flag reads false, and the strings read null, or "" for the
        // latest app version.
        editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

}
