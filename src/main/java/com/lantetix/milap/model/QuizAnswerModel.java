package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for Quiz Answer
 *
 */
public class QuizAnswerModel {
    /**
     * Pairs one Question_ID with its Given_Answer. The answer text is sent unchanged, with no
     * check against any allowed choice.
     */
    @SerializedName("Question_ID")
    private String Question_ID;

    @SerializedName("Given_Answer")
    private String Given_Answer;

    /**
     * Getting the ID of question
     *
     * @return - value of ID
     */

    public String getQuestion_ID() {
        return Question_ID;
    }

    /**
     * setting the value of QuestionID
     *
     * @param question_ID - value
     */
    public void setQuestion_ID(String question_ID) {
        Question_ID = question_ID;
    }

    /**
     * getting the given answer
     *
     * @return - value
     */
    public String getGiven_Answer() {
        return Given_Answer;
    }

    /**
     * Setting the value of Given Answer
     *
     * @param given_Answer -value
     */
    public void setGiven_Answer(String given_Answer) {
        Given_Answer = given_Answer;
    }
}
