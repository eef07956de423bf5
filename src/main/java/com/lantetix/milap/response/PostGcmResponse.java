/*
 * Gson target whose "data" key holds a single PostGcmResponseModel object, next to the inherited
 * "response" object.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.PostGcmResponseModel;

public class PostGcmResponse extends BaseResponse {
    @SerializedName("data")
    private PostGcmResponseModel data;


    public PostGcmResponseModel getData() {
        return data;
    }

    public void setData(PostGcmResponseModel data) {
        this.data = data;
    }
}
