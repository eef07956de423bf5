/*
 * Gson target mapping the reply's "data" array to BirthdayResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.BirthdayResponseModel;

import java.util.List;

public class BirthdayResponse extends BaseResponse {

    @SerializedName("data")
    private List<BirthdayResponseModel> data;

    public List<BirthdayResponseModel> getData() {
        return data;
    }

    public void setData(List<BirthdayResponseModel> data) {
        this.data = data;
    }
}
