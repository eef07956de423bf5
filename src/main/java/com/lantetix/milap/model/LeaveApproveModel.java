package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of an approval or rejection of a leave request.
 */
public class LeaveApproveModel {

    @SerializedName("ID")
    private String ID;

    @SerializedName("Updated_By")
    private String UpdatedBy;

    @SerializedName("Status")
    private String Status;

    @SerializedName("Remarks")
    private String Remarks;

    public void setID(String iD) {
        ID = iD;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
