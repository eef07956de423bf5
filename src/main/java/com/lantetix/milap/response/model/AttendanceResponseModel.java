package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One attendance entry of a day. AttnDate is in AppConstant.DATE_FORMAT_SERVER.
 */
public class AttendanceResponseModel {

    @SerializedName("AttnDate")
    private String AttnDate;

    @SerializedName("Status")
    private String Status;

    @SerializedName("ShiftCode")
    private String ShiftCode;

    @SerializedName("InTime")
    private String InTime;

    @SerializedName("OutTime")
    private String OutTime;

    @SerializedName("WorkedHour")
    private String WorkedHour;

    public String getAttnDate() {
        return AttnDate;
    }

    public String getStatus() {
        return Status;
    }

    public String getShiftCode() {
        return ShiftCode;
    }

    public String getInTime() {
        return InTime;
    }

    public String getOutTime() {
        return OutTime;
    }

    public String getWorkedHour() {
        return WorkedHour;
    }
}
