/*
 * Carries a single Execute_Status string read from JSON, with a plain getter and setter.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class LeaveApplyResponseModel {
    /**
     * This is null when the key is missing.
     */
    @SerializedName("Execute_Status")
    private String Execute_Status;

    public String getExecute_Status() {
        return Execute_Status;
    }

    public void setExecute_Status(String execute_Status) {
        Execute_Status = execute_Status;
    }
}
