package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for saving the Data
 *
 */

public class QuizStudyMaterialModel {

    /**
     * ID and Quiz_ID are separate keys; setting one never fills the other.
     */
    @SerializedName("ID")
    private String ID;

    @SerializedName("Quiz_ID")
    private String Quiz_ID;

    /**
     * Getting the val for Quiz ID
     *
     * @return Quiz ID
     */
    public String getQuiz_ID() {
        return Quiz_ID;
    }

    /**
     * Setting the Quiz ID
     *
     * @param quiz_ID - QuizID
     */
    public void setQuiz_ID(String quiz_ID) {
        Quiz_ID = quiz_ID;
    }

    /**
     * Getting the ID
     *
     * @return - ID
     */
    public String getID() {
        return ID;
    }

    /**
     * Setting the ID
     *
     * @param iD - ID
     */
    public void setID(String iD) {
        ID = iD;
    }
}
