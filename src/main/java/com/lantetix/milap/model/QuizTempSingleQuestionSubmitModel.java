/*
 * Carries one answered quiz question as a Gson-mapped bean whose six string fields each map to the
 * fixed JSON key in their @SerializedName annotation.
 */
package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for the saving the quiz
 *
 */
public class QuizTempSingleQuestionSubmitModel {

    @SerializedName("Employee_ID")
    private String Employee_ID;

    @SerializedName("Quiz_ID")
    private String Quiz_ID;

    /**
     * Serialized under the key Que_ID, not the Question_ID key used by the other quiz models in
     * this package.
     */
    @SerializedName("Que_ID")
    private String Que_ID;

    @SerializedName("Given_Ans")
    private String Given_Ans;

    /**
     * Held as a String like every other field here, so setting it does no numeric check or
     * conversion.
     */
    @SerializedName("Sr_No")
    private String Sr_No;

    /**
     * Also a plain String, passed through unchanged to the JSON key Quiz_Time.
     */
    @SerializedName("Quiz_Time")
    private String Quiz_Time;

    public String getEmployee_ID() {
        return Employee_ID;
    }

    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    public String getQuiz_ID() {
        return Quiz_ID;
    }

    public void setQuiz_ID(String quiz_ID) {
        Quiz_ID = quiz_ID;
    }

    public String getQue_ID() {
        return Que_ID;
    }

    public void setQue_ID(String que_ID) {
        Que_ID = que_ID;
    }

    public String getGiven_Ans() {
        return Given_Ans;
    }

    public void setGiven_Ans(String given_Ans) {
        Given_Ans = given_Ans;
    }

    public String getSr_No() {
        return Sr_No;
    }

    public void setSr_No(String sr_No) {
        Sr_No = sr_No;
    }

    public String getQuiz_Time() {
        return Quiz_Time;
    }

    public void setQuiz_Time(String quiz_Time) {
        Quiz_Time = quiz_Time;
    }
}
