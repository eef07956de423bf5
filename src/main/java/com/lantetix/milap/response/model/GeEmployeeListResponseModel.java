/*
 * Holds one entry of an employee list, mapping the JSON keys Employee_ID and Employee_Name to
 * string fields with plain accessors.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class GeEmployeeListResponseModel {
    /**
     * Gson leaves either field null when its key is missing.
     */
    @SerializedName("Employee_ID")
    private String Employee_ID;
    @SerializedName("Employee_Name")
    private String Employee_Name;

    public String getEmployee_ID() {
        return Employee_ID;
    }

    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    public String getEmployee_Name() {
        return Employee_Name;
    }

    public void setEmployee_Name(String employee_Name) {
        Employee_Name = employee_Name;
    }
}
