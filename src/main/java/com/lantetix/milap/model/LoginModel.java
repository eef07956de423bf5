package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class For the Login Activity
 *
 */
public class LoginModel {
    /**
     * Sends only Employee_ID and Password; unlike LoginContractorModel, it has no AppName key.
     */
    @SerializedName("Employee_ID")
    private String Employee_ID;

    @SerializedName("Password")
    private String Password;

    /**
     * Getting the value of login ID
     *
     * @return - Empl ID
     */
    public String getEmployee_ID() {
        return Employee_ID;
    }

    /**
     * Setting the value of Login ID
     *
     * @param employee_ID - Empl ID
     */
    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    /**
     * Getting the password
     *
     * @return - Password
     */

    public String getPassword() {
        // Returns the password exactly as set, or null if it was never set.
        return Password;
    }

    /**
     * Setting up the password
     *
     * @param password - Password
     */
    public void setPassword(String password) {
        Password = password;
    }
}
