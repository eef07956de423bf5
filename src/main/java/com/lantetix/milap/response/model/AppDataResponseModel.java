/*
 * Holds one app record that Gson reads from JSON, with each field bound to the key in its
 * @SerializedName, such as "LatestVersion" or "UpdateType". Every value, including the version, is
 * kept as a String, and each accessor reads or writes its field with no checks or conversion.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class AppDataResponseModel {

    /**
     * Gson matches the JSON key through the annotation and is case-sensitive, so a field can be
     * renamed only if its annotation string stays exactly as the reply sends it.
     */
    @SerializedName("AppCode")
    private String AppCode;
    @SerializedName("AppName")
    private String AppName;
    @SerializedName("AppPlatform")
    private String AppPlatform;
    @SerializedName("GcmSenderId")
    private String GcmSenderId;
    @SerializedName("ID")
    private String ID;
    /**
     * The version is kept as text, so any comparison with a running version is left to the caller.
     */
    @SerializedName("LatestVersion")
    private String LatestVersion;
    @SerializedName("PackageName")
    private String PackageName;
    @SerializedName("UpdateMessage")
    private String UpdateMessage;
    @SerializedName("UpdateType")
    private String UpdateType;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        this.AppCode = appCode;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        this.AppName = appName;
    }

    public String getAppPlatform() {
        return AppPlatform;
    }

    public void setAppPlatform(String appPlatform) {
        this.AppPlatform = appPlatform;
    }

    public String getLatestVersion() {
        return LatestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.LatestVersion = latestVersion;
    }

    public String getUpdateType() {
        return UpdateType;
    }

    public void setUpdateType(String updateType) {
        this.UpdateType = updateType;
    }

    public String getUpdateMessage() {
        return UpdateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.UpdateMessage = updateMessage;
    }

    public String getGcmSenderId() {
        return GcmSenderId;
    }

    public void setGcmSenderId(String gcmSenderId) {
        this.GcmSenderId = gcmSenderId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        // This assignment needs no "this." because the lowercase parameter does not shadow the
        // capitalised field.
        PackageName = packageName;
    }


}
