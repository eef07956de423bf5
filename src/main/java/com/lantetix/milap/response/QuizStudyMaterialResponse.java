/*
 * Wraps a reply whose "data" array Gson reads into QuizStudyMaterialResponseModel items, alongside
 * whatever BaseResponse supplies.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.QuizStudyMaterialResponseModel;

import java.util.List;

public class QuizStudyMaterialResponse extends BaseResponse {

    /**
     * An empty JSON array gives an empty list, but a missing key leaves this null.
     */
    @SerializedName("data")
    private List<QuizStudyMaterialResponseModel> data;

    public List<QuizStudyMaterialResponseModel> getData() {
        return data;
    }

    public void setData(List<QuizStudyMaterialResponseModel> data) {
        this.data = data;
    }

}
