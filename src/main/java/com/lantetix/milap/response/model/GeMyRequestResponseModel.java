/*
 * Holds one request record as read from JSON: the employees it is for and by, its type, pass date
 * and time, reason, approval state and audit fields. Each field binds to its @SerializedName key
 * and carries @Expose, so it is kept when Gson is set to ignore unannotated fields. PassDate,
 * PassTime and Created_Date are primitive longs, while every other value, including Updated_Date
 * and the actual in and out times, is a String. The two kinds of timestamp therefore need
 * different handling by callers. The accessors pass values in and out unchanged.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeMyRequestResponseModel {

    @SerializedName("ID")
    @Expose
    private String iD;

    @SerializedName("Employee_Type")
    @Expose
    private String employeeType;

    @SerializedName("Employee_Name")
    @Expose
    private String employeeName;

    /**
     * Request_For_EmpID and Request_By_EmpID are separate keys, so one record holds two employee
     * identifiers that may differ.
     */
    @SerializedName("Request_For_EmpID")
    @Expose
    private String requestForEmpID;

    @SerializedName("Request_By_EmpID")
    @Expose
    private String requestByEmpID;

    @SerializedName("Request_Type")
    @Expose
    private String requestType;

    /**
     * Because this is a primitive long, a missing "PassDate" key leaves 0, not null, so 0 cannot
     * be told apart from an absent value. A non-numeric string here makes Gson reject the whole
     * record.
     */
    @SerializedName("PassDate")
    @Expose
    private long passDate;

    /**
     * This is held as a long separate from PassDate, and how the two combine is left to the
     * caller.
     */
    @SerializedName("PassTime")
    @Expose
    private long passTime;

    /**
     * Kept as text, so any numeric use needs parsing by the caller.
     */
    @SerializedName("Exit_for_Hours")
    @Expose
    private String exitForHours;

    @SerializedName("Reason")
    @Expose
    private String reason;

    @SerializedName("Remark")
    @Expose
    private String remark;

    @SerializedName("Approval_By")
    @Expose
    private String approvalBy;

    /**
     * Status arrives as text and is not checked against any fixed set of values here.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Approver_Remark")
    @Expose
    private String approverRemark;

    /**
     * Actual_IN_DateTime and Actual_OUT_DateTime are strings, unlike PassDate, so the long parsing
     * rules above do not apply to them.
     */
    @SerializedName("Actual_IN_DateTime")
    @Expose
    private String actualINDateTime;

    @SerializedName("Actual_OUT_DateTime")
    @Expose
    private String actualOUTDateTime;

    @SerializedName("Created_By")
    @Expose
    private String createdBy;

    /**
     * Like PassDate, this is a primitive long that reads as 0 when the key is absent.
     */
    @SerializedName("Created_Date")
    @Expose
    private long createdDate;

    @SerializedName("Updated_By")
    @Expose
    private String updatedBy;

    /**
     * Updated_Date is a String while Created_Date is a long, so code comparing creation and update
     * times must convert one of them first.
     */
    @SerializedName("Updated_Date")
    @Expose
    private String updatedDate;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getRequestForEmpID() {
        return requestForEmpID;
    }

    public void setRequestForEmpID(String requestForEmpID) {
        this.requestForEmpID = requestForEmpID;
    }

    public String getRequestByEmpID() {
        return requestByEmpID;
    }

    public void setRequestByEmpID(String requestByEmpID) {
        this.requestByEmpID = requestByEmpID;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Returns 0 for a record whose JSON had no PassDate key.
     */
    public long getPassDate() {
        return passDate;
    }

    public void setPassDate(long passDate) {
        this.passDate = passDate;
    }

    public long getPassTime() {
        return passTime;
    }

    public void setPassTime(long passTime) {
        this.passTime = passTime;
    }

    public String getExitForHours() {
        return exitForHours;
    }

    public void setExitForHours(String exitForHours) {
        this.exitForHours = exitForHours;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApprovalBy() {
        return approvalBy;
    }

    public void setApprovalBy(String approvalBy) {
        this.approvalBy = approvalBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApproverRemark() {
        return approverRemark;
    }

    public void setApproverRemark(String approverRemark) {
        this.approverRemark = approverRemark;
    }

    public String getActualINDateTime() {
        return actualINDateTime;
    }

    public void setActualINDateTime(String actualINDateTime) {
        this.actualINDateTime = actualINDateTime;
    }

    public String getActualOUTDateTime() {
        return actualOUTDateTime;
    }

    public void setActualOUTDateTime(String actualOUTDateTime) {
        this.actualOUTDateTime = actualOUTDateTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
