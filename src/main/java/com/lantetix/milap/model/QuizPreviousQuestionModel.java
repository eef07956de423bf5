package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for quiz previous question
 *
 */
public class QuizPreviousQuestionModel {
    /**
     * The three keys are sent together. Question_ID uses the full spelling here, unlike Que_ID in
     * QuizTempSingleQuestionSubmitModel, so the two bodies cannot share key names.
     */
    @SerializedName("Employee_ID")
    private String Employee_ID;

    @SerializedName("Quiz_ID")
    private String Quiz_ID;

    @SerializedName("Question_ID")
    private String Question_ID;

    /**
     * Getting Emp ID value
     *
     * @return - value
     */

    public String getEmployee_ID() {
        return Employee_ID;
    }

    /**
     * Setting the empl ID
     *
     * @param employee_ID - EmplID
     */
    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    /**
     * Getting the QuizID
     *
     * @return - Quiz ID
     */
    public String getQuiz_ID() {
        return Quiz_ID;
    }

    /**
     * Setting the QuizID
     *
     * @param quiz_ID - quiz ID
     */
    public void setQuiz_ID(String quiz_ID) {
        Quiz_ID = quiz_ID;
    }

    /**
     * Getting the Question ID
     *
     * @return - Que ID
     */
    public String getQuestion_ID() {
        // Returns null until set.
        return Question_ID;
    }

    /**
     * Setting the question id
     *
     * @param question_ID - que id
     */
    public void setQuestion_ID(String question_ID) {
        Question_ID = question_ID;
    }
}
