/*
 * Gson target mapping the reply's "data" array to EmergencyContactResponseModel items, next to the
 * inherited "response" object from BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.EmergencyContactResponseModel;

import java.util.List;

public class EmergencyContactResponse extends BaseResponse {

    @SerializedName("data")
    private List<EmergencyContactResponseModel> data;

    public List<EmergencyContactResponseModel> getData() {
        return data;
    }

    public void setData(List<EmergencyContactResponseModel> data) {
        this.data = data;
    }
}
