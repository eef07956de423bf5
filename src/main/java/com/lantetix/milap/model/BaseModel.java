package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the plain list calls: who asks, from which platform, for which status. The OTP
 * and mobile number calls also carry the number and the OTP typed.
 */
public class BaseModel {

    @SerializedName("Employee_ID")
    private String EmployeeID;

    @SerializedName("Platform")
    private String Platform;

    @SerializedName("Status")
    private String Status;

    @SerializedName("MobileNo")
    private String MobileNo;

    @SerializedName("Otp")
    private String Otp;

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }
}
