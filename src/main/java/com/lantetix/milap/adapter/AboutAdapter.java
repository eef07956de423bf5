/*
 * Shows a list of about entries in a RecyclerView, where each row is a banner image loaded through
 * Utility.loadBannerImage plus a message text. Callers supply data through add, which appends to
 * the held list and redraws every row. getItemCount, getObject and onBindViewHolder all read that
 * same list, so each position the view asks for is an index straight into it.
 */
package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.AboutResponseModel;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty and grows only through add. clear empties it without a notify call, so rows
     * already on screen stay until the next add triggers notifyDataSetChanged.
     */
    private List<AboutResponseModel> list = new ArrayList<>();

    public AboutAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(AboutAdapter.ViewHolder holder, int position) {

        // Reads the item by the position the RecyclerView passes, which is valid only while the
        // list has not shrunk since the last notify.
        AboutResponseModel object = getObject(position);
        Utility.loadBannerImage(object.getFileUrl(), holder.imgBanner);
        holder.txtMessage.setText(object.getMessage());

    }

    @Override
    public AboutAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_about, parent, false);
        return new ViewHolder(itemView);
    }

    public void add(List<AboutResponseModel> list) {
        // A null list returns early and leaves existing rows untouched. An empty list adds nothing
        // but still triggers a full redraw.
        if (list == null){
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public AboutResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgBanner;
        TextView txtMessage;

        ViewHolder(View view) {
            super(view);

            imgBanner = view.findViewById(R.id.img_banner);
            txtMessage = view.findViewById(R.id.txt_message);
        }
    }

}
