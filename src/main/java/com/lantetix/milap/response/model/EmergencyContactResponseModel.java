package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * One important contact. A model with only a name is a group header in the list.
 */
public class EmergencyContactResponseModel {

    @SerializedName("ID")
    private String ID;

    @SerializedName("Name")
    private String Name;

    @SerializedName("Number")
    private String Number;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNumber() {
        return Number;
    }
}
