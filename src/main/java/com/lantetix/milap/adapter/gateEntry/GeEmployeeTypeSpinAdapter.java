/*
 * Supplies the rows of a spinner of employee types, labelling each entry with its name. The
 * collapsed spinner and the drop-down list are drawn by separate methods that use different
 * colours. Each label is a TextView created per call rather than inflated from a layout.
 */
package com.lantetix.milap.adapter.gateEntry;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantetix.milap.response.model.GeEmployeeTypeResponseModel;

import java.util.List;

public class GeEmployeeTypeSpinAdapter extends ArrayAdapter<GeEmployeeTypeResponseModel> {

    private Context context;
    private List<GeEmployeeTypeResponseModel> values;

    /**
     * The list is handed to ArrayAdapter and also kept in values, so both refer to the same
     * entries.
     */
    public GeEmployeeTypeSpinAdapter(Context context, int textViewResourceId, List<GeEmployeeTypeResponseModel> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    /**
     * The entry count and the items are taken from values; asking for a position beyond the end
     * throws IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public GeEmployeeTypeResponseModel getItem(int position) {
        return values.get(position);
    }

    /**
     * The row id equals the position, so position 2 has id 2.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The collapsed spinner draws black text on a transparent background for all positions, so the
     * hint is not greyed here.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setPadding(10, 5, 10, 5);
        label.setTextSize(16);
        label.setBackgroundColor(Color.TRANSPARENT);
        label.setText(getItem(position).getName());

        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setPadding(10, 5, 10, 5);
        label.setTextSize(16);
        label.setText(getItem(position).getName());
        // The black background covers every drop-down row; only the text colour below depends on
        // the position.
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
