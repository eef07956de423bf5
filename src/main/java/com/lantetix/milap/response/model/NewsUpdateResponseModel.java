package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One news item. The keys are those of StoryResponseModel, which LatestUpdateFragment hands on
 * as JSON.
 */
public class NewsUpdateResponseModel {

    @SerializedName("Title")
    private String Title;

    @SerializedName("Description")
    private String Story;

    @SerializedName("FileUrl")
    private String Image;

    public String getTitle() {
        return Title;
    }

    public String getStory() {
        return Story;
    }

    public String getImage() {
        return Image;
    }
}
