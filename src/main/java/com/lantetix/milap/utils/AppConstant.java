/*
 * Shared string constants: the project name that FileUtil uses as its storage folder, platform and
 * URL values, a broadcast action name, content provider identifiers, and the date patterns
 * DateOperation uses.
 */
package com.lantetix.milap.utils;

public class AppConstant {
    public static final String PROJECT_NAME = "V_MILAP";
    public static final String PLATFORM = "Android";
    public static final String SARVANG_URL = "http://vendor.example/";

    public static final String RECEIVER_NOTIFICATION_COUNT_UPDATE = "notificationCountUpdate";

    public static final String CONTENT_PROVIDER_URL = "com.lantetix.milap.MilapProvider";
    public static final String CONTENT_PROVIDER_TABLE_NAME = "publicData";

    /**
     * DateOperation converts between these two patterns, e.g. yyyy-MM-dd text from the server
     * becomes dd MMM yyyy text for display.
     */
    public static final String DATE_FORMAT_UI = "dd MMM yyyy";
    public static final String DATE_FORMAT_SERVER = "yyyy-MM-dd";
}
