/*
 * Gson target mapping the reply's "data" array to GeContractorListResponseModel items, next to the
 * inherited "response" object from BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.GeContractorListResponseModel;

import java.util.List;

public class GeContractorDetailResponse extends BaseResponse {

    @SerializedName("data")
    private List<GeContractorListResponseModel> data;

    public List<GeContractorListResponseModel> getData() {
        return data;
    }

    public void setData(List<GeContractorListResponseModel> data) {
        this.data = data;
    }
}
