/*
 * Maps a movie entry from JSON through Gson, with its showings held as a nested list of
 * MovieTimingResponseModel objects read from the Movie_Timing_Details array. Scalar values,
 * including the rating, all arrive as Strings, so any numeric use needs parsing by the caller.
 * Getters and setters pass the stored references straight through with no checks.
 */
package com.lantetix.milap.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieUpdateResponseModel {

    @SerializedName("ID")
    private String ID;
    @SerializedName("Movie_Name")
    private String Movie_Name;
    @SerializedName("Movie_ID")
    private String Movie_ID;
    @SerializedName("Cast")
    private String Cast;
    @SerializedName("Description")
    private String Description;
    @SerializedName("Image")
    private String Image;
    /**
     * Kept as text, so a value such as "4.5" has to be parsed before it can be used in arithmetic.
     */
    @SerializedName("Rating")
    private String Rating;
    @SerializedName("Language")
    private String Language;
    /**
     * Null when the JSON lacks the key, while an empty JSON array gives an empty list. The getter
     * hands back this same list object, so changes made through it change this model.
     */
    @SerializedName("Movie_Timing_Details")
    private List<MovieTimingResponseModel> Movie_Timing_Details;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMovie_Name() {
        return Movie_Name;
    }

    public void setMovie_Name(String Movie_Name) {
        this.Movie_Name = Movie_Name;
    }

    public String getMovie_ID() {
        return Movie_ID;
    }

    public void setMovie_ID(String Movie_ID) {
        this.Movie_ID = Movie_ID;
    }

    public String getCast() {
        return Cast;
    }

    public void setCast(String Cast) {
        this.Cast = Cast;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String Rating) {
        this.Rating = Rating;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    public List<MovieTimingResponseModel> getMovie_Timing_Details() {
        return Movie_Timing_Details;
    }

    public void setMovie_Timing_Details(List<MovieTimingResponseModel> Movie_Timing_Details) {
        this.Movie_Timing_Details = Movie_Timing_Details;
    }

    /**
     * Each element of the timing list pairs a date string with a time string exactly as sent. No
     * Date conversion happens here, so comparing or sorting showings means parsing these values
     * first.
     */
    public class MovieTimingResponseModel {
        @SerializedName("Movie_Date")
        private String Movie_Date;
        @SerializedName("Timing")
        private String Timing;

        public String getMovie_Date() {
            return Movie_Date;
        }

        public void setMovie_Date(String Movie_Date) {
            this.Movie_Date = Movie_Date;
        }

        public String getTiming() {
            return Timing;
        }

        public void setTiming(String Timing) {
            this.Timing = Timing;
        }
    }

}
