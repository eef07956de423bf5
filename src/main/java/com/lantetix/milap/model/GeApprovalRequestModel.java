package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for the Approval Request
 *
 */
public class GeApprovalRequestModel {
    /**
     * ID and Status are both free strings. Nothing here limits Status to particular values, so any
     * text set is sent.
     */
    @SerializedName("ID")
    private String ID;


    @SerializedName("Status")
    private String Status;

    /**
     * Getting the ID
     *
     * @return - ID
     */
    public String getID() {
        return ID;
    }

    /**
     * Setting the iD
     *
     * @param iD - id
     */
    public void setID(String iD) {
        ID = iD;
    }

    /**
     * getting the data of Status
     *
     * @return - Status
     */
    public String getStatus() {
        return Status;
    }

    /**
     * Setting the Status value
     *
     * @param status - Status
     */
    public void setStatus(String status) {
        Status = status;
    }
}
