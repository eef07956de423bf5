package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for the request model
 *
 */
public class GeNewRequestModel {

    /**
     * Each field sits beside its own accessors rather than at the top. The key sent is fixed by
     * each SerializedName string, not by the field or getter name.
     */
    @SerializedName("Employee_Type")
    private String Employee_Type;


    /**
     * Getting the value of Employee Type
     *
     * @return - Employee
     */
    public String getEmployee_Type() {
        return Employee_Type;
    }

    /**
     * Setting the value of Employee Type
     *
     * @param employee_Type - Employee Type
     */
    public void setEmployee_Type(String employee_Type) {
        Employee_Type = employee_Type;
    }

    /**
     * Request_For_EmpID and Request_By_EmpID are set independently; nothing here copies one into
     * the other.
     */
    @SerializedName("Request_For_EmpID")
    private String Request_For_EmpID;


    /**
     * Getting the Request_For_EmpID
     *
     * @return - value of ID
     */
    public String getRequest_For_EmpID() {
        return Request_For_EmpID;
    }

    /**
     * setting the requestforEmpID
     *
     * @param request_For_EmpID - EmpID
     */
    public void setRequest_For_EmpID(String request_For_EmpID) {
        Request_For_EmpID = request_For_EmpID;
    }

    @SerializedName("Request_By_EmpID")
    private String Request_By_EmpID;

    /**
     * Getting the EmpID for Request
     *
     * @return - value of RequestByEmpID
     */
    public String getRequest_By_EmpID() {
        return Request_By_EmpID;
    }

    /**
     * Setting the Request ID
     *
     * @param request_By_EmpID - EmpID
     */
    public void setRequest_By_EmpID(String request_By_EmpID) {
        Request_By_EmpID = request_By_EmpID;
    }

    @SerializedName("Request_Type")
    private String Request_Type;

    /**
     * Getting the Request Type
     *
     * @return - value of request_type
     */
    public String getRequest_Type() {
        return Request_Type;
    }

    /**
     * Setting the value of Request Type
     *
     * @param request_Type - type
     */
    public void setRequest_Type(String request_Type) {
        Request_Type = request_Type;
    }

    /**
     * PassDate and PassTime are plain strings, so no date or time parsing or checking happens
     * here. The server sees exactly the text that was set.
     */
    @SerializedName("PassDate")
    private String PassDate;

    /**
     * getting the PassDate
     *
     * @return - pass date value
     */
    public String getPassDate() {
        return PassDate;
    }

    /**
     * Setting the PassDate
     *
     * @param passDate Value string
     */
    public void setPassDate(String passDate) {
        PassDate = passDate;
    }

    @SerializedName("PassTime")
    private String PassTime;

    /**
     * Getting the PassTime
     *
     * @return - string
     */
    public String getPassTime() {
        return PassTime;
    }

    /**
     * Setting the pass time
     *
     * @param passTime - Time
     */
    public void setPassTime(String passTime) {
        PassTime = passTime;
    }

    @SerializedName("Reason")
    private String Reason;

    /**
     * Getting the Reason
     *
     * @return - Reason Value
     */
    public String getReason() {
        return Reason;
    }

    /**
     * Setting the reason value
     *
     * @param reason - Reason
     */
    public void setReason(String reason) {
        Reason = reason;
    }

    @SerializedName("GateName")
    private String GateName;

    /**
     * Getting the Gatename
     *
     * @return - gate name
     */
    public String getGateName() {
        return GateName;
    }

    /**
     * Setting the Gatename
     *
     * @param gateName - gate name
     */
    public void setGateName(String gateName) {
        GateName = gateName;
    }

    /**
     * Any field left unset stays null. With Gson's default settings, a null field is left out of
     * the JSON entirely rather than sent as null.
     */
    @SerializedName("Remark")
    private String Remark;

    /**
     * Getting the remark val
     *
     * @return - Remark
     */
    public String getRemark() {
        return Remark;
    }

    /**
     * Setting the remark
     *
     * @param remark Remark msg
     */
    public void setRemark(String remark) {
        Remark = remark;
    }

    @SerializedName("Approval_By")
    private String Approval_By;

    /**
     * Getting the value
     *
     * @return - Approval By
     */
    public String getApproval_By() {
        return Approval_By;
    }

    /**
     * Setting the approval by
     *
     * @param approval_By - By
     */
    public void setApproval_By(String approval_By) {
        Approval_By = approval_By;
    }

    @SerializedName("Created_By")
    private String Created_By;

    /**
     * Getting the created By
     *
     * @return - Value of created by
     */
    public String getCreated_By() {
        return Created_By;
    }

    /**
     * Setting the create by
     *
     * @param created_By - By Value
     */
    public void setCreated_By(String created_By) {
        Created_By = created_By;
    }

    /**
     * Exit_for_Hours is also a string, so a value such as 2 goes out as the JSON string "2", not
     * as a number.
     */
    @SerializedName("Exit_for_Hours")
    private String Exit_for_Hours;

    /**
     * Getting the value of Exit for Hours
     *
     * @return - Exit for
     */
    public String getExit_for_Hours() {
        return Exit_for_Hours;
    }

    /**
     * Setting the Exit for Hours
     *
     * @param exit_for_Hours - Exit Hour
     */
    public void setExit_for_Hours(String exit_for_Hours) {
        Exit_for_Hours = exit_for_Hours;
    }
}
