/*
 * Gson target mapping the reply's "data" array to ApprovalAuthorityResponseModel items. The list
 * stays null if the key is absent.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.ApprovalAuthorityResponseModel;

import java.util.List;

public class ApprovalAuthorityResponse extends BaseResponse {

    @SerializedName("data")
    private List<ApprovalAuthorityResponseModel> data;

    public List<ApprovalAuthorityResponseModel> getData() {
        return data;
    }

    public void setData(List<ApprovalAuthorityResponseModel> data) {
        this.data = data;
    }
}
