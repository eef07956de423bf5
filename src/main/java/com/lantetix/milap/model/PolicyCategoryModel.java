package com.lantetix.milap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class for Policy Category
 *
 */
public class PolicyCategoryModel {
    /**
     * Sends a single Category_ID key, the same key that StoryModel also carries.
     */
    @SerializedName("Category_ID")
    private String Category_ID;

    /**
     * Getting the Category ID
     *
     * @return - CategoryID
     */
    public String getCategory_ID() {
        return Category_ID;
    }

    /**
     * Setting the cat value
     *
     * @param category_ID - cat
     */
    public void setCategory_ID(String category_ID) {
        Category_ID = category_ID;
    }
}
