/*
 * Gson target mapping the reply's "data" array to QuizAnswerKeyResponseModel items, next to the
 * inherited "response" object from BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.QuizAnswerKeyResponseModel;

import java.util.List;

public class QuizAnswerKeyResponse extends BaseResponse {

    @SerializedName("data")
    private List<QuizAnswerKeyResponseModel> data;

    public List<QuizAnswerKeyResponseModel> getData() {
        return data;
    }

    public void setData(List<QuizAnswerKeyResponseModel> data) {
        this.data = data;
    }
}
