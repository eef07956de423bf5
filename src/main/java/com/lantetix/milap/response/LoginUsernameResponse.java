/*
 * Gson target mapping the reply's "data" array to LoginUsernameResponseModel items, next to the
 * inherited "response" object from BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.LoginUsernameResponseModel;

import java.util.List;

public class LoginUsernameResponse extends BaseResponse {

    @SerializedName("data")
    private List<LoginUsernameResponseModel> data;

    public List<LoginUsernameResponseModel> getData() {
        return data;
    }

    public void setData(List<LoginUsernameResponseModel> data) {
        this.data = data;
    }
}
