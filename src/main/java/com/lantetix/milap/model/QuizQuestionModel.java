package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for Saving the Quiz Question Value
 */
public class QuizQuestionModel {
    /**
     * Same Quiz_ID and Employee_ID keys as QuizAnswerKeyModel; the two bodies differ only by
     * class.
     */
    @SerializedName("Quiz_ID")
    private String Quiz_ID;

    @SerializedName("Employee_ID")
    private String Employee_ID;

    /**
     * Getting the quiz value
     *
     * @return - quiz ID;
     */
    public String getQuiz_ID() {
        return Quiz_ID;
    }

    /**
     * Setting the quiz ID
     *
     * @param quiz_ID - ID
     */
    public void setQuiz_ID(String quiz_ID) {
        Quiz_ID = quiz_ID;
    }

    /**
     * getting the employID
     *
     * @return - employ ID
     */
    public String getEmployee_ID() {
        return Employee_ID;
    }

    /**
     * Setting the employ ID
     *
     * @param employee_ID - emp ID
     */
    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }
}
