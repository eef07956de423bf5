package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One banner image.
 */
public class BannerResponseModel {

    @SerializedName("FileUrl")
    private String FileUrl;

    public String getFileUrl() {
        return FileUrl;
    }
}
