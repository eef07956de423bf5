/*
 * Wraps a reply whose "data" array becomes a list of StoryResponseModel items, adding it to
 * BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.StoryResponseModel;

import java.util.List;

public class StoryResponse extends BaseResponse {

    /**
     * This is null when the key is absent; an empty array yields an empty list.
     */
    @SerializedName("data")
    private List<StoryResponseModel> data;

    public List<StoryResponseModel> getData() {
        return data;
    }

    public void setData(List<StoryResponseModel> data) {
        this.data = data;
    }
}
