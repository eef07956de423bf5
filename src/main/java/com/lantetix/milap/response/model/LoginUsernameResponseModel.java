package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * The employee found by the first login step.
 */
public class LoginUsernameResponseModel {

    @SerializedName("EmployeeName")
    private String EmployeeName;

    @SerializedName("ProfilePic")
    private String ProfilePic;

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getProfilePic() {
        return ProfilePic;
    }
}
