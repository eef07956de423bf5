/*
 * Holds one study material entry, linked to a test by Test_ID, as parsed by Gson: a title, file
 * type, file path, file size, thumbnail path and description. Every field is a String stored
 * exactly as sent, so the file size, for instance, must be parsed before any numeric use, and the
 * paths are not resolved or checked here.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

public class QuizStudyMaterialResponseModel {


    @SerializedName("ID")
    private String ID;
    @SerializedName("Test_ID")
    private String Test_ID;
    @SerializedName("Title")
    private String Title;
    /**
     * File_Type is raw text, so choosing how to open a file by its type means matching the
     * server's exact values.
     */
    @SerializedName("File_Type")
    private String File_Type;
    @SerializedName("File_Path")
    private String File_Path;
    @SerializedName("File_Size")
    private String File_Size;
    @SerializedName("Thumb_Path")
    private String Thumb_Path;
    @SerializedName("Description")
    private String Description;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
    public String getTest_ID() {
        return Test_ID;
    }

    public void setTest_ID(String Test_ID) {
        this.Test_ID = Test_ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getFile_Type() {
        return File_Type;
    }

    public void setFile_Type(String File_Type) {
        this.File_Type = File_Type;
    }

    public String getFile_Path() {
        return File_Path;
    }

    public void setFile_Path(String File_Path) {
        this.File_Path = File_Path;
    }

    public String getFile_Size() {
        return File_Size;
    }

    public void setFile_Size(String File_Size) {
        this.File_Size = File_Size;
    }

    public String getThumb_Path() {
        return Thumb_Path;
    }

    public void setThumb_Path(String Thumb_Path) {
        this.Thumb_Path = Thumb_Path;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

}
