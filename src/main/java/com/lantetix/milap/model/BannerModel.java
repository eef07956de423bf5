package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for the banner adapter
 */
public class BannerModel extends BaseModel {

    /**
     * Adds only the ActionData key; every other serialized field comes from BaseModel.
     */
    @SerializedName("ActionData")
    private String ActionData;

    /**
     * Getting the action data
     * @return - string
     */
    public String getActionData() {
        return ActionData;
    }

    /**
     * Setting the action data
     * @param actionData - string
     */
    public void setActionData(String actionData) {
        ActionData = actionData;
    }


}
