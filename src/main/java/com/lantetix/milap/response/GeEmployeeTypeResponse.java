/*
 * Gson target mapping the reply's "data" array to GeEmployeeTypeResponseModel items. The list
 * stays null when the key is absent.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.GeEmployeeTypeResponseModel;

import java.util.List;

public class GeEmployeeTypeResponse extends BaseResponse {

    @SerializedName("data")
    private List<GeEmployeeTypeResponseModel> data;

    public List<GeEmployeeTypeResponseModel> getData() {
        return data;
    }

    public void setData(List<GeEmployeeTypeResponseModel> data) {
        this.data = data;
    }
}
