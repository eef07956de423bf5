/*
 * Wraps a reply whose JSON "data" key holds an array of QuizResponseModel items, adding that
 * single list to BaseResponse.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.QuizResponseModel;

import java.util.List;

public class QuizResponse extends BaseResponse {

    /**
     * This is null, not an empty list, when the key is missing from the reply.
     */
    @SerializedName("data")
    private List<QuizResponseModel> data;

    public List<QuizResponseModel> getData() {
        return data;
    }

    public void setData(List<QuizResponseModel> data) {
        this.data = data;
    }
}
