/*
 * Wraps a reply whose "data" array becomes a list of SocialMediaResponseModel items, adding it to
 * BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.SocialMediaResponseModel;

import java.util.List;

public class SocialMediaResponse extends BaseResponse {

    /**
     * A missing "data" key leaves this null rather than empty, and setData stores the given list
     * without copying it.
     */
    @SerializedName("data")
    private List<SocialMediaResponseModel> data;

    public List<SocialMediaResponseModel> getData() {
        return data;
    }

    public void setData(List<SocialMediaResponseModel> data) {
        this.data = data;
    }
}
