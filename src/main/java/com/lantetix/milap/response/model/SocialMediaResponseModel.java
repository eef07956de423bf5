package com.lantetix.milap.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialMediaResponseModel {

    /**
     * This is a boxed Integer, so a missing or null key leaves it null, and unboxing it to int
     * then throws NullPointerException. A non-numeric value fails the whole parse.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Platform")
    @Expose
    private String platform;
    @SerializedName("Display_Name")
    @Expose
    private String displayName;
    @SerializedName("Account_Icon")
    @Expose
    private String accountIcon;
    @SerializedName("Account_Type")
    @Expose
    private String accountType;
    /**
     * Stored as received. Nothing here checks that it is a valid URL.
     */
    @SerializedName("Account_URL")
    @Expose
    private String accountURL;
    @SerializedName("Status")
    @Expose
    private String status;

    /**
     *
     * @return
     * The iD
     */
    public Integer getID() {
        return iD;
    }

    /**
     *
     * @param iD
     * The ID
     */
    public void setID(Integer iD) {
        this.iD = iD;
    }

    /**
     *
     * @return
     * The platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     *
     * @param platform
     * The Platform
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     *
     * @return
     * The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     *
     * @param displayName
     * The Display_Name
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     *
     * @return
     * The accountIcon
     */
    public String getAccountIcon() {
        return accountIcon;
    }

    /**
     *
     * @param accountIcon
     * The Account_Icon
     */
    public void setAccountIcon(String accountIcon) {
        this.accountIcon = accountIcon;
    }

    /**
     *
     * @return
     * The accountType
     */
    public String getAccountType() {
        return accountType;
    }

    /**
     *
     * @param accountType
     * The Account_Type
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     *
     * @return
     * The accountURL
     */
    public String getAccountURL() {
        return accountURL;
    }

    /**
     *
     * @param accountURL
     * The Account_URL
     */
    public void setAccountURL(String accountURL) {
        this.accountURL = accountURL;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
