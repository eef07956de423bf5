/*
 * Holds a single employee identifier that Gson reads and writes under the JSON key Employee_ID.
 */
package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

public class GeBaseModel {
    @SerializedName("Employee_ID")
    private String Employee_ID;

    public String getEmployee_ID() {
        return Employee_ID;
    }

    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }
}
