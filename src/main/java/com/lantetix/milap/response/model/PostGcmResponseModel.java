/*
 * Wraps a single Token_ID String that Gson reads from or writes to JSON.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class PostGcmResponseModel {
	
	@SerializedName("Token_ID")
    private String Token_ID;

	public String getToken_ID() {
		return Token_ID;
	}

	public void setToken_ID(String token_ID) {
		Token_ID = token_ID;
	}

}
