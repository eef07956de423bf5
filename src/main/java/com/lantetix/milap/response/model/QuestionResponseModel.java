package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding five separate string values under the keys "Q1" to "Q5". A missing key leaves
 * only that field null. Nothing here maps any other key, so a sixth key would be ignored.
 */
public class QuestionResponseModel {

    @SerializedName("Q1")
    private String Q1;

    @SerializedName("Q2")
    private String Q2;

    @SerializedName("Q3")
    private String Q3;

    @SerializedName("Q4")
    private String Q4;

    @SerializedName("Q5")
    private String Q5;

    /**
     * @return The Q1
     */
    public String getQ1() {
        return Q1;
    }

    /**
     * @param Q1 The Q1
     */
    public void setQ1(String Q1) {
        this.Q1 = Q1;
    }

    /**
     * @return The Q2
     */
    public String getQ2() {
        return Q2;
    }

    /**
     * @param Q2 The Q2
     */
    public void setQ2(String Q2) {
        this.Q2 = Q2;
    }

    /**
     * @return The Q3
     */
    public String getQ3() {
        return Q3;
    }

    /**
     * @param Q3 The Q3
     */
    public void setQ3(String Q3) {
        this.Q3 = Q3;
    }

    /**
     * @return The Q4
     */
    public String getQ4() {
        return Q4;
    }

    /**
     * @param Q4 The Q4
     */
    public void setQ4(String Q4) {
        this.Q4 = Q4;
    }

    /**
     * @return The Q5
     */
    public String getQ5() {
        return Q5;
    }

    /**
     * @param Q5 The Q5
     */
    public void setQ5(String Q5) {
        this.Q5 = Q5;
    }
}
