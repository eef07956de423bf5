/*
 * Holds one policy category as an ID and name pair, both Strings filled by Gson from the keys in
 * the annotations. A missing key leaves null.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class PolicyCategoryResponseModel {

    @SerializedName("ID")
    private String ID;

    @SerializedName("Category_Name")
    private String Category_Name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCategory_Name() {
        return Category_Name;
    }

    public void setCategory_Name(String Category_Name) {
        this.Category_Name = Category_Name;
    }
}
