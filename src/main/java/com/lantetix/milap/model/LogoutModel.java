package com.lantetix.milap.model;

/**
 * Model LogoutClass
 */
public class LogoutModel {

    /**
     * None of these fields has SerializedName, so Gson uses each field name, exactly as spelled
     * and cased, as its key. Renaming any field changes what the server receives.
     */
    private String App_ID;
    private String PNo;
    private String gcmTokan;
    private String platfrom;

    /**
     * Getting the platform code
     */
    public String getPlatfrom() {
        // The getter and setter names follow the field spelling, so they must change together with
        // it.
        return platfrom;
    }

    /**
     * Setting the platform code
     *
     * @param platfrom -platform
     */
    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }

    /**
     * Getting the phone number
     *
     * @return - phone number
     */
    public String getPNo() {
        return PNo;
    }

    /**
     * Setting phone number
     *
     * @param pNo - pno
     */
    public void setPNo(String pNo) {
        PNo = pNo;
    }

    /**
     * Getting the app ID
     *
     * @return - APPID
     */
    public String getApp_ID() {
        return App_ID;
    }

    /**
     * Setting the appID
     *
     * @param app_ID - app ID
     */
    public void setApp_ID(String app_ID) {
        App_ID = app_ID;
    }

    /**
     * Getting the gcm tk
     *
     * @return - tk
     */
    public String getGcmTokan() {
        return gcmTokan;
    }

    /**
     * Setting the gcm tk
     *
     * @param gcmTokan - tk
     */
    public void setGcmTokan(String gcmTokan) {
        this.gcmTokan = gcmTokan;
    }
}
