/*
 * Lists social media accounts with an icon and name, and opens the tapped account through
 * SocialAppUtil. Binding loads the icon with Utility.loadBannerImage and sets a click listener.
 * The listener picks a SocialAppUtil method from the account type and passes it the account URL.
 * Data enters through addItem, which appends and refreshes.
 */
package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.SocialMediaResponseModel;
import com.lantetix.milap.utils.SocialAppUtil;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class SocialMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SocialMediaResponseModel> dataList = new ArrayList<>();
    private Context context;

    public SocialMediaAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_social_price, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SocialMediaResponseModel model = getObject(position);

        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtName.setText(model.getDisplayName());

        // The account icon is loaded by URL with the same helper used for banner images.
        Utility.loadBannerImage(model.getAccountIcon(), viewHolder.imgIcon);

        // Set again on every bind so a recycled row acts on the model it currently shows.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception from the handlers, including one from a null account type, is
                // printed and dropped, so a tap cannot crash the list.
                try {
                    // Types are compared ignoring case, so "youtube" matches the YouTube branch; a
                    // type other than these four makes the tap do nothing.
                    if (model.getAccountType().equalsIgnoreCase("Facebook")) {
                        // A new SocialAppUtil is built on each tap from the adapter's context.
                        new SocialAppUtil(context).openFacebook(model.getAccountURL());
                    } else if (model.getAccountType().equalsIgnoreCase("Instagram")) {
                        new SocialAppUtil(context).openInstagram(model.getAccountURL());
                    } else if (model.getAccountType().equalsIgnoreCase("Twitter")) {
                        new SocialAppUtil(context).openTwitter(model.getAccountURL());
                    } else if (model.getAccountType().equalsIgnoreCase("YouTube")) {
                        new SocialAppUtil(context).openYoutube(model.getAccountURL());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored; otherwise rows are appended after the existing ones.
     */
    public void addItem(List<SocialMediaResponseModel> list) {
        if (list != null) {
            this.dataList.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * Clears without notifying, so the caller must refresh the view.
     */
    public void clear() {
        if (dataList != null)
            dataList.clear();
    }


    public boolean isEmpty() {
        return dataList.isEmpty();
    }


    public SocialMediaResponseModel getObject(int position) {
        return dataList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView txtName;
        View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            imgIcon = view.findViewById(R.id.img_icon);
            txtName = view.findViewById(R.id.txt_name);
        }

    }

}
