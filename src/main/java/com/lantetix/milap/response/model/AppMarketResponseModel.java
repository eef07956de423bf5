/*
 * Describes one entry of an app listing as Gson reads it from JSON. Each field is bound to the key
 * in its @SerializedName. @Expose only matters if the Gson instance is built to skip fields that
 * lack it. Field names are camel-cased, while the keys mix styles such as "App_Icon" and
 * "AppName", so the annotations decide the mapping, not the names. The accessors only read and
 * write fields.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppMarketResponseModel {

    /**
     * ActionData is kept as a raw string next to ActionType; nothing here parses it or links its
     * meaning to the type.
     */
    @SerializedName("ActionData")
    @Expose
    private String actionData;
    @SerializedName("ActionType")
    @Expose
    private String actionType;
    @SerializedName("App_Icon")
    @Expose
    private String appIcon;
    @SerializedName("AppName")
    @Expose
    private String appName;
    /**
     * App_Status and Status are two distinct keys held in separate fields, and reading one never
     * affects the other.
     */
    @SerializedName("App_Status")
    @Expose
    private String appStatus;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    /**
     * The Contractor_Access, Executive_Access and Workmen_Access values arrive as strings, so
     * callers compare their text; no boolean conversion happens here.
     */
    @SerializedName("Contractor_Access")
    @Expose
    private String contractorAccess;
    @SerializedName("Executive_Access")
    @Expose
    private String executiveAccess;
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("New_App")
    @Expose
    private String newApp;
    @SerializedName("Package_Name")
    @Expose
    private String packageName;
    @SerializedName("Platform")
    @Expose
    private String platform;
    /**
     * This is a boxed Integer, so it is null when "Sort_By" is absent, and unboxing it while
     * sorting would throw NullPointerException; Gson's integer reading also accepts a quoted
     * number.
     */
    @SerializedName("Sort_By")
    @Expose
    private Integer sortBy;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Workmen_Access")
    @Expose
    private String workmenAccess;
    /**
     * DateTime stays as text and is not parsed into a date type here.
     */
    @SerializedName("DateTime")
    @Expose
    private String dateTime;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getWorkmenAccess() {
        return workmenAccess;
    }

    public void setWorkmenAccess(String workmenAccess) {
        this.workmenAccess = workmenAccess;
    }

    public String getExecutiveAccess() {
        return executiveAccess;
    }

    public void setExecutiveAccess(String executiveAccess) {
        this.executiveAccess = executiveAccess;
    }

    public String getContractorAccess() {
        return contractorAccess;
    }

    public void setContractorAccess(String contractorAccess) {
        this.contractorAccess = contractorAccess;
    }

    public String getNewApp() {
        return newApp;
    }

    public void setNewApp(String newApp) {
        this.newApp = newApp;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    /**
     * Returns null, not 0, when the key was absent from the reply.
     */
    public Integer getSortBy() {
        return sortBy;
    }

    public void setSortBy(Integer sortBy) {
        this.sortBy = sortBy;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
