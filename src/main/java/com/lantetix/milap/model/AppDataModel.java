package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for posting Post Data to Server
 *
 */
public class AppDataModel {
    //Variables of Post Data Model
    @SerializedName("AppCode")
    private String AppCode;

    /**
     * Gson writes this field under the key AppPlatform. The Java name can change freely, but the
     * annotation string must match what the server expects.
     */
    @SerializedName("AppPlatform")
    private String AppPlatform;

    /**
     * Getting the AppCode
     *
     * @return - AppCode
     */
    public String getAppCode() {
        // Returns null until the setter runs or Gson fills the field from JSON.
        return AppCode;
    }

    /**
     * Setting the AppCode
     *
     * @param appCode - AppCode
     */
    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    /**
     * Getting the AppPlatform
     *
     * @return - AppPlatform
     */
    public String getAppPlatform() {
        return AppPlatform;
    }

    /**
     * Setting the AppPlatform
     *
     * @param appPlatform - App Platform
     */
    public void setAppPlatform(String appPlatform) {
        AppPlatform = appPlatform;
    }


}
