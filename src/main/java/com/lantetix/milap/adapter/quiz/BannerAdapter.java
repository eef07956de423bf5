/*
 * Shows banner images in a RecyclerView, one row per BannerResponseModel. Callers append models
 * through add, which refreshes every row. Each row is inflated from list_item_banner, and its
 * ImageView is filled by Utility.loadBannerImage with the model's file URL.
 */
package com.lantetix.milap.adapter.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.BannerResponseModel;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    /**
     * Backing list for the rows; getItemCount and getObject both read it, so its order is the
     * display order.
     */
    private List<BannerResponseModel> listData = new ArrayList<>();
    private Context context;

    public BannerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        BannerResponseModel bannerResponseModel = getObject(position);
        Utility.loadBannerImage(bannerResponseModel.getFileUrl(), holder.imgFile);

    }


    /**
     * Ignores a null list; otherwise it appends after the existing items, keeping duplicates, and
     * calls notifyDataSetChanged so all rows rebind.
     */
    public void add(List<BannerResponseModel> list) {
        if (list == null)
            return;

        listData.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Empties the list without notifying the RecyclerView, so rows already on screen stay until
     * the next add or notify call.
     */
    public void clear() {
        listData.clear();
    }

    public boolean isEmpty() {
        return listData.isEmpty();
    }

    public BannerResponseModel getObject(int position) {
        return listData.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFile;

        public ViewHolder(View view) {
            super(view);
            imgFile = view.findViewById(R.id.img_file);
        }
    }
}
