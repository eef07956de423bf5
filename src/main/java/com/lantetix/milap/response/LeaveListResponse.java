/*
 * Gson target mapping the reply's "data" array to LeaveListResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.LeaveListResponseModel;

import java.util.List;

public class LeaveListResponse extends BaseResponse {

    @SerializedName("data")
    private List<LeaveListResponseModel> data;

    public List<LeaveListResponseModel> getData() {
        return data;
    }

    public void setData(List<LeaveListResponseModel> data) {
        this.data = data;
    }
}
