/*
 * Wraps a DatePickerDialog that opens on today's date and reports the chosen day to a
 * MyDatePickerListener. Callers set the output pattern, the past-date blocking or the min/max
 * bounds through the setters before calling showDialog. The listener receives the formatted text,
 * the epoch milliseconds at local midnight, and the pattern used, which defaults to dd MMM yyyy.
 */
package com.lantetix.milap.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MyDatePicker {

    /**
     * The callback calls this without a null check, so it must be non-null by the time a date is
     * picked.
     */
    private MyDatePickerListener listener = null;
    private Context context;
    private String simpleDateFormat;
    private boolean disablePastDate;
    /**
     * Epoch milliseconds. null means no bound.
     */
    private Long minimumDate = null, maximumDate = null;

    public MyDatePicker(Context context, MyDatePickerListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public void showDialog() {
        final Calendar c = Calendar.getInstance(TimeZone.getDefault());

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The DatePicker months are zero-based, hence +1. For example, day 5 with
                        // month index 2 gives "5/3/year", which dd/MM/yyyy still parses.
                        String strDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        try {
                            Date date = sdf.parse(strDate);
                            // The default is stored in the field, so later selections and the
                            // listener see the same pattern.
                            if (getSimpleDateFormat() == null) {
                                setSimpleDateFormat("dd MMM yyyy");
                            }
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getSimpleDateFormat(), Locale.US);
                            // date.getTime() is midnight of the chosen day in the default time
                            // zone.
                            listener.onDatePickSelect(simpleDateFormat.format(date), date.getTime(), getSimpleDateFormat());
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // When past dates are disabled, any minimumDate and maximumDate are ignored entirely.
        if (isDisablePastDate()) {
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        } else {
            if (getMinimumDate() != null) {
                datePickerDialog.getDatePicker().setMinDate(getMinimumDate());
            }
            if (getMaximumDate() != null) {
                datePickerDialog.getDatePicker().setMaxDate(getMaximumDate());
            }
        }

        datePickerDialog.show();

    }


    public String getSimpleDateFormat() {
        return simpleDateFormat;
    }

    public void setSimpleDateFormat(String simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
    }

    public boolean isDisablePastDate() {
        return disablePastDate;
    }

    public void setDisablePastDate(boolean disablePastDate) {
        this.disablePastDate = disablePastDate;
    }

    public Long getMinimumDate() {
        return minimumDate;
    }

    public void setMinimumDate(Long minimumDate) {
        this.minimumDate = minimumDate;
    }

    public Long getMaximumDate() {
        return maximumDate;
    }

    public void setMaximumDate(Long maximumDate) {
        this.maximumDate = maximumDate;
    }
}
