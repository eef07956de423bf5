/*
 * Renders home menu entries in one of two layouts, big or small, chosen for each item by isBig.
 * getItemViewType maps each item to a VIEW_TYPE constant, and onCreateViewHolder inflates the
 * matching layout and holder for that constant. onBindViewHolder checks which holder class it
 * received before filling in the image resource and the name. All three read the same dataList by
 * position, which addItem fills.
 */
package com.lantetix.milap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.model.HomeMenuModel;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeMenuModel> dataList;

    public HomeMenuAdapter() {
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two VIEW_TYPE values are accepted, and any other view type throws.
        // getItemViewType returns only those two, so the throw is reached only if the view type
        // comes from somewhere else.
        if (viewType == VIEW_TYPE.BIG_IMAGE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_menu_big, parent, false);
            return new ViewHolderBigImage(itemView);
        } else if (viewType == VIEW_TYPE.SMALL_IMAGE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_menu_small, parent, false);
            return new ViewHolderSmallImage(itemView);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holders carry the same two views, so both branches bind the same way. The
        // instanceof test only selects the right cast.
        if (holder instanceof HomeMenuAdapter.ViewHolderBigImage) {
            HomeMenuAdapter.ViewHolderBigImage vh1 = (HomeMenuAdapter.ViewHolderBigImage) holder;

            HomeMenuModel r = dataList.get(position);
            // getImage goes to setImageResource, so it must be a drawable resource id rather than
            // a URL or a file path.
            vh1.imgFile.setImageResource(r.getImage());
            vh1.txtName.setText(r.getName());

        } else if (holder instanceof HomeMenuAdapter.ViewHolderSmallImage) {
            HomeMenuAdapter.ViewHolderSmallImage vh2 = (HomeMenuAdapter.ViewHolderSmallImage) holder;
            HomeMenuModel r = dataList.get(position);
            vh2.imgFile.setImageResource(r.getImage());
            vh2.txtName.setText(r.getName());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item with isBig true gets BIG_IMAGE and the big layout. An item with isBig false gets
        // SMALL_IMAGE and the small layout.
        if (getObject(position).isBig()) {
            return VIEW_TYPE.BIG_IMAGE;
        } else {
            return VIEW_TYPE.SMALL_IMAGE;
        }
    }

    public void addItem(List<HomeMenuModel> dataListfile) {
        // A null list is ignored. Entries are appended after any already held, and every row is
        // then redrawn.
        if (dataListfile != null) {
            dataList.addAll(dataListfile);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Clears without notifying the view. The notifyDataSetChanged in the next addItem redraws
        // the rows.
        if (dataList!=null){
            dataList.clear();
        }
    }

    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public HomeMenuModel getObject(int position) {
        return dataList.get(position);
    }
    class ViewHolderSmallImage extends RecyclerView.ViewHolder {
        ImageView imgFile;
        TextView txtName;
        ViewHolderSmallImage(View itemView) {
            super(itemView);
            imgFile = itemView.findViewById(R.id.img_file);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }

    class ViewHolderBigImage extends RecyclerView.ViewHolder {
        ImageView imgFile;
        TextView txtName;

        ViewHolderBigImage(View itemView) {
            super(itemView);
            imgFile = itemView.findViewById(R.id.img_file);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }

    /**
     * Holds the view-type ints. The two values only need to differ from each other, because
     * RecyclerView passes the result of getItemViewType straight back into onCreateViewHolder.
     */
    private class VIEW_TYPE {

        public static final int BIG_IMAGE = 0x000002;
        public static final int SMALL_IMAGE = 0x000001;
    }
}
