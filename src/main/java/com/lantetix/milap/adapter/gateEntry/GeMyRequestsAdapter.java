/*
 * Lists the user's gate-entry requests as RecyclerView cards inflated from
 * list_item_ge_my_request. Data arrives through add, which appends to an adapter-owned list. Each
 * card shows the request number, status, creation date, remark and a description built from the
 * request fields. Dates are formatted by DateOperation.getDatetime.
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

public class GeMyRequestsAdapter extends RecyclerView.Adapter<GeMyRequestsAdapter.ViewHolder> {
    /**
     * Holds copies of the references passed to add, in arrival order; the position in this list is
     * the RecyclerView position.
     */
    private List<GeMyRequestResponseModel> list = new ArrayList<>();
    private Context context;

    public GeMyRequestsAdapter(Context context) {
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

        // For example, ID 7 shows as "Request No 7".
        holder.txtRequestId.setText("Request No " + item.getID());
        holder.txtStatus.setText(item.getStatus());
        holder.txtRequestDate.setText(DateOperation.getDatetime(item.getCreatedDate()));
        holder.txtRemark.setText(item.getRemark());
        StringBuilder sb = new StringBuilder();
        // With exit hours absent, the description goes straight from the pass date to "for
        // reason". With exit hours 3 it reads "<date>  and exit hours 3 for reason <reason>", with
        // a double space because the date is followed by a space and the inserted phrase also
        // starts with one.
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
     * Null input returns early without a refresh. Otherwise the new items are appended and the
     * whole list is redrawn.
     */
    public void add(List<GeMyRequestResponseModel> list) {
        if (null == list)
            return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without telling the RecyclerView; the following add call's
     * notifyDataSetChanged brings the screen in line.
     */
    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public GeMyRequestResponseModel getObject(int position) {
        return list.get(position);
    }

    /**
     * Caches the card's text views at inflation so each bind only sets text.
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
