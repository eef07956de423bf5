package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the plain list calls: who asks, from which platform, for which status.
 */
public class BaseModel {

    @SerializedName("Employee_ID")
    private String EmployeeID;

    @SerializedName("Platform")
    private String Platform;

    @SerializedName("Status")
    private String Status;

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
