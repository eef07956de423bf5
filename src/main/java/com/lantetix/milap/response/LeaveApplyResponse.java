/*
 * Gson target mapping the reply's "data" array to LeaveApplyResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.LeaveApplyResponseModel;

import java.util.List;

public class LeaveApplyResponse extends BaseResponse {

    @SerializedName("data")
    private List<LeaveApplyResponseModel> data;

    public List<LeaveApplyResponseModel> getData() {
        return data;
    }

    public void setData(List<LeaveApplyResponseModel> data) {
        this.data = data;
    }
}
