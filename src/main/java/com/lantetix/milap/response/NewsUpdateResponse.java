/*
 * Gson target that reads the "LatestUpdates" array, not "data", into the field named data as
 * NewsUpdateResponseModel items.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.NewsUpdateResponseModel;

import java.util.List;

public class NewsUpdateResponse extends BaseResponse {

    @SerializedName("LatestUpdates")
    private List<NewsUpdateResponseModel> data;

    public List<NewsUpdateResponseModel> getData() {
        return data;
    }

    public void setData(List<NewsUpdateResponseModel> data) {
        this.data = data;
    }
}
