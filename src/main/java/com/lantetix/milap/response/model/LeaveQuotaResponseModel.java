/*
 * Holds one leave balance row from JSON, with employee ID, leave type ID and code, and two balance
 * figures, all kept as Strings with plain accessors.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveQuotaResponseModel {

    @SerializedName("Employee_ID")
    @Expose
    private String employeeID;

    @SerializedName("Leave_Type_ID")
    @Expose
    private String leaveTypeID;

    /**
     * The key "Leave_COde" must keep this exact casing, because Gson's name matching is
     * case-sensitive and the leave list model uses "Leave_CODE" instead.
     */
    @SerializedName("Leave_COde")
    @Expose
    private String leaveCOde;

    /**
     * Balance and Current_Balance are separate keys stored as text, so comparing or summing them
     * requires parsing first.
     */
    @SerializedName("Balance")
    @Expose
    private String balance;

    @SerializedName("Current_Balance")
    @Expose
    private String currentBalance;

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getLeaveTypeID() {
        return leaveTypeID;
    }

    public void setLeaveTypeID(String leaveTypeID) {
        this.leaveTypeID = leaveTypeID;
    }

    public String getLeaveCOde() {
        return leaveCOde;
    }

    public void setLeaveCOde(String leaveCOde) {
        this.leaveCOde = leaveCOde;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

}
