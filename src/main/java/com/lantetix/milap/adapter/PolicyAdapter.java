package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.PolicyResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the policies of a category; the icon tells a PDF from a video.
 */
public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.ViewHolder> {

    private Context context;
    private List<PolicyResponseModel> list = new ArrayList<>();

    public PolicyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(PolicyAdapter.ViewHolder holder, int position) {
        PolicyResponseModel object = getObject(position);
        holder.txtTitle.setText(object.getTitle());
        if ("PDF".equalsIgnoreCase(object.getFileType())) {
            holder.imgFileType.setImageResource(R.drawable.ic_pdf_icon);
        } else {
            holder.imgFileType.setImageResource(R.drawable.ic_unknown_document);
        }
    }

    @Override
    public PolicyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_policy, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Appends to the existing items. A null list is ignored.
     */
    public void add(List<PolicyResponseModel> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public PolicyResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgFileType;
        TextView txtTitle;

        ViewHolder(View view) {
            super(view);
            imgFileType = view.findViewById(R.id.img_file_type);
            txtTitle = view.findViewById(R.id.txt_title);
        }
    }
}
