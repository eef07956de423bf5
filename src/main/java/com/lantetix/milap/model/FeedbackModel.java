package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a feedback.
 */
public class FeedbackModel {

    @SerializedName("Employee_ID")
    private String EmployeeID;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Platform")
    private String Platform;

    @SerializedName("MobileNo")
    private String MobileNo;

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }
}
