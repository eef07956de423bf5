/*
 * Gson target mapping the reply's "data" array to GeEmployeeListResponseModel items. The list
 * stays null when the key is absent.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.GeEmployeeListResponseModel;

import java.util.List;

public class GeEmployeeListResponse extends BaseResponse {

    @SerializedName("data")
    private List<GeEmployeeListResponseModel> data;

    public List<GeEmployeeListResponseModel> getData() {
        return data;
    }

    public void setData(List<GeEmployeeListResponseModel> data) {
        this.data = data;
    }
}
