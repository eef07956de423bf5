/*
 * Gson target mapping the reply's "data" array to CeoMessageResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.CeoMessageResponseModel;

import java.util.List;

public class CeoMessageResponse extends BaseResponse {

    @SerializedName("data")
    private List<CeoMessageResponseModel> data;

    public List<CeoMessageResponseModel> getData() {
        return data;
    }

    public void setData(List<CeoMessageResponseModel> data) {
        this.data = data;
    }
}
