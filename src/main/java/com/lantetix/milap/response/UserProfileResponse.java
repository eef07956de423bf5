/*
 * Wraps a reply whose "data" array becomes a list of UserProfileResponseModel items, adding it to
 * BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.UserProfileResponseModel;

import java.util.List;

public class UserProfileResponse extends BaseResponse {

    /**
     * Profiles arrive as a JSON array, so even a single profile is read as a one-element list.
     */
    @SerializedName("data")
    private List<UserProfileResponseModel> data;

    public List<UserProfileResponseModel> getData() {
        return data;
    }

    public void setData(List<UserProfileResponseModel> data) {
        this.data = data;
    }
}
