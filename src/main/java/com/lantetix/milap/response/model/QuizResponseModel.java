/*
 * Maps one quiz definition from JSON via Gson: title, availability window, question and mark
 * settings, owner, status and a test flag. The three time fields are java.util.Date objects
 * converted during parsing, while all counts and marks stay Strings. Nothing here links the
 * fields; for instance, Total_Marks is not computed from No_of_Questions and Marks_Per_Question.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class QuizResponseModel {


    @SerializedName("ID")
    private String ID;
    @SerializedName("Test_Title")
    private String Test_Title;
    /**
     * Checking whether the current time falls between From_Date and To_Date is left to callers.
     * Either Date is null when its key is absent, and an unparseable value fails the whole parse.
     */
    @SerializedName("From_Date")
    private Date From_Date;
    @SerializedName("To_Date")
    private Date To_Date;
    /**
     * Counts are text: with "20" questions at "2" marks each, the caller must parse both to get
     * 40, as this class does no arithmetic.
     */
    @SerializedName("No_of_Questions")
    private String No_of_Questions;
    @SerializedName("Question_Per_Subject")
    private String Question_Per_Subject;
    @SerializedName("Marks_Per_Question")
    private String Marks_Per_Question;
    @SerializedName("Total_Marks")
    private String Total_Marks;
    @SerializedName("Passing_Marks")
    private String Passing_Marks;
    @SerializedName("Test_Owner")
    private String Test_Owner;
    /**
     * Status is raw text, so branching on it means matching the exact strings the server sends.
     */
    @SerializedName("Quiz_Status")
    private String Quiz_Status;
    @SerializedName("Date_Time")
    private Date Date_Time;
    /**
     * A String rather than a boolean, so code checking it must compare text; null means the key
     * was missing.
     */
    @SerializedName("Is_Test")
    private String Is_Test;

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

    /**
     * Returns the stored Date by reference, so mutating it changes this model.
     */
    public Date getFrom_Date() {
        return From_Date;
    }

    public void setFrom_Date(Date From_Date) {
        this.From_Date = From_Date;
    }

    public Date getTo_Date() {
        return To_Date;
    }

    public void setTo_Date(Date To_Date) {
        this.To_Date = To_Date;
    }

    public String getNo_of_Questions() {
        return No_of_Questions;
    }

    public void setNo_of_Questions(String No_of_Questions) {
        this.No_of_Questions = No_of_Questions;
    }

    public String getQuestion_Per_Subject() {
        return Question_Per_Subject;
    }

    public void setQuestion_Per_Subject(String Question_Per_Subject) {
        this.Question_Per_Subject = Question_Per_Subject;
    }

    public String getMarks_Per_Question() {
        return Marks_Per_Question;
    }

    public void setMarks_Per_Question(String Marks_Per_Question) {
        this.Marks_Per_Question = Marks_Per_Question;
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

    public String getTest_Owner() {
        return Test_Owner;
    }

    public void setTest_Owner(String Test_Owner) {
        this.Test_Owner = Test_Owner;
    }

    public String getQuiz_Status() {
        return Quiz_Status;
    }

    public void setQuiz_Status(String Quiz_Status) {
        this.Quiz_Status = Quiz_Status;
    }

    public Date getDate_Time() {
        return Date_Time;
    }

    public void setDate_Time(Date Date_Time) {
        this.Date_Time = Date_Time;
    }

    public String getIs_Test() {
        return Is_Test;
    }

    public void setIs_Test(String Is_Test) {
        this.Is_Test = Is_Test;
    }


}
