package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * The employee signed in by the second login step.
 */
public class LoginPasswordResponseModel {

    @SerializedName("EmployeeID")
    private String EmployeeID;

    @SerializedName("MobileNumber")
    private String MobileNumber;

    @SerializedName("EmployeeName")
    private String EmployeeName;

    @SerializedName("ProfilePic")
    private String ProfilePic;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getProfilePic() {
        return ProfilePic;
    }
}
