package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Attendance Model class
 *
 */
public class AttendanceModel {

    ///EmpID Selection
    @SerializedName("Employee_ID")
    private String Employee_ID;

    /**
     * Month and Year are kept as strings, so nothing here checks their range or format. Whatever
     * the caller sets is sent unchanged.
     */
    @SerializedName("Month")
    private String Month;

    @SerializedName("Year")
    private String Year;

    /**
     * Getting Emp ID
     *
     * @return Get EmpID
     */

    public String getEmployee_ID() {
        return Employee_ID;
    }

    /**
     * Setting Emp ID
     *
     * @param employee_ID - EmployeeID
     */
    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    /**
     * Returns null if the month was never set.
     */
    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }
}
