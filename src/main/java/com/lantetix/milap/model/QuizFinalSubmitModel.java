package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for the saving the Final Quiz Submit
 *
 */
public class QuizFinalSubmitModel {

    /**
     * Uses the same Employee_ID and Quiz_ID keys as QuizTempSingleQuestionSubmitModel, but has no
     * per-question fields.
     */
    @SerializedName("Employee_ID")
    private String Employee_ID;

    /**
     * QuizID
     */
    @SerializedName("Quiz_ID")
    private String Quiz_ID;

    /**
     * Quiz_Time is a string, so the caller's formatting is what the server receives. Nothing here
     * converts or checks it.
     */
    @SerializedName("Quiz_Time")
    private String Quiz_Time;

    /**
     * Getting the Empl ID
     *
     * @return - emp id
     */
    public String getEmployee_ID() {
        return Employee_ID;
    }

    /**
     * Setting the emp id
     *
     * @param employee_ID - emp id
     */
    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    /**
     * Getting the quiz ID
     *
     * @return - quiz
     */
    public String getQuiz_ID() {
        return Quiz_ID;
    }

    /**
     * setting the quiz ID
     *
     * @param quiz_ID - quiz id
     */
    public void setQuiz_ID(String quiz_ID) {
        Quiz_ID = quiz_ID;
    }

    /**
     * Getting the quiz time
     *
     * @return - quiz time
     */
    public String getQuiz_Time() {
        return Quiz_Time;
    }

    /**
     * Setting the quiz time
     *
     * @param quiz_Time - qtime
     */
    public void setQuiz_Time(String quiz_Time) {
        Quiz_Time = quiz_Time;
    }
}
