/*
 * Gson target mapping the reply's "data" array to NotificationResponseModel items. The list stays
 * null when the key is absent.
 */
package com.lantetix.milap.response;

import com.google.gson.annotations.SerializedName;
import com.lantetix.milap.response.model.NotificationResponseModel;

import java.util.List;

public class NotificationResponse extends BaseResponse {

    @SerializedName("data")
    private List<NotificationResponseModel> data;

    public List<NotificationResponseModel> getData() {
        return data;
    }

    public void setData(List<NotificationResponseModel> data) {
        this.data = data;
    }

}
