/*
 * Gson target whose "data" key holds a single ContractorLoginResponseModel object rather than an
 * array, plus the inherited "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.ContractorLoginResponseModel;

public class ContractorLoginResponse extends BaseResponse {

    @SerializedName("data")
    private ContractorLoginResponseModel data;

    public ContractorLoginResponseModel getData() {
        return data;
    }

    public void setData(ContractorLoginResponseModel data) {
        this.data = data;
    }
}
