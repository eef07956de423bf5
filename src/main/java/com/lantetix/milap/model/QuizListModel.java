package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for the Data
 *
 */
public class QuizListModel {
    @SerializedName("Employee_ID")
    private String Employee_ID;

    /**
     * The setter's comment calls this a quiz ID, but it is sent under the plain key ID, not
     * Quiz_ID.
     */
    @SerializedName("ID")
    private String ID;

    /**
     * Getting the Emp ID
     */
    public String getEmployee_ID() {
        return Employee_ID;
    }

    /**
     * Employee ID
     *
     * @param employee_ID EmpID
     */
    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    /**
     * Getting the Quiz ID
     *
     * @return - value of ID
     */
    public String getID() {
        return ID;
    }

    /**
     * Setting the quiz ID val
     *
     * @param iD - QuizID
     */
    public void setID(String iD) {
        ID = iD;
    }
}
