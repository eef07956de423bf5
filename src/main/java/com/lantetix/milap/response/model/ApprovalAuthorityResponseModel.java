/*
 * Holds one employee record from JSON, binding Employee_ID, Employee_Name and Email_ID_Official by
 * their @SerializedName keys, with plain accessors and no validation.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class ApprovalAuthorityResponseModel {

    /**
     * Field names equal the keys, but matching still goes through the annotation, so a renamed
     * field works only if the annotation string stays unchanged.
     */
    @SerializedName("Employee_ID")
    private String Employee_ID;

    @SerializedName("Employee_Name")
    private String Employee_Name;

    @SerializedName("Email_ID_Official")
    private String Email_ID_Official;

    public String getEmployee_ID() {
        return Employee_ID;
    }

    public void setEmployee_ID(String employee_ID) {
        Employee_ID = employee_ID;
    }

    public String getEmployee_Name() {
        return Employee_Name;
    }

    public void setEmployee_Name(String employee_Name) {
        Employee_Name = employee_Name;
    }

    public String getEmail_ID_Official() {
        return Email_ID_Official;
    }

    public void setEmail_ID_Official(String email_ID_Official) {
        Email_ID_Official = email_ID_Official;
    }
}
