/*
 * Gson target mapping the reply's "data" array to ImportantLinkResponseModel items, next to the
 * inherited "response" object from BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.ImportantLinkResponseModel;

import java.util.List;

public class ImportantLinkResponse extends BaseResponse{

    @SerializedName("data")
    private List<ImportantLinkResponseModel> data;

    public List<ImportantLinkResponseModel> getData() {
        return data;
    }

    public void setData(List<ImportantLinkResponseModel> data) {
        this.data = data;
    }
}
