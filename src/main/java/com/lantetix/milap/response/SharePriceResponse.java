/*
 * Wraps a reply whose "data" array becomes a list of SharePriceResponseModel items, adding it to
 * BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.SharePriceResponseModel;

import java.util.List;

public class SharePriceResponse extends BaseResponse {

    /**
     * The getter returns this same list instance, so a caller's changes are seen by every other
     * holder of this response.
     */
    @SerializedName("data")
    private List<SharePriceResponseModel> data;

    public List<SharePriceResponseModel> getData() {
        return data;
    }

    public void setData(List<SharePriceResponseModel> data) {
        this.data = data;
    }
}
