/*
 * Holds one leave-type record parsed by Gson. Each of the four String fields is filled from the
 * JSON key named in its @SerializedName, not from the Java field name, so a field can be renamed
 * freely but changing an annotation value breaks the mapping. The class has no logic: its getters
 * and setters only read and write these fields.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveTypeResponseModel {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("LeaveTypeId")
    @Expose
    private String leaveTypeId;
    @SerializedName("Leavetype")
    @Expose
    private String leavetype;
    @SerializedName("Leave_Allotment_Req_ID")
    @Expose
    private String leaveAllotmentReqID;

    /**
     *
     * @return
     * The iD
     */
    public String getID() {
        return iD;
    }

    /**
     *
     * @param iD
     * The ID
     */
    public void setID(String iD) {
        this.iD = iD;
    }

    /**
     *
     * @return
     * The leaveTypeId
     */
    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    /**
     *
     * @param leaveTypeId
     * The LeaveTypeId
     */
    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    /**
     *
     * @return
     * The leavetype
     */
    public String getLeavetype() {
        return leavetype;
    }

    /**
     *
     * @param leavetype
     * The Leavetype
     */
    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }

    /**
     *
     * @return
     * The leaveAllotmentReqID
     */
    public String getLeaveAllotmentReqID() {
        return leaveAllotmentReqID;
    }

    /**
     *
     * @param leaveAllotmentReqID
     * The Leave_Allotment_Req_ID
     */
    public void setLeaveAllotmentReqID(String leaveAllotmentReqID) {
        this.leaveAllotmentReqID = leaveAllotmentReqID;
    }
}
