/*
 * Gson target mapping the reply's "data" array to AppMarketResponseModel items, alongside the
 * "response" object inherited from BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.AppMarketResponseModel;

import java.util.List;

public class AppMarketResponse extends BaseResponse {

    @SerializedName("data")
    private List<AppMarketResponseModel> data;

    public List<AppMarketResponseModel> getData() {
        return data;
    }

    public void setData(List<AppMarketResponseModel> data) {
        this.data = data;
    }

}
