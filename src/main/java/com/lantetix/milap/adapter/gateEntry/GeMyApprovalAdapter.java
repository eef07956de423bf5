/*
 * Shows gate-entry requests as RecyclerView cards inflated from list_item_ge_my_request. Items are
 * kept in an internal list that add appends to and clear empties. Binding reads an item by
 * position and fills in its number, status, creation date, remark and a generated description
 * sentence.
 */
package com.lantetix.milap.adapter.gateEntry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.GeMyRequestResponseModel;
import com.lantetix.milap.utils.DateOperation;

import java.util.ArrayList;
import java.util.List;

public class GeMyApprovalAdapter extends RecyclerView.Adapter<GeMyApprovalAdapter.ViewHolder> {
    /**
     * The list starts empty and is owned by the adapter; add copies the caller's elements in
     * rather than keeping the caller's list.
     */
    private List<GeMyRequestResponseModel> list = new ArrayList<>();
    private Context context;

    public GeMyApprovalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ge_my_request, parent, false);
        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GeMyRequestResponseModel item = getObject(position);
        // For example, ID 42 becomes "Request No 42".
        holder.txtRequestId.setText("Request No " + item.getID());
        holder.txtStatus.setText(item.getStatus());
        holder.txtRequestDate.setText(DateOperation.getDatetime(item.getCreatedDate()));
        holder.txtRemark.setText(item.getRemark());
        // With type Staff, reason Sick and no exit hours, the description reads "Staff <name>
        // requested <type> of exit date time <date> for reason Sick". With exit hours 2 the phrase
        // " and exit hours 2 " is inserted after the space that follows the date, which leaves two
        // spaces before "and". Exit hours is the only field checked for null.
        StringBuilder sb = new StringBuilder();
        sb.append(item.getEmployeeType())
                .append(" ")
                .append(item.getEmployeeName())
                .append(" ").append("requested").append(" ")
                .append(item.getRequestType())
                .append(" ")
                .append("of exit date time")
                .append(" ")
                .append(DateOperation.getDatetime(item.getPassTime()))
                .append(" ")
                .append(item.getExitForHours() == null ? "" : " and exit hours " + item.getExitForHours() + " ")
                .append("for reason")
                .append(" ").append(item.getReason());
        holder.txtDescription.setText(sb);
    }

    /**
     * A null argument is ignored and nothing is redrawn. Otherwise the items are appended after
     * the existing ones and every row is redrawn through notifyDataSetChanged.
     */
    public void add(List<GeMyRequestResponseModel> list) {
        if (null == list)
            return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * This does not notify the RecyclerView, so a caller that replaces the data should call add
     * next, whose notifyDataSetChanged redraws.
     */
    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * The position must be within the current list size, or the list throws
     * IndexOutOfBoundsException.
     */
    public GeMyRequestResponseModel getObject(int position) {
        return list.get(position);
    }

    /**
     * Finds the five text views once for each inflated card, so binding only has to set text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtRequestId, txtStatus, txtRequestDate, txtDescription, txtRemark;

        public ViewHolder(View view) {
            super(view);
            this.txtRequestId = view.findViewById(R.id.txt_request_id);
            this.txtStatus = view.findViewById(R.id.txt_status);
            this.txtRequestDate = view.findViewById(R.id.txt_request_date);
            this.txtDescription = view.findViewById(R.id.txt_description);
            this.txtRemark = view.findViewById(R.id.txt_remark);
        }
    }
}
