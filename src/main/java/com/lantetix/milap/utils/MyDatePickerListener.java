/*
 * Receives the picked date as formatted text, epoch milliseconds and the pattern used.
 */
package com.lantetix.milap.utils;

public interface MyDatePickerListener {
    public void onDatePickSelect(String uiDate, long timeStamp, String uiDateFormat);
}
