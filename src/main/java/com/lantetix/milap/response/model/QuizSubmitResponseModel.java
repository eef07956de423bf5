/*
 * Carries the outcome of a quiz submission as three Strings that Gson reads from JSON: total
 * marks, achieved marks and result. The result is stored as sent, not worked out from the marks,
 * and any numeric comparison needs parsing.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class QuizSubmitResponseModel {


    @SerializedName("Total_Marks")
    private String Total_Marks;
    @SerializedName("Achieved_Marks")
    private String Achieved_Marks;
    @SerializedName("Result")
    private String Result;

    public String getTotal_Marks() {
        return Total_Marks;
    }

    public void setTotal_Marks(String Total_Marks) {
        this.Total_Marks = Total_Marks;
    }

    public String getAchieved_Marks() {
        return Achieved_Marks;
    }

    public void setAchieved_Marks(String Achieved_Marks) {
        this.Achieved_Marks = Achieved_Marks;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

}
