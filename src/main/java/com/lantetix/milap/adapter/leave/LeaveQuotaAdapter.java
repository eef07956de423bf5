package com.lantetix.milap.adapter.leave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.LeaveQuotaResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each leave type with its allotted and its current balance.
 */
public class LeaveQuotaAdapter extends RecyclerView.Adapter<LeaveQuotaAdapter.ViewHolder> {

    private Context context;
    private List<LeaveQuotaResponseModel> list = new ArrayList<>();

    public LeaveQuotaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(LeaveQuotaAdapter.ViewHolder holder, int position) {
        LeaveQuotaResponseModel object = getObject(position);
        holder.txtLeaveCode.setText(object.getLeaveCOde());
        holder.txtBalance.setText(object.getBalance());
        holder.txtCurrentBalance.setText(object.getCurrentBalance());
    }

    @Override
    public LeaveQuotaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_leave_quota, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Appends to the existing items. A null list is ignored.
     */
    public void add(List<LeaveQuotaResponseModel> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public LeaveQuotaResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtLeaveCode;
        TextView txtBalance;
        TextView txtCurrentBalance;

        ViewHolder(View view) {
            super(view);
            txtLeaveCode = view.findViewById(R.id.txt_leave_code);
            txtBalance = view.findViewById(R.id.txt_balance);
            txtCurrentBalance = view.findViewById(R.id.txt_current_balance);
        }
    }
}
