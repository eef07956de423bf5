package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One birthday row. Wish_status counts the wishes already sent; today is set on the device only,
 * for the rows of the today list.
 */
public class BirthdayResponseModel {

    @SerializedName("EmployeeID")
    private String EmployeeID;

    @SerializedName("EmployeeName")
    private String EmployeeName;

    @SerializedName("DOB")
    private String DOB;

    @SerializedName("Wish_status")
    private int Wish_status;

    private boolean today;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getDOB() {
        return DOB;
    }

    public int getWish_status() {
        return Wish_status;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
