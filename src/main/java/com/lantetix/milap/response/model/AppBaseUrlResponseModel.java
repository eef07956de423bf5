package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One named base URL of the app data reply, such as main_url.
 */
public class AppBaseUrlResponseModel {

    @SerializedName("UrlName")
    private String UrlName;

    @SerializedName("BaseURL")
    private String BaseURL;

    public String getUrlName() {
        return UrlName;
    }

    public String getBaseURL() {
        return BaseURL;
    }
}
