/*
 * Displays message rows in a RecyclerView, inflated from list_item_ceo_message. Each row pairs an
 * image, loaded from the item's file URL by Utility.loadBannerImage, with its message text. The
 * adapter's single list is filled by add, indexed by getObject for each bind, and sized by
 * getItemCount.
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
import com.lantetix.milap.response.model.CeoMessageResponseModel;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CeoMessageAdapter extends RecyclerView.Adapter<CeoMessageAdapter.ViewHolder> {

    private Context context;
    /**
     * Grows only through add, which appends and triggers a full redraw. clear empties it with no
     * notify, so the rows shown stay until the next add.
     */
    private List<CeoMessageResponseModel> list = new ArrayList<>();

    public CeoMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(CeoMessageAdapter.ViewHolder holder, int position) {

        CeoMessageResponseModel object = getObject(position);
        // The image and the text are set on every bind, because a reused holder would otherwise
        // keep the previous row's content.
        Utility.loadBannerImage(object.getFileUrl(), holder.imgBanner);
        holder.txtMessage.setText(object.getMessage());

    }

    @Override
    public CeoMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ceo_message, parent, false);
        return new ViewHolder(itemView);
    }

    public void add(List<CeoMessageResponseModel> list) {
        // Null input returns early without touching the rows. Non-null input, even an empty list,
        // goes through addAll and notifyDataSetChanged.
        if (list == null){
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public CeoMessageResponseModel getObject(int position) {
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
