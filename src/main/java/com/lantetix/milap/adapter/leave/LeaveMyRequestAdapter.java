/*
 * Shows the current user's own leave applications as RecyclerView rows, reusing the
 * list_item_leave_list layout. Each row shows a styled sentence that starts with "You" and the
 * application's status. Items accumulate through add and are bound by position.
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
import com.lantetix.milap.utils.DateOperation;

import java.util.ArrayList;
import java.util.List;

public class LeaveMyRequestAdapter extends RecyclerView.Adapter<LeaveMyRequestAdapter.ViewHolder> {
    /**
     * Adapter-owned storage; add appends copies of the references passed in, in order.
     */
    private List<LeaveListResponseModel> list = new ArrayList<>();
    private Context context;

    public LeaveMyRequestAdapter(Context context) {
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

        // The subject is the fixed word You rather than the employee name. The application date is
        // passed through DateOperation.getLocalDate, while the from and to dates are shown as
        // received. For example, 2 days appears as "( 2 day )".
        String text = "<font color='black'>You</font>  applied for <font color='black'>" + item.getLeaveCODE() + "</font> from <font color='black'>" + item.getLeaveFromDate() + "</font> to <font color='black'>" + item.getLeaveToDate() + "</font> ( <font color='black'>" + item.getNoOfDays() + "</font> day )  on <font color='black'>" + DateOperation.getLocalDate(item.getApplicationDate()) + "</font>";
        // The font tags become colour spans through Html.fromHtml, and SPANNABLE keeps the text in
        // a spannable buffer.
        holder.txtDescription.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        holder.txtStatus.setText(item.getRequestedLeaveStatus());
    }

    /**
     * Null input returns without a refresh. Otherwise the items are appended and every row is
     * redrawn.
     */
    public void add(List<LeaveListResponseModel> list) {
        if (null == list)
            return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * No notification is sent here; a subsequent add redraws the list.
     */
    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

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
