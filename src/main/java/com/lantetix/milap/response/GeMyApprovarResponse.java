/*
 * Gson target mapping "data" to GeMyRequestResponseModel items, the same element type that
 * GeMyRequestResponse uses.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.GeMyRequestResponseModel;

import java.util.List;

public class GeMyApprovarResponse extends BaseResponse {

    @SerializedName("data")
    private List<GeMyRequestResponseModel> data;

    public List<GeMyRequestResponseModel> getData() {
        return data;
    }

    public void setData(List<GeMyRequestResponseModel> data) {
        this.data = data;
    }
}
