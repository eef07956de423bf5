package com.lantetix.milap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A string spinner with its own colours. The closed view and the dropdown rows are built as plain
 * TextViews.
 */
public class SpinnerStringAdapter extends ArrayAdapter<String> {

    private Context context;
    private List<String> values;

    public SpinnerStringAdapter(Context context, int textViewResourceId, List<String> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount() {
        // Count and items read the list passed to the constructor, so later changes to that same
        // list show up here.
        return values.size();
    }

    @Override
    public String getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids are not stable if the list is reordered.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A dynamic TextView is created for each spinner item
        TextView label = new TextView(context);
        // Black text on a transparent background
        label.setTextColor(Color.BLACK);
        label.setPadding(10, 5, 10, 5);
        label.setTextSize(16);
        label.setBackgroundColor(Color.TRANSPARENT);
        label.setText(getItem(position));


        return label;
    }

    // And here is when the "chooser" is popped up; the first entry is shown greyed out
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new TextView is made on every call, and convertView is never reused.
        TextView label = new TextView(context);
        label.setPadding(10, 5, 10, 5);
        label.setTextSize(16);
        label.setText(getItem(position));
        label.setBackgroundColor(Color.BLACK);
        if (position == 0) {
            label.setTextColor(Color.GRAY);
        } else
            label.setTextColor(Color.WHITE);

        return label;
    }
}
