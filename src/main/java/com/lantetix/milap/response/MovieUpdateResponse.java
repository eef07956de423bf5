/*
 * Gson target mapping the reply's "data" array to MovieUpdateResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.MovieUpdateResponseModel;

import java.util.List;

public class MovieUpdateResponse extends BaseResponse {

    @SerializedName("data")
    private List<MovieUpdateResponseModel> data;

    public List<MovieUpdateResponseModel> getData() {
        return data;
    }

    public void setData(List<MovieUpdateResponseModel> data) {
        this.data = data;
    }
}
