/*
 * Wraps a reply whose JSON "data" key holds an array of QuizPreviousQuestionResponseModel items,
 * on top of the members inherited from BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.QuizPreviousQuestionResponseModel;

import java.util.List;

public class QuizPreviousQuestionResponse extends BaseResponse {

    /**
     * Gson leaves this list null when the reply has no "data" key, so callers must check for null
     * before iterating.
     */
    @SerializedName("data")
    private List<QuizPreviousQuestionResponseModel> data;

    public List<QuizPreviousQuestionResponseModel> getData() {
        return data;
    }

    public void setData(List<QuizPreviousQuestionResponseModel> data) {
        this.data = data;
    }
}
