/*
 * Carries one question's entry in a quiz answer key as parsed by Gson. All eight fields are
 * Strings, including the mark and the correctness value, so callers that compare or sum them must
 * convert the text first. The given and correct answers each appear under two different JSON keys,
 * and nothing here keeps the two fields of a pair in step.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class QuizAnswerKeyResponseModel {

    @SerializedName("Que_ID")
    private String Que_ID;
    @SerializedName("Question")
    private String Question;
    @SerializedName("Given_Ans")
    private String Given_Ans;
    @SerializedName("Correct_Ans")
    private String Correct_Ans;
    /**
     * Text rather than a boolean, so a check must compare against the exact string the server
     * sends; null means the key was absent.
     */
    @SerializedName("IS_Correct")
    private String IS_Correct;
    @SerializedName("Mark")
    private String Mark;
    @SerializedName("Correct_Answer")
    private String Correct_Answer;
    @SerializedName("Given_Answer")
    private String Given_Answer;

    public String getQue_ID() {
        return Que_ID;
    }

    public void setQue_ID(String Que_ID) {
        this.Que_ID = Que_ID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getGiven_Ans() {
        return Given_Ans;
    }

    public void setGiven_Ans(String Given_Ans) {
        this.Given_Ans = Given_Ans;
    }

    public String getCorrect_Ans() {
        return Correct_Ans;
    }

    public void setCorrect_Ans(String Correct_Ans) {
        this.Correct_Ans = Correct_Ans;
    }

    public String getIS_Correct() {
        return IS_Correct;
    }

    public void setIS_Correct(String IS_Correct) {
        this.IS_Correct = IS_Correct;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String Mark) {
        this.Mark = Mark;
    }

    public String getCorrect_Answer() {
        return Correct_Answer;
    }

    public void setCorrect_Answer(String Correct_Answer) {
        this.Correct_Answer = Correct_Answer;
    }

    public String getGiven_Answer() {
        return Given_Answer;
    }

    public void setGiven_Answer(String Given_Answer) {
        this.Given_Answer = Given_Answer;
    }
}
