package com.lantetix.milap.ui.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a time, starting at the current one, and reports it as HH:mm to the host activity, which
 * implements OnTimeSelect.
 */
public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public static TimePickerDialogFragment newInstance() {
        return new TimePickerDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        return new TimePickerDialog(getActivity(), this, c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        ((OnTimeSelect) getActivity()).onTimeSelect(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
    }

    public interface OnTimeSelect {
        void onTimeSelect(String time);
    }
}
