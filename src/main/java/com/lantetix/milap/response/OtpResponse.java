/*
 * Gson target whose "data" key holds a single OtpResponseModel object, plus the inherited
 * "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.OtpResponseModel;

public class OtpResponse extends BaseResponse {
    @SerializedName("data")
    private OtpResponseModel data;


    public OtpResponseModel getData() {
        return data;
    }

    public void setData(OtpResponseModel data) {
        this.data = data;
    }
}
