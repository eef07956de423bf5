/*
 * Gson target mapping the reply's "data" array to BannerResponseModel items, next to the inherited
 * "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.BannerResponseModel;

import java.util.List;

public class BannerResponse extends BaseResponse {
    @SerializedName("data")
    private List<BannerResponseModel> data;

    public List<BannerResponseModel> getData() {
        return data;
    }

    public void setData(List<BannerResponseModel> data) {
        this.data = data;
    }
}
