package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for saving the Data
 *
 */
public class QuizHistoryModel {
    /**
     * Same two keys as QuizListModel and LeaveRequestByMeModel, Employee_ID and ID. Only the class
     * tells them apart.
     */
    @SerializedName("Employee_ID")
    private String Employee_ID;

    @SerializedName("ID")
    private String ID;

    /**
     * Getting the emp ID
     *
     * @return - value
     */

    public String getEmployee_ID() {
        return Employee_ID;
    }

    /**
     * setting the value of empID
     *
     * @param employee_ID - emp ID
     */
    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    /**
     * Getting the value of ID
     *
     * @return - Value of ID
     */
    public String getID() {
        return ID;
    }

    /**
     * setting the IDvalue
     *
     * @param iD - ID
     */
    public void setID(String iD) {
        ID = iD;
    }
}
