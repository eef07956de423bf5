/*
 * Lists important links as rows in a RecyclerView and opens the tapped one in WebLinkActivity.
 * Rows come from dataList, which callers extend with addItem. Each bind sets the display name and
 * installs a click listener that sends the link's name and file URL as intent extras.
 */
package com.lantetix.milap.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.ImportantLinkResponseModel;
import com.lantetix.milap.ui.activity.WebLinkActivity;

import java.util.ArrayList;
import java.util.List;

public class ImportantLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImportantLinkResponseModel> dataList = new ArrayList<>();

    private Context context;

    public ImportantLinkAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_important_link, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ImportantLinkResponseModel model = getObject(position);

        // onCreateViewHolder only creates this adapter's ViewHolder, so the cast holds for every
        // row.
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtLink.setText(model.getDisplayName());

        // The listener is replaced on each bind, so a recycled row opens the link of the model it
        // now shows, not one bound earlier.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebLinkActivity.class);
                // The receiving activity gets the title and URL under the keys "Title" and
                // "WebLink".
                intent.putExtra("Title", model.getDisplayName());
                intent.putExtra("WebLink", model.getFileUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends and refreshes; a null list leaves the data and view unchanged.
     */
    public void addItem(List<ImportantLinkResponseModel> list) {
        if (list != null) {
            this.dataList.addAll(list);
            notifyDataSetChanged();

        }
    }


    /**
     * Does not notify the RecyclerView, so the old rows stay on screen until a later refresh.
     */
    public void clear() {
        if (dataList != null)
            dataList.clear();
    }


    public boolean isEmpty() {
        return dataList.isEmpty();
    }


    public ImportantLinkResponseModel getObject(int position) {
        return dataList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgNews;
        TextView txtLink;
        View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            imgNews = view.findViewById(R.id.img_important_link);
            txtLink = view.findViewById(R.id.txt_important_link);
        }

    }

}
