/*
 * Holds one leave application as Gson reads it from JSON: the applicant, application number and
 * date, leave range, day count, leave code and two status values. Each field is bound by its
 * @SerializedName key and marked @Expose. Every field is a String, so dates, counts and statuses
 * reach callers as unparsed text. The accessors only store and return values.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveListResponseModel {

    @SerializedName("Employee_ID")
    @Expose
    private String employeeID;

    @SerializedName("Employee_Name")
    @Expose
    private String employeeName;

    @SerializedName("Application_No")
    @Expose
    private String applicationNo;

    /**
     * Application_Date, Leave_From_Date and Leave_To_Date are text in whatever format the reply
     * uses, and their order is not checked here.
     */
    @SerializedName("Application_Date")
    @Expose
    private String applicationDate;

    @SerializedName("Leave_From_Date")
    @Expose
    private String leaveFromDate;

    @SerializedName("Leave_To_Date")
    @Expose
    private String leaveToDate;

    /**
     * No_of_Days is a String; Gson also accepts a bare JSON number here and stores its text, so
     * callers must parse it before any arithmetic.
     */
    @SerializedName("No_of_Days")
    @Expose
    private String noOfDays;

    /**
     * Requested_Leave_Status and Hid_Request_Status come from two distinct keys and are kept
     * apart; neither is derived from the other.
     */
    @SerializedName("Requested_Leave_Status")
    @Expose
    private String requestedLeaveStatus;

    /**
     * The key here is "Leave_CODE" in capitals, whereas LeaveQuotaResponseModel reads
     * "Leave_COde"; Gson matches keys case-sensitively, so the two strings cannot be swapped.
     */
    @SerializedName("Leave_CODE")
    @Expose
    private String leaveCODE;

    @SerializedName("ID")
    @Expose
    private String iD;

    @SerializedName("Hid_Request_Status")
    @Expose
    private String hidRequestStatus;

    @SerializedName("Email_ID_Official")
    @Expose
    private String emailIDOfficial;

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getLeaveFromDate() {
        return leaveFromDate;
    }

    public void setLeaveFromDate(String leaveFromDate) {
        this.leaveFromDate = leaveFromDate;
    }

    public String getLeaveToDate() {
        return leaveToDate;
    }

    public void setLeaveToDate(String leaveToDate) {
        this.leaveToDate = leaveToDate;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(String noOfDays) {
        this.noOfDays = noOfDays;
    }

    public String getRequestedLeaveStatus() {
        return requestedLeaveStatus;
    }

    public void setRequestedLeaveStatus(String requestedLeaveStatus) {
        this.requestedLeaveStatus = requestedLeaveStatus;
    }

    public String getLeaveCODE() {
        return leaveCODE;
    }

    public void setLeaveCODE(String leaveCODE) {
        this.leaveCODE = leaveCODE;
    }

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getHidRequestStatus() {
        return hidRequestStatus;
    }

    public void setHidRequestStatus(String hidRequestStatus) {
        this.hidRequestStatus = hidRequestStatus;
    }

    public String getEmailIDOfficial() {
        return emailIDOfficial;
    }

    public void setEmailIDOfficial(String emailIDOfficial) {
        this.emailIDOfficial = emailIDOfficial;
    }
}
