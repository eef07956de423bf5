package com.lantetix.milap.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson for the replies that hold dates: they come in the server's date-time format.
 */
public class JsonHelper {

    private static final String DATE_TIME_FORMAT_SERVER = "yyyy-MM-dd'T'HH:mm:ss";

    public Gson getGson() {
        return new GsonBuilder().setDateFormat(DATE_TIME_FORMAT_SERVER).create();
    }
}
