package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for saving the Leave Request By Me
 *
 */
public class LeaveRequestByMeModel {
    /**
     * Both keys are strings. An empty ID is still sent, while a null one is omitted under Gson's
     * defaults.
     */
    @SerializedName("Employee_ID")
    private String Employee_ID;
    @SerializedName("ID")
    private String ID;

    /**
     * Getting the Empl ID
     *
     * @return - values
     */
    public String getEmployee_ID() {
        return Employee_ID;
    }

    /**
     * Setting the empl ID
     *
     * @param employee_ID - value
     */
    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    /**
     * Getting the ID value
     *
     * @return - value
     */

    public String getID() {
        return ID;
    }

    /**
     * Setting the value
     *
     * @param iD - value
     */
    public void setID(String iD) {
        ID = iD;
    }

}
