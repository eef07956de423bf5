/*
 * Models one question of a quiz being taken. Gson fills the question text, four options, subject
 * fields, counts and timing from JSON, and the app then records the user's pick in selectedOption
 * on the same object. Because the chosen option sits beside the parsed data, a list of these
 * objects serves as both the question set and the record of answers.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class QuizQuestionListResponseModel {

    @SerializedName("ID")
    private String ID;
    @SerializedName("Test_ID")
    private String Test_ID;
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
    @SerializedName("Subject_ID")
    private String Subject_ID;
    @SerializedName("Subject_Title")
    private String Subject_Title;
    @SerializedName("Description")
    private String Description;
    /**
     * These are primitive ints, so a missing key leaves 0 rather than null, and a count of 0
     * cannot be told apart from an absent value. A non-numeric JSON value makes Gson throw.
     */
    @SerializedName("Que_Count")
    private int Que_Count;
    @SerializedName("SR_No")
    private int SR_No;
    /**
     * Timing arrives as a String, so any countdown needs the caller to parse it.
     */
    @SerializedName("QuizTiming")
    private String QuizTiming;

    private String selectedOption;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTest_ID() {
        return Test_ID;
    }

    public void setTest_ID(String Test_ID) {
        this.Test_ID = Test_ID;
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

    public String getSubject_ID() {
        return Subject_ID;
    }

    public void setSubject_ID(String Subject_ID) {
        this.Subject_ID = Subject_ID;
    }

    public String getSubject_Title() {
        return Subject_Title;
    }

    public void setSubject_Title(String Subject_Title) {
        this.Subject_Title = Subject_Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    /**
     * Overwrites any earlier choice; passing null clears it.
     */
    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public int getQue_Count() {
        return Que_Count;
    }

    public void setQue_Count(int Que_Count) {
        this.Que_Count = Que_Count;
    }

    public int getSR_No() {
        return SR_No;
    }

    public void setSR_No(int SR_No) {
        this.SR_No = SR_No;
    }

    public String getQuizTiming() {
        return QuizTiming;
    }

    public void setQuizTiming(String QuizTiming) {
        this.QuizTiming = QuizTiming;
    }
}
