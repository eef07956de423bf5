/*
 * Common parent of these reply classes. Gson fills its one field from the "response" key, and each
 * subclass adds its own payload field.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.BaseResponseModel;

public class BaseResponse {

    @SerializedName("response")
    private BaseResponseModel response;

    public BaseResponseModel getResponse() {
        return response;
    }

    public void setResponse(BaseResponseModel response) {
        this.response = response;
    }
}
