/*
 * Supplies the rows of a spinner of leave types, labelling each entry with its leave type text.
 * The closed spinner and the drop-down are drawn by separate methods with different colours. Each
 * row is a TextView made in code instead of an inflated layout.
 */
package com.lantetix.milap.adapter.leave;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantetix.milap.response.model.LeaveTypeResponseModel;

import java.util.List;

public class LeaveTypeSpinAdapter extends ArrayAdapter<LeaveTypeResponseModel> {
    private Context context;
    private List<LeaveTypeResponseModel> values;

    /**
     * The given list is shared by ArrayAdapter and values, so both read the same entries.
     */
    public LeaveTypeSpinAdapter(Context context, int textViewResourceId, List<LeaveTypeResponseModel> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    /**
     * The count and the items come from values; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public LeaveTypeResponseModel getItem(int position) {
        return values.get(position);
    }

    /**
     * The id is the position itself, for example 0 for the first entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The collapsed spinner always shows black text on a transparent background, so a selected
     * hint at position 0 is not greyed.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setPadding(10, 5, 10, 5);
        label.setTextSize(16);
        label.setBackgroundColor(Color.TRANSPARENT);
        label.setText(getItem(position).getLeavetype());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setPadding(10, 5, 10, 5);
        label.setTextSize(16);
        label.setText(getItem(position).getLeavetype());
        // Every drop-down row gets a black background; the colour branch below changes only the
        // text colour.
        label.setBackgroundColor(Color.BLACK);

        // The first entry is a hint and is shown greyed out
        if (position == 0) {
            label.setTextColor(Color.GRAY);
        } else {
            label.setTextColor(Color.WHITE);
        }

        return label;
    }
}
