/*
 * Supplies the rows of a spinner of approval authorities, labelling each entry with its employee
 * name. The closed spinner and the open drop-down are drawn by separate methods that use different
 * colours. Each row is a TextView built in code, so no layout is inflated for either view.
 */
package com.lantetix.milap.adapter.gateEntry;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantetix.milap.response.model.ApprovalAuthorityResponseModel;

import java.util.List;

public class GeApprovalAuthoritySpinAdapter extends ArrayAdapter<ApprovalAuthorityResponseModel> {
    private Context context;
    private List<ApprovalAuthorityResponseModel> values;

    /**
     * The same list goes to ArrayAdapter and to values, so the superclass and this class read one
     * list object.
     */
    public GeApprovalAuthoritySpinAdapter(Context context, int textViewResourceId, List<ApprovalAuthorityResponseModel> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    /**
     * The count and the items come straight from values; a position outside 0 to size minus 1
     * throws IndexOutOfBoundsException from the list.
     */
    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public ApprovalAuthorityResponseModel getItem(int position) {
        return values.get(position);
    }

    /**
     * The position doubles as the id, so an entry's id changes if entries before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The selected entry is shown as black text on a transparent background, so position 0 is not
     * greyed here, only in the drop-down.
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
        // The drop-down uses a black background, so the white text of real entries stays readable.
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
