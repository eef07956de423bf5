package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in employee's profile, from the server or from UserTable.
 */
public class UserProfileResponseModel {

    @SerializedName("ProfilePic")
    private String ProfilePic;

    @SerializedName("EmployeeName")
    private String EmployeeName;

    @SerializedName("MobileNumber")
    private String MobileNumber;

    @SerializedName("Gender")
    private String Gender;

    @SerializedName("EmailID")
    private String EmailID;

    @SerializedName("EmpDpt")
    private String EmpDpt;

    @SerializedName("EmpDsg")
    private String EmpDsg;

    @SerializedName("CategoryName")
    private String CategoryName;

    public String getProfilePic() {
        return ProfilePic;
    }

    public void setProfilePic(String profilePic) {
        ProfilePic = profilePic;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getEmpDpt() {
        return EmpDpt;
    }

    public void setEmpDpt(String empDpt) {
        EmpDpt = empDpt;
    }

    public String getEmpDsg() {
        return EmpDsg;
    }

    public void setEmpDsg(String empDsg) {
        EmpDsg = empDsg;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }
}
