/*
 * Gson target mapping the reply's "data" array to LeaveQuotaResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.LeaveQuotaResponseModel;

import java.util.List;

public class LeaveQuotaResponse extends BaseResponse {

    @SerializedName("data")
    private List<LeaveQuotaResponseModel> data;

    public List<LeaveQuotaResponseModel> getData() {
        return data;
    }

    public void setData(List<LeaveQuotaResponseModel> data) {
        this.data = data;
    }
}
