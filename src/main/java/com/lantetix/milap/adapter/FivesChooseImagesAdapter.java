/*
 * Shows picked image files as numbered thumbnails with a delete button, loading each file through
 * Glide with a center crop. The constructor stores the caller's list reference as it is, so a
 * removal made here changes the caller's list too. Changes the caller makes to that list appear
 * after the next notify.
 */
package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lantetix.milap.R;

import java.io.File;
import java.util.List;

public class FivesChooseImagesAdapter  extends RecyclerView.Adapter<FivesChooseImagesAdapter.ViewHolder> {

    private List<File> imagesFiles;
    private Context context;

    public FivesChooseImagesAdapter(Context context,List<File> imagesFiles) {
        this.context = context;
        this.imagesFiles = imagesFiles;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.list_item_selected_image,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Numbers are one-based for display. Position 0 shows "1", and position 2 shows "3".
        final int pos = position+1;
        holder.txtCount.setText(String.valueOf(pos));
        holder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Because removeItem calls
                // notifyDataSetChanged, every row rebinds, and their numbers and captured
                // positions shift down together.
                removeItem(position);
            }
        });
        Glide.with(context).load(imagesFiles.get(position)).centerCrop().into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.imagesFiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView imageView,imageDelete;
        final TextView txtCount;
        public ViewHolder(View itemView) {
            super(itemView);
            imageDelete = itemView.findViewById(R.id.img_delete);
            imageView =  itemView.findViewById(R.id.img_selected);
            txtCount =  itemView.findViewById(R.id.txt_number);

        }
    }

    // remove selected image
    private void removeItem(int position) {
        // List.remove(int) removes by index, not by object. For example, with three files,
        // deleting at position 1 moves the former third file to index 1, and it is then labelled
        // "2".
        this.imagesFiles.remove(position);
        this.notifyDataSetChanged();
    }

}
