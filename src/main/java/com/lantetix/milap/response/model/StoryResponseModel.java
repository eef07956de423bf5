package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One story. CreatedDate is in AppConstant.DATE_FORMAT_SERVER.
 */
public class StoryResponseModel {

    @SerializedName("Title")
    private String Title;

    @SerializedName("Description")
    private String Description;

    @SerializedName("FileUrl")
    private String FileUrl;

    @SerializedName("CreatedDate")
    private String CreatedDate;

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }
}
