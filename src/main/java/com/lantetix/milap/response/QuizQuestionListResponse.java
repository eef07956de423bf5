/*
 * Wraps a reply whose JSON "data" key holds one QuizQuestionListResponseModel object rather than
 * an array, adding it to what BaseResponse declares.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.QuizQuestionListResponseModel;

public class QuizQuestionListResponse extends BaseResponse {

    /**
     * Stays null when the reply has no "data" key; a JSON array under that key makes Gson fail to
     * parse.
     */
    @SerializedName("data")
    private QuizQuestionListResponseModel data;

    public QuizQuestionListResponseModel getData() {
        return data;
    }

    public void setData(QuizQuestionListResponseModel data) {
        this.data = data;
    }

}
