package com.lantetix.milap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for Birthday wish
 *
 */
public class BirthdayWishModel {
    /**
     * Every field carries Expose, so a Gson built to write only exposed fields still writes all
     * four keys. A new field added without Expose would be dropped there.
     */
    @Expose
    @SerializedName("WishToID")
    private String wishToID;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("WishFromID")
    private String wishFromID;

    /**
     * The key is Platform although the field is lower case. The annotation, not the field name,
     * decides the key.
     */
    @Expose
    @SerializedName("Platform")
    private String platform;

    /**
     * Getting the wish to id
     *
     * @return - ID
     */
    public String getWishToID() {
        return wishToID;
    }

    /**
     * Setting the ID value
     *
     * @param wishToID - Val
     */
    public void setWishToID(String wishToID) {
        this.wishToID = wishToID;
    }

    /**
     * Getting the message
     *
     * @return - msg
     */
    public String getMessage() {
        return message;
    }

    /**
     * Setting the message data
     *
     * @param message - msg
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Getting the wish from ID
     *
     * @return - ID
     */
    public String getWishFromID() {
        return wishFromID;
    }

    /**
     * Setting the wish from ID
     *
     * @param wishFromID - ID
     */
    public void setWishFromID(String wishFromID) {
        this.wishFromID = wishFromID;
    }

    /**
     * Getting the value of platform
     *
     * @return - platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Setting the platform value
     *
     * @param platform - platform
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
