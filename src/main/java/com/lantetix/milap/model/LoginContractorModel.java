package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for the contractor Login
 */
public class LoginContractorModel {

    /**
     * Login_ID takes the place of the Employee_ID key used by LoginModel, so the two login bodies
     * are not interchangeable.
     */
    @SerializedName("Login_ID")
    private String Login_ID;

    /**
     * The password is held exactly as set and written under the Password key. Nothing here masks
     * it or clears it after use.
     */
    @SerializedName("Password")
    private String Password;

    @SerializedName("AppName")
    private String AppName;

    /**
     * Getting Login ID
     *
     * @return - Value of Login
     */
    public String getLogin_ID() {
        return Login_ID;
    }

    /**
     * Setting the login ID
     *
     * @param login_ID - Login
     */
    public void setLogin_ID(String login_ID) {
        Login_ID = login_ID;
    }

    /**
     * Getting Password
     *
     * @return - Value of Password
     */
    public String getPassword() {
        return Password;
    }

    /**
     * Setting the Password
     *
     * @param password - Password
     */
    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Getting App Name
     *
     * @return - App name
     */
    public String getAppName() {
        return AppName;
    }

    /**
     * Setting the App Name
     *
     * @param appName - App
     */
    public void setAppName(String appName) {
        AppName = appName;
    }
}
