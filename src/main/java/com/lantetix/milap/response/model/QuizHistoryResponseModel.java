/*
 * Maps one past quiz attempt from JSON using Gson. Marks and the result are Strings, while the
 * attempt time is a java.util.Date that Gson converts during parsing. The result is stored as
 * sent, not computed from achieved versus passing marks.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class QuizHistoryResponseModel {


    @SerializedName("ID")
    private String ID;
    @SerializedName("Test_Title")
    private String Test_Title;
    @SerializedName("Quiz_ID")
    private String Quiz_ID;
    /**
     * Marks are text, so achieved "35" and passing "40" must both be parsed before they are
     * compared. As Strings, "100" would rank below "40".
     */
    @SerializedName("Achieved_Marks")
    private String Achieved_Marks;
    @SerializedName("Result")
    private String Result;
    /**
     * A missing key leaves null, and a value Gson cannot parse as a Date makes the whole parse
     * fail.
     */
    @SerializedName("Date_Time")
    private Date Date_Time;
    @SerializedName("Total_Marks")
    private String Total_Marks;
    @SerializedName("Passing_Marks")
    private String Passing_Marks;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTest_Title() {
        return Test_Title;
    }

    public void setTest_Title(String Test_Title) {
        this.Test_Title = Test_Title;
    }

    public String getQuiz_ID() {
        return Quiz_ID;
    }

    public void setQuiz_ID(String Quiz_ID) {
        this.Quiz_ID = Quiz_ID;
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

    public Date getDate_Time() {
        return Date_Time;
    }

    public void setDate_Time(Date Date_Time) {
        this.Date_Time = Date_Time;
    }

    public String getTotal_Marks() {
        return Total_Marks;
    }

    public void setTotal_Marks(String Total_Marks) {
        this.Total_Marks = Total_Marks;
    }

    public String getPassing_Marks() {
        return Passing_Marks;
    }

    public void setPassing_Marks(String Passing_Marks) {
        this.Passing_Marks = Passing_Marks;
    }

}
