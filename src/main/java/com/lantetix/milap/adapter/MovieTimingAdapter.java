/*
 * Shows movie showtimes, one row per timing record, with its date and time. add appends records
 * and refreshes the list, clear empties it without a refresh, and getObject reads a record by
 * position for binding.
 */
package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.MovieUpdateResponseModel;

import java.util.ArrayList;
import java.util.List;

public class MovieTimingAdapter extends RecyclerView.Adapter<MovieTimingAdapter.ViewHolder> {
    private List<MovieUpdateResponseModel.MovieTimingResponseModel> list = new ArrayList<>();
    private Context context;

    public MovieTimingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_movie_timing, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        final MovieUpdateResponseModel.MovieTimingResponseModel object = getObject(position);
        // txt_name shows the movie date here, not a title.
        h.txtName.setText(object.getMovie_Date());
        h.txtTiming.setText(object.getTiming());
    }


    /**
     * A null list is ignored; repeated calls keep adding, so the same timings can appear more than
     * once.
     */
    public void add(final List<MovieUpdateResponseModel.MovieTimingResponseModel> list) {
        if (list == null) return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * No notifyDataSetChanged here, so the caller must refresh before the emptied list is shown.
     */
    public void clear() {
        list.clear();
    }

    public MovieUpdateResponseModel.MovieTimingResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName, txtTiming;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            txtTiming = itemView.findViewById(R.id.txt_timing);
        }
    }
}
