package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * The share price on one exchange.
 */
public class SharePriceResponseModel {

    @SerializedName("Exchange")
    private String Exchange;

    @SerializedName("Price")
    private String Price;

    @SerializedName("Change")
    private String Change;

    public String getExchange() {
        return Exchange;
    }

    public String getPrice() {
        return Price;
    }

    public String getChange() {
        return Change;
    }
}
