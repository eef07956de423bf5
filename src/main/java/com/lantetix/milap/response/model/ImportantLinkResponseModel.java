package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One important link: the name shown and the URL it opens.
 */
public class ImportantLinkResponseModel {

    @SerializedName("DisplayName")
    private String DisplayName;

    @SerializedName("FileUrl")
    private String FileUrl;

    public String getDisplayName() {
        return DisplayName;
    }

    public String getFileUrl() {
        return FileUrl;
    }
}
