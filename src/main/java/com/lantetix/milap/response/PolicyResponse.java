/*
 * Gson target mapping the reply's "data" array to PolicyResponseModel items, next to the inherited
 * "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.PolicyResponseModel;

import java.util.List;

public class PolicyResponse extends BaseResponse {

    @SerializedName("data")
    private List<PolicyResponseModel> data;

    public List<PolicyResponseModel> getData() {
        return data;
    }

    public void setData(List<PolicyResponseModel> data) {
        this.data = data;
    }
}
