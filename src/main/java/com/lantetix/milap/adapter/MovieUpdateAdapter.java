package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.MovieUpdateResponseModel;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists movies with their poster, name and language.
 */
public class MovieUpdateAdapter extends RecyclerView.Adapter<MovieUpdateAdapter.ViewHolder> {

    private Context context;
    private List<MovieUpdateResponseModel> list = new ArrayList<>();

    public MovieUpdateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MovieUpdateAdapter.ViewHolder holder, int position) {
        MovieUpdateResponseModel object = getObject(position);
        Utility.loadBannerImage(object.getImage(), holder.imgBanner);
        holder.txtMovieName.setText(object.getMovie_Name());
        holder.txtLanguage.setText(object.getLanguage());
    }

    @Override
    public MovieUpdateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_movie_update, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Appends to the existing items. A null list is ignored.
     */
    public void add(List<MovieUpdateResponseModel> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public MovieUpdateResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgBanner;
        TextView txtMovieName;
        TextView txtLanguage;

        ViewHolder(View view) {
            super(view);
            imgBanner = view.findViewById(R.id.img_banner);
            txtMovieName = view.findViewById(R.id.txt_movie_name);
            txtLanguage = view.findViewById(R.id.txt_language);
        }
    }
}
