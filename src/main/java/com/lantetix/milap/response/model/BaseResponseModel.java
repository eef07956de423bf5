package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "response" object of every reply: whether the call succeeded and its messages.
 */
public class BaseResponseModel {

    @SerializedName("Success")
    private boolean Success;

    @SerializedName("Status")
    private String Status;

    @SerializedName("Message")
    private String Message;

    @SerializedName("DisplayMessage")
    private String DisplayMessage;

    public boolean isSuccess() {
        return Success;
    }

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getDisplayMessage() {
        return DisplayMessage;
    }
}
