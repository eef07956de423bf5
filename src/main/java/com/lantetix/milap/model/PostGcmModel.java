package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for posting GCM Modal to server
 *
 */
public class PostGcmModel {

    //Variables of Post Data Model
    @SerializedName("AppCode")
    private String AppCode;

    /**
     * Every field is annotated, so each key matches its annotation string, not the Java field
     * name. A field added without an annotation would be sent under its own name.
     */
    @SerializedName("UserID")
    private String UserID;

    /**
     * Platform and the device fields go in the same body as GcmToken. Each one must be set before
     * posting, or it stays null.
     */
    @SerializedName("GcmToken")
    private String GcmToken;

    @SerializedName("Platform")
    private String Platform;

    @SerializedName("DeviceName")
    private String DeviceName;

    /**
     * Screen sizes are strings, so a width of 1080 goes out as the JSON string "1080", not as a
     * number. The caller does the conversion.
     */
    @SerializedName("ScreenWidth")
    private String ScreenWidth;

    @SerializedName("ScreenHeight")
    private String ScreenHeight;

    /**
     * BuildNumber and SdkVersion are strings too, so numeric values must be turned into text
     * before they are set.
     */
    @SerializedName("BuildNumber")
    private String BuildNumber;

    @SerializedName("SdkVersion")
    private String SdkVersion;

    @SerializedName("Manufacturer")
    private String Manufacturer;

    @SerializedName("Model")
    private String Model;

    /**
     * Imei and HardwareID are stored and sent as given. Nothing here checks their length or
     * format, and an unset one stays null.
     */
    @SerializedName("Imei")
    private String Imei;

    @SerializedName("HardwareID")
    private String HardwareID;


    /**
     * getting the App Code
     *
     * @return - app code
     */
    public String getAppCode() {
        return AppCode;
    }

    /**
     * Setting the app code
     *
     * @param appCode - app code
     */
    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    /**
     * Getting the user ID
     *
     * @return - value of userId
     */
    public String getUserID() {
        return UserID;
    }

    /**
     * Setting the value for user ID
     *
     * @param userID - value of ID
     */
    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Getting the gcm token
     *
     * @return - value of gcm tk
     */
    public String getGcmToken() {
        return GcmToken;
    }

    /**
     * Setting the gcm tk
     *
     * @param gcmToken - tk
     */
    public void setGcmToken(String gcmToken) {
        GcmToken = gcmToken;
    }

    /**
     * Getting platform
     */
    public String getPlatform() {
        // Returns null until set. With Gson's default settings, a null field is left out of the
        // posted JSON.
        return Platform;
    }

    /**
     * Setting the value for platform
     *
     * @param platform - platform
     */
    public void setPlatform(String platform) {
        Platform = platform;
    }

    /**
     * Getting the device name
     *
     * @return - device name
     */
    public String getDeviceName() {
        return DeviceName;
    }

    /**
     * Setting the device name
     *
     * @param deviceName -device name
     */
    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    /**
     * Getting the screen width
     *
     * @return - screen width
     */
    public String getScreenWidth() {
        return ScreenWidth;
    }

    /**
     * Setting the screen width
     *
     * @param screenWidth screen width
     */
    public void setScreenWidth(String screenWidth) {
        ScreenWidth = screenWidth;
    }

    /*
    * Get and set of the screen height
    * */
    public String getScreenHeight() {
        return ScreenHeight;
    }

    /**
     * Setting the screen height
     *
     * @param screenHeight screen height
     */
    public void setScreenHeight(String screenHeight) {
        ScreenHeight = screenHeight;
    }

    /*
    * Get and set of the build number
    * */
    public String getBuildNumber() {
        return BuildNumber;
    }

    /**
     * Setting the build v num
     *
     * @param buildNumber build v
     */
    public void setBuildNumber(String buildNumber) {
        BuildNumber = buildNumber;
    }

    /*
    * Get and set of the sdk version
    * */
    public String getSdkVersion() {
        return SdkVersion;
    }

    /**
     * setting the device Version
     *
     * @param sdkVersion - dV
     */
    public void setSdkVersion(String sdkVersion) {
        SdkVersion = sdkVersion;
    }

    /**
     * Getting the manufacturer
     *
     * @return ma
     */
    public String getManufacturer() {
        return Manufacturer;
    }

    /**
     * Setting the Manufacturer
     *
     * @param manufacturer -ma
     */
    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    /*
    * Get and set of the Model
    * */
    public String getModel() {
        return Model;
    }

    /**
     * Setting the Model value
     *
     * @param model - model of dev
     */
    public void setModel(String model) {
        Model = model;
    }

    /**
     * Getting the IMEI NUM
     *
     * @return Imei
     */
    public String getImei() {
        return Imei;
    }

    /**
     * Setting the IMEI Num of device
     *
     * @param imei - Imei
     */
    public void setImei(String imei) {
        Imei = imei;
    }

    /**
     * Getting the hardware
     */
    public String getHardwareID() {
        return HardwareID;
    }

    /**
     * Setting the HardwareID value
     *
     * @param hardwareID hardware id
     */
    public void setHardwareID(String hardwareID) {
        HardwareID = hardwareID;
    }
}
