package com.lantetix.milap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class of the data
 *
 */
public class StoryModel {
    /**
     * All three fields carry Expose, so they are written even by a Gson limited to exposed fields.
     */
    @Expose
    @SerializedName("Employee_ID")
    private String employeeID;

    @Expose
    @SerializedName("Platform")
    private String platform;

    /**
     * The field names mix lower camel case with Category_ID, but the keys come from the
     * annotations, so only those strings matter on the wire.
     */
    @Expose
    @SerializedName("Category_ID")
    private String Category_ID;

    /**
     * Getting the empl ID
     *
     * @return - value
     */
    public String getEmployeeID() {
        return employeeID;
    }

    /**
     * Setting to empl Id
     *
     * @param employeeID - Value
     */
    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    /**
     * getting the value of Platform
     *
     * @return - Platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * Setting the platform
     *
     * @param platform - Platform
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Getting the value of cat ID
     *
     * @return -  cat id val
     */
    public String getCategory_ID() {
        return Category_ID;
    }


    /**
     * Setting the CatID val
     *
     * @param category_ID cat iD
     */
    public void setCategory_ID(String category_ID) {
        Category_ID = category_ID;
    }
}
