/*
 * Gson target mapping the reply's "data" array to GeMyRequestResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.GeMyRequestResponseModel;

import java.util.List;

public class GeMyRequestResponse extends BaseResponse {

    @SerializedName("data")
    private List<GeMyRequestResponseModel> data;

    public List<GeMyRequestResponseModel> getData() {
        return data;
    }

    public void setData(List<GeMyRequestResponseModel> data) {
        this.data = data;
    }
}
