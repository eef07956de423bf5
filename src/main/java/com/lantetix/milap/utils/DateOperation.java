/*
 * Static helpers that turn Date objects, epoch milliseconds and date strings into display or
 * server strings, and turn strings back into milliseconds. Every method builds a fresh
 * SimpleDateFormat with Locale.US, so month and weekday names are English whatever the device
 * language, and no formatter is shared between calls. Conversions run between
 * AppConstant.DATE_FORMAT_SERVER and AppConstant.DATE_FORMAT_UI. Failures are caught and logged
 * rather than thrown. Depending on the method, the fallback result is an empty string, null, 0 or
 * the current time, so callers must know which one they get.
 */
package com.lantetix.milap.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateOperation {
    /**
     * Uses a 12-hour clock with an AM/PM marker. If formatting throws, the empty string is
     * returned.
     */
    public static String getNotificationDate(Date date) {
        String str = "";
        try {
            str = new SimpleDateFormat("dd MMM yyyy, hh:mm aaa", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }
    public static String getLocalDate(Date date) {
        String str = "";
        try {
            str = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }
    public static String getPendingTaskDate(Date date) {
        String str = "";
        try {
            str = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }

    /**
     * Takes epoch milliseconds and uses a 24-hour clock, unlike the hh/aaa patterns above.
     */
    public static String getDatetime(long timeStamp) {
        String str = "";
        try {
            str = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(new Date(timeStamp));
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }

    public static String getDate(long timeStamp) {
        String str = "";
        try {
            str = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(timeStamp));
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }


    /**
     * Picks a relative label from the elapsed time using integer division. For example, 90 minutes
     * gives 5,400,000 ms, then 5400 s, then 90 min, then 1 hour, which produces "1 hours ago". 30
     * hours falls in the 24 to 48 range and produces "Yesterday at HH:mm". That range is measured
     * in elapsed hours, not calendar days.
     */
    public static String getFeedTime(Date date) {
        String str = "";
        try {
            long milliseconds = new Date().getTime() - date.getTime();
            long seconds = milliseconds / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;

            // An hour count of 0 covers anything under 60 minutes. Inside that, a minute count of
            // 0 covers anything under 60 seconds.
            if (hours == 0) {
                if (minutes == 0) {
                    str = seconds + " sec ago";
                } else {
                    str = minutes + " min ago";

                }
            } else if (hours < 24) {
                str = hours + " hours ago";
            } else if (hours < 48) {
                str = "Yesterday at " + new SimpleDateFormat("HH:mm", Locale.US).format(date);
            } else {
                str = new SimpleDateFormat("dd MMM", Locale.US).format(date) + " at " + new SimpleDateFormat("HH:mm", Locale.US).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }

    public static String getLikeCommentDate(Date date) {
        String str = "";

        try {
            str = new SimpleDateFormat("dd MMM yyyy, hh:mm aaa", Locale.US).format(date);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }

    /**
     * Uses the default time zone and locale calendar.
     */
    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    }

    /**
     * Reads the server date format and adds the weekday name. Returns null when the text does not
     * parse.
     */
    public static String parseAttendanceDate(String time) {
        String str = null;
        SimpleDateFormat sdf = new SimpleDateFormat(AppConstant.DATE_FORMAT_SERVER, Locale.US);
        SimpleDateFormat sdfs = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.US);
        try {

            str = sdfs.format(sdf.parse(time));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }
 /**
  * Inverse of getLocalDate(String): it reads dd MMM yyyy and writes the server pattern. It returns
  * null when parsing fails.
  */
 public static String getServerDate(String time) {
        String str = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        SimpleDateFormat sdfs = new SimpleDateFormat(AppConstant.DATE_FORMAT_SERVER, Locale.US);
        try {

            str = sdfs.format(sdf.parse(time));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }
    /**
     * Returns an empty string on failure, where the String overload returns null.
     */
    public static String getServerDate(Date date) {
        String str = "";
        try {
            str = new SimpleDateFormat(AppConstant.DATE_FORMAT_SERVER, Locale.US).format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }

    /**
     * Server pattern to UI pattern. Any exception, not only ParseException, leaves the result
     * null.
     */
    public static String getLocalDate(String time) {
        String str = null;
        SimpleDateFormat sdf = new SimpleDateFormat(AppConstant.DATE_FORMAT_SERVER, Locale.US);
        SimpleDateFormat sdfs = new SimpleDateFormat(AppConstant.DATE_FORMAT_UI, Locale.US);

        try {

            str = sdfs.format(sdf.parse(time));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }


    /**
     * Gives midnight of that day in the default time zone as epoch milliseconds, or 0 when the
     * text does not parse.
     */
    public static Long getMsFromAttendanceDate(String time) {

        Long timeStamp = 0L;

        SimpleDateFormat sdf = new SimpleDateFormat(AppConstant.DATE_FORMAT_SERVER, Locale.US);
        try {

            Date mDate = sdf.parse(time);
            timeStamp = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Returns null on failure, whereas getTodayUiDate falls back to an empty string.
     */
    public static String getUiDate(Date date) {

        String str = null;
        SimpleDateFormat sdfs = new SimpleDateFormat(AppConstant.DATE_FORMAT_UI, Locale.US);

        try {

            str = sdfs.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }
    public static String getTodayUiDate() {

        String str = "";
        try {
            str = new SimpleDateFormat(AppConstant.DATE_FORMAT_UI, Locale.US).format(new Date());
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }

    /**
     * Starts from the current time, so unparseable text yields "now" rather than 0, and callers
     * cannot tell the difference.
     */
    public static long getMsFromUIDate(String mDate) {
        long timeStamp = new Date().getTime();
        try {
            timeStamp = new SimpleDateFormat(AppConstant.DATE_FORMAT_UI, Locale.US).parse(mDate).getTime();
        } catch (Exception e) {
            LogUtility.printErrorMsg(e.getMessage());
        }
        return timeStamp;
    }

}
