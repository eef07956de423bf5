/*
 * Wraps a reply whose "data" key holds one QuizSubmitResponseModel object, not a list, on top of
 * BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.QuizSubmitResponseModel;

public class QuizSubmitResponse extends BaseResponse {

    /**
     * This is null when the reply omits "data".
     */
    @SerializedName("data")
    private QuizSubmitResponseModel data;

    public QuizSubmitResponseModel getData() {
        return data;
    }

    public void setData(QuizSubmitResponseModel data) {
        this.data = data;
    }
}
