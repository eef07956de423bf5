/*
 * Gson target mapping the reply's "data" array to LeaveTypeResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.LeaveTypeResponseModel;

import java.util.List;

public class LeaveTypeResponse extends BaseResponse {

    @SerializedName("data")
    private List<LeaveTypeResponseModel> data;

    public List<LeaveTypeResponseModel> getData() {
        return data;
    }

    public void setData(List<LeaveTypeResponseModel> data) {
        this.data = data;
    }
}
