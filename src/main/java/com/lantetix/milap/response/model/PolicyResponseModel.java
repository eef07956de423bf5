package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One policy document: its title, file type (PDF or VIDEO) and URL.
 */
public class PolicyResponseModel {

    @SerializedName("FileType")
    private String FileType;

    @SerializedName("Title")
    private String Title;

    @SerializedName("FileUrl")
    private String FileUrl;

    public String getFileType() {
        return FileType;
    }

    public String getTitle() {
        return Title;
    }

    public String getFileUrl() {
        return FileUrl;
    }
}
