package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.NotificationResponseModel;
import com.lantetix.milap.utils.DateOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists notifications with their sender, message and time.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private Context context;
    private List<NotificationResponseModel> list = new ArrayList<>();

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.ViewHolder holder, int position) {
        NotificationResponseModel object = getObject(position);
        holder.txtSenderName.setText(object.getSenderName());
        holder.txtMessage.setText(object.getMessage());
        holder.txtDate.setText(DateOperation.getNotificationDate(object.getNotificationDateTime()));
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Appends to the existing items. A null list is ignored.
     */
    public void add(List<NotificationResponseModel> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public NotificationResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtSenderName;
        TextView txtMessage;
        TextView txtDate;

        ViewHolder(View view) {
            super(view);
            txtSenderName = view.findViewById(R.id.txt_sender_name);
            txtMessage = view.findViewById(R.id.txt_message);
            txtDate = view.findViewById(R.id.txt_date);
        }
    }
}
