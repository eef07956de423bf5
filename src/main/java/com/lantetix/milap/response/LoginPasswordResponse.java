/*
 * Gson target mapping the reply's "data" array to LoginPasswordResponseModel items, next to the
 * inherited "response" object from BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.LoginPasswordResponseModel;

import java.util.List;

public class LoginPasswordResponse extends BaseResponse {

    @SerializedName("data")
    private List<LoginPasswordResponseModel> data;

    public List<LoginPasswordResponseModel> getData() {
        return data;
    }

    public void setData(List<LoginPasswordResponseModel> data) {
        this.data = data;
    }
}
