/*
 * Gson target mapping "data" to LeaveListResponseModel items, the same element type that
 * LeaveListResponse uses.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.LeaveListResponseModel;

import java.util.List;

public class LeaveMyRequestResponse extends BaseResponse {

    @SerializedName("data")
    private List<LeaveListResponseModel> data;

    public List<LeaveListResponseModel> getData() {
        return data;
    }

    public void setData(List<LeaveListResponseModel> data) {
        this.data = data;
    }
}
