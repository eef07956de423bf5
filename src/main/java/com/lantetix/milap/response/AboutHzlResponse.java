/*
 * Gson target for a reply whose "data" array becomes a list of AboutResponseModel, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.AboutResponseModel;

import java.util.List;

public class AboutHzlResponse extends BaseResponse {

    @SerializedName("data")
    private List<AboutResponseModel> data;

    public List<AboutResponseModel> getData() {
        return data;
    }

    public void setData(List<AboutResponseModel> data) {
        this.data = data;
    }
}
