/*
 * Supplies the rows of a spinner of employees, labelling each entry with its employee name. The
 * closed spinner and the open drop-down are drawn by separate methods with their own colours. Each
 * row is a TextView created in code rather than inflated from a layout.
 */
package com.lantetix.milap.adapter.gateEntry;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantetix.milap.response.model.GeEmployeeListResponseModel;

import java.util.List;

public class GeEmployeeListSpinAdapter extends ArrayAdapter<GeEmployeeListResponseModel> {
    private Context context;
    private List<GeEmployeeListResponseModel> values;

    /**
     * ArrayAdapter and values share the one list passed in, so both see the same entries.
     */
    public GeEmployeeListSpinAdapter(Context context, int textViewResourceId, List<GeEmployeeListResponseModel> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    /**
     * Size and items are read from values; an index past the end throws IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public GeEmployeeListResponseModel getItem(int position) {
        return values.get(position);
    }

    /**
     * The id is just the position, for example 3 for the fourth entry, and is not taken from the
     * model.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The closed spinner shows black text on a transparent background for every position,
     * including the first.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setPadding(10, 5, 10, 5);
        label.setTextSize(16);
        label.setBackgroundColor(Color.TRANSPARENT);
        label.setText(getItem(position).getEmployee_Name());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setPadding(10, 5, 10, 5);
        label.setTextSize(16);
        label.setText(getItem(position).getEmployee_Name());
        // The black background is set before the position check, so it applies to the hint row and
        // to real rows alike.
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
