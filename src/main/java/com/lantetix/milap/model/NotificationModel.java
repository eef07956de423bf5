package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class Saving the GCM Data
 *
 */
public class NotificationModel {
    /**
     * This class has four keys. ID travels alongside UserID and Token_ID, and setting one does not
     * fill the others.
     */
    @SerializedName("AppCode")
    private String AppCode;

    @SerializedName("UserID")
    private String UserID;

    /**
     * The token goes under Token_ID here, while PostGcmModel sends its token under GcmToken; the
     * two classes do not share a key name.
     */
    @SerializedName("Token_ID")
    private String Token_ID;

    @SerializedName("ID")
    private String ID;

    /**
     * Getting App Code
     *
     * @return - App Code
     */
    public String getAppCode() {
        return AppCode;
    }

    /**
     * Setting the App Code
     *
     * @param appCode - Code
     */
    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    /**
     * Getting the user ID
     *
     * @return - user ID
     */
    public String getUserID() {
        return UserID;
    }

    /**
     * Setting the User ID
     *
     * @param userID - User Id
     */
    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Getting the gcm token
     *
     * @return - gcm
     */
    public String getToken_ID() {
        return Token_ID;
    }

    /**
     * Setting up gcm token
     *
     * @param token_ID - gcm
     */

    public void setToken_ID(String token_ID) {
        Token_ID = token_ID;
    }

    /**
     * Getting the ID
     *
     * @return -  value of ID
     */

    public String getID() {
        return ID;
    }

    /**
     * Setting the ID
     *
     * @param iD - ID
     */
    public void setID(String iD) {
        ID = iD;
    }


}
