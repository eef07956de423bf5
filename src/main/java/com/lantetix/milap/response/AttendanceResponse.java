/*
 * Gson target mapping the reply's "data" array to AttendanceResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.AttendanceResponseModel;

import java.util.List;

public class AttendanceResponse extends BaseResponse {
    @SerializedName("data")
    private List<AttendanceResponseModel> data;

    public List<AttendanceResponseModel> getData() {
        return data;
    }

    public void setData(List<AttendanceResponseModel> data) {
        this.data = data;
    }
}
