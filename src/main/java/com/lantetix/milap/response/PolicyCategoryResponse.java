/*
 * Gson target mapping the reply's "data" array to PolicyCategoryResponseModel items, next to the
 * inherited "response" object from BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.PolicyCategoryResponseModel;

import java.util.List;

public class PolicyCategoryResponse extends BaseResponse {

    @SerializedName("data")
    private List<PolicyCategoryResponseModel> data;

    public List<PolicyCategoryResponseModel> getData() {
        return data;
    }

    public void setData(List<PolicyCategoryResponseModel> data) {
        this.data = data;
    }
}
