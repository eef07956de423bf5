/*
 * Shows employees' leave applications as RecyclerView rows inflated from list_item_leave_list.
 * Each row shows a styled sentence describing the application and its status. Items accumulate
 * through add and are read by position in onBindViewHolder.
 */
package com.lantetix.milap.adapter.leave;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.LeaveListResponseModel;

import java.util.ArrayList;
import java.util.List;

public class LeaveListAdapter extends RecyclerView.Adapter<LeaveListAdapter.ViewHolder> {
    /**
     * The adapter owns this list; add copies the caller's items into it, so later changes to the
     * caller's list do not affect it.
     */
    private List<LeaveListResponseModel> list = new ArrayList<>();
    private Context context;

    public LeaveListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_leave_list, parent, false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaveListResponseModel item = getObject(position);

        // Only the field values sit inside black font tags, so the joining words keep the layout's
        // text colour. For example, 3 days appears as "( 3 day )". Dates are shown as received,
        // without conversion.
        String text = "<font color='black'>" + item.getEmployeeName() + "</font>  applied for <font color='black'>" + item.getLeaveCODE() + "</font> from <font color='black'>" + item.getLeaveFromDate() + "</font> to <font color='black'>" + item.getLeaveToDate() + "</font> ( <font color='black'>" + item.getNoOfDays() + "</font> day )  on <font color='black'>" + item.getApplicationDate() + "</font>";
        // Html.fromHtml turns the font tags into colour spans, and SPANNABLE stores the text as a
        // spannable buffer.
        holder.txtDescription.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        holder.txtStatus.setText(item.getRequestedLeaveStatus());
    }

    /**
     * Null input is ignored. Otherwise the items are appended and the whole list is redrawn.
     */
    public void add(List<LeaveListResponseModel> list) {
        if (null == list)
            return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView; pairing it with a following add makes that call's
     * notifyDataSetChanged refresh the rows.
     */
    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    public LeaveListResponseModel getObject(int position) {
        return list.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDescription,txtStatus;

        public ViewHolder(View view) {
            super(view);
            this.txtDescription = view.findViewById(R.id.txt_description);
            this.txtStatus = view.findViewById(R.id.txt_status);
        }
    }
}
