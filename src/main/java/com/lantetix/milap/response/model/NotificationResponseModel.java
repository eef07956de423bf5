/*
 * Represents one notification record deserialized with Gson. Most fields are plain Strings copied
 * from their JSON keys, but the two timestamp fields are java.util.Date, so Gson must convert
 * those values while parsing. There is no behaviour beyond field access, and no field is
 * validated.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class NotificationResponseModel {

    @SerializedName("ID")
    private String ID;
    @SerializedName("AppCode")
    private String AppCode;
    @SerializedName("UserID")
    private String UserID;
    @SerializedName("Platform")
    private String Platform;
    @SerializedName("SenderID")
    private String SenderID;
    @SerializedName("SenderName")
    private String SenderName;
    @SerializedName("DisplayStatus")
    private String DisplayStatus;
    @SerializedName("ImageURL")
    private String ImageURL;
    @SerializedName("Message")
    private String Message;
    @SerializedName("ActionType")
    private String ActionType;
    @SerializedName("ActionData")
    private String ActionData;
    /**
     * Priority comes as text, so ordering notifications by it needs a numeric conversion: as
     * Strings, "10" sorts before "9".
     */
    @SerializedName("Priority")
    private String Priority;
    /**
     * Gson builds this Date from the JSON value, and a missing key leaves it null. A string that
     * Gson's Date handling cannot parse makes the whole deserialization throw, not just this
     * field.
     */
    @SerializedName("NotificationDateTime")
    private Date NotificationDateTime;
    /**
     * The getter and setter keep the spelling "PuchID", and the annotation value must match the
     * server's key exactly for this field to be filled.
     */
    @SerializedName("PuchID")
    private String PuchID;
    @SerializedName("Status")
    private String Status;
    @SerializedName("StatusDateTime")
    private Date StatusDateTime;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String AppCode) {
        this.AppCode = AppCode;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String Platform) {
        this.Platform = Platform;
    }

    public String getSenderID() {
        return SenderID;
    }

    public void setSenderID(String SenderID) {
        this.SenderID = SenderID;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String SenderName) {
        this.SenderName = SenderName;
    }

    public String getDisplayStatus() {
        return DisplayStatus;
    }

    public void setDisplayStatus(String DisplayStatus) {
        this.DisplayStatus = DisplayStatus;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String ActionType) {
        this.ActionType = ActionType;
    }

    public String getActionData() {
        return ActionData;
    }

    public void setActionData(String ActionData) {
        this.ActionData = ActionData;
    }

    public String getPriority() {
        return Priority;
    }

    public void setPriority(String Priority) {
        this.Priority = Priority;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it also alters this model's
     * timestamp.
     */
    public Date getNotificationDateTime() {
        return NotificationDateTime;
    }

    public void setNotificationDateTime(Date NotificationDateTime) {
        this.NotificationDateTime = NotificationDateTime;
    }

    public String getPuchID() {
        return PuchID;
    }

    public void setPuchID(String PuchID) {
        this.PuchID = PuchID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * Like the other timestamp, the Date is returned and kept by reference, so a mutation on
     * either side is shared.
     */
    public Date getStatusDateTime() {
        return StatusDateTime;
    }

    public void setStatusDateTime(Date StatusDateTime) {
        this.StatusDateTime = StatusDateTime;
    }
}
