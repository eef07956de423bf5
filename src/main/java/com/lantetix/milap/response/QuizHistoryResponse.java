/*
 * Gson target mapping the reply's "data" array to QuizHistoryResponseModel items, next to the
 * inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.QuizHistoryResponseModel;

import java.util.List;

public class QuizHistoryResponse extends BaseResponse{

    @SerializedName("data")
    private List<QuizHistoryResponseModel> data;

    public List<QuizHistoryResponseModel> getData() {
        return data;
    }

    public void setData(List<QuizHistoryResponseModel> data) {
        this.data = data;
    }
}
