package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a leave application; the dates are in AppConstant.DATE_FORMAT_SERVER.
 */
public class LeaveApplyModel {

    @SerializedName("Employee_ID")
    private String EmployeeID;

    @SerializedName("Leave_Type")
    private String LeaveType;

    @SerializedName("From_Date")
    private String FromDate;

    @SerializedName("To_Date")
    private String ToDate;

    @SerializedName("Remarks")
    private String Remarks;

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
