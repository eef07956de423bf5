package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.StoryResponseModel;
import com.lantetix.milap.utils.DateOperation;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists stories by title and date, with the story's image.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    private Context context;
    private List<StoryResponseModel> list = new ArrayList<>();

    public StoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(StoryAdapter.ViewHolder holder, int position) {
        StoryResponseModel object = getObject(position);
        Utility.loadBannerImage(object.getFileUrl(), holder.imgFile);
        holder.txtTitle.setText(object.getTitle());
        holder.txtCreatedDate.setText(DateOperation.getLocalDate(object.getCreatedDate()));
    }

    @Override
    public StoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_story, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Appends to the existing items. A null list is ignored.
     */
    public void add(List<StoryResponseModel> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public StoryResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgFile;
        TextView txtTitle;
        TextView txtCreatedDate;

        ViewHolder(View view) {
            super(view);
            imgFile = view.findViewById(R.id.img_file);
            txtTitle = view.findViewById(R.id.txt_title);
            txtCreatedDate = view.findViewById(R.id.txt_created_date);
        }
    }
}
