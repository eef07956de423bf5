package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * A contractor found by the id that was searched for.
 */
public class GeContractorListResponseModel {

    @SerializedName("UniqueID")
    private String UniqueID;

    @SerializedName("Name")
    private String Name;

    public String getUniqueID() {
        return UniqueID;
    }

    public String getName() {
        return Name;
    }
}
