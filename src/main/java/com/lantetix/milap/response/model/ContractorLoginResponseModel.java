/*
 * Holds a contractor login record that Gson reads from JSON: string fields such as Login_ID,
 * Company_Name and PO_Number, plus two java.util.Date fields, Validity_From and Validity_To. Each
 * field's key comes from its @SerializedName, and the accessors do no checks.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ContractorLoginResponseModel {

    @SerializedName("Login_ID")
    private String Login_ID;
    @SerializedName("Category")
    private String Category;
    @SerializedName("Company_Name")
    private String      Company_Name;
    @SerializedName("Employee_ID")
    private String      Employee_ID;
    @SerializedName("Employee_Name")
    private String      Employee_Name;
    @SerializedName("F_H_Name")
    private String      F_H_Name;
    @SerializedName("Department")
    private String      Department;
    /**
     * Gson builds this Date with the date handling of the instance that parses it; under Gson's
     * default handling, a value it cannot parse fails the whole deserialization rather than
     * leaving null.
     */
    @SerializedName("Validity_From")
    private Date      Validity_From;
    /**
     * This is stored independently of Validity_From, and any comparison between the two is left to
     * the caller.
     */
    @SerializedName("Validity_To")
    private Date      Validity_To;
    @SerializedName("Location")
    private String Location;
    @SerializedName("PO_Number")
    private String PO_Number;

    public String getPO_Number() {
        return PO_Number;
    }

    public void setPO_Number(String pO_Number) {
        this.PO_Number = pO_Number;
    }

    public String getCompany_Name() {
        return Company_Name;
    }

    public void setCompany_Name(String company_Name) {
        Company_Name = company_Name;
    }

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

    public String getF_H_Name() {
        return F_H_Name;
    }

    public void setF_H_Name(String f_H_Name) {
        F_H_Name = f_H_Name;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this model's
     * start of validity.
     */
    public Date getValidity_From() {
        return Validity_From;
    }

    public void setValidity_From(Date validity_From) {
        Validity_From = validity_From;
    }

    /**
     * Also returns the stored Date instance, which is shared with the caller.
     */
    public Date getValidity_To() {
        return Validity_To;
    }

    public void setValidity_To(Date validity_To) {
        Validity_To = validity_To;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getLogin_ID() {
        return Login_ID;
    }

    public void setLogin_ID(String login_ID) {
        Login_ID = login_ID;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

}
