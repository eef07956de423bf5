package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * The one-time password the server sent to the mobile number.
 */
public class OtpResponseModel {

    @SerializedName("Otp")
    private String Otp;

    public String getOtp() {
        return Otp;
    }
}
