/*
 * Describes one previously answered quiz question as delivered in JSON: four option texts, the
 * correct and given answers, the correct and given options, a result and a result link. Gson fills
 * every field from the key in its annotation, and all values are Strings. Answer and option are
 * separate fields, so display code can read either form, but no method here derives one from the
 * other or checks that they agree.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class QuizPreviousQuestionResponseModel {

    @SerializedName("ID")
    private String ID;
    @SerializedName("Question")
    private String Question;
    @SerializedName("Option_A")
    private String Option_A;
    @SerializedName("Option_B")
    private String Option_B;
    @SerializedName("Option_C")
    private String Option_C;
    @SerializedName("Option_D")
    private String Option_D;
    /**
     * Correct_Answer and Given_Answer use the same JSON keys as QuizAnswerKeyResponseModel, so
     * these two values read the same way into either class.
     */
    @SerializedName("Correct_Answer")
    private String Correct_Answer;
    @SerializedName("Given_Answer")
    private String Given_Answer;
    @SerializedName("Correct_Option")
    private String Correct_Option;
    @SerializedName("Given_Option")
    private String Given_Option;
    /**
     * Stored exactly as sent. Deciding correctness by comparing Given_Option with Correct_Option
     * is left to the caller, and null in either one means its key was missing.
     */
    @SerializedName("Result")
    private String Result;
    @SerializedName("Result_URL")
    private String Result_URL;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getOption_A() {
        return Option_A;
    }

    public void setOption_A(String Option_A) {
        this.Option_A = Option_A;
    }

    public String getOption_B() {
        return Option_B;
    }

    public void setOption_B(String Option_B) {
        this.Option_B = Option_B;
    }

    public String getOption_C() {
        return Option_C;
    }

    public void setOption_C(String Option_C) {
        this.Option_C = Option_C;
    }

    public String getOption_D() {
        return Option_D;
    }

    public void setOption_D(String Option_D) {
        this.Option_D = Option_D;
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

    public String getCorrect_Option() {
        return Correct_Option;
    }

    public void setCorrect_Option(String Correct_Option) {
        this.Correct_Option = Correct_Option;
    }

    public String getGiven_Option() {
        return Given_Option;
    }

    public void setGiven_Option(String Given_Option) {
        this.Given_Option = Given_Option;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getResult_URL() {
        return Result_URL;
    }

    public void setResult_URL(String Result_URL) {
        this.Result_URL = Result_URL;
    }
}
