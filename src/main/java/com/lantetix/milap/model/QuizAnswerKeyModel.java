package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for saving the Data
 *
 */
public class QuizAnswerKeyModel {

    /**
     * Both IDs are strings. Nothing here checks that they are non-empty, so an unset one stays
     * null.
     */
    @SerializedName("Quiz_ID")
    private String Quiz_ID;

    @SerializedName("Employee_ID")
    private String Employee_ID;

    /**
     * Getting the emp ID
     *
     * @return -  value of emp ID
     */
    public String getEmployee_ID() {
        return Employee_ID;
    }

    /**
     * Setting the emp ID val
     *
     * @param employee_ID - EMP ID
     */
    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    /**
     * Getting the Quiz ID
     *
     * @return - Quiz ID
     */
    public String getQuiz_ID() {
        return Quiz_ID;
    }

    /**
     * Setting the QuizID value
     *
     * @param quiz_ID - Quiz ID value
     */
    public void setQuiz_ID(String quiz_ID) {
        Quiz_ID = quiz_ID;
    }
}
