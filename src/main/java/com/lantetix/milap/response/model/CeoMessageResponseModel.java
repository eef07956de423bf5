package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One CEO message card: an image and its text.
 */
public class CeoMessageResponseModel {

    @SerializedName("FileUrl")
    private String FileUrl;

    @SerializedName("Message")
    private String Message;

    public String getFileUrl() {
        return FileUrl;
    }

    public String getMessage() {
        return Message;
    }
}
