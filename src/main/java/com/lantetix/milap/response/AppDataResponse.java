/*
 * Gson target for a reply that carries one AppDataResponseModel object under "data" and an array
 * of AppBaseUrlResponseModel under "Base_Url", plus the inherited "response" object. Either field
 * stays null if its key is missing.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.AppBaseUrlResponseModel;
import com.lantetix.milap.response.model.AppDataResponseModel;

import java.util.List;

public class AppDataResponse extends BaseResponse {

    @SerializedName("data")
    private AppDataResponseModel data;
    @SerializedName("Base_Url")
    private List<AppBaseUrlResponseModel> Base_Url;

    public List<AppBaseUrlResponseModel> getBase_Url() {
        return Base_Url;
    }

    public void setBase_Url(List<AppBaseUrlResponseModel> base_Url) {
        Base_Url = base_Url;
    }

    public AppDataResponseModel getData() {
        return data;
    }

    public void setData(AppDataResponseModel data) {
        this.data = data;
    }
}
