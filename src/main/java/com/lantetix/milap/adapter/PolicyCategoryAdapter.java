package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.PolicyCategoryResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the policy categories by name.
 */
public class PolicyCategoryAdapter extends RecyclerView.Adapter<PolicyCategoryAdapter.ViewHolder> {

    private Context context;
    private List<PolicyCategoryResponseModel> list = new ArrayList<>();

    public PolicyCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(PolicyCategoryAdapter.ViewHolder holder, int position) {
        PolicyCategoryResponseModel object = getObject(position);
        holder.txtName.setText(object.getCategory_Name());
    }

    @Override
    public PolicyCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_policy_category, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Appends to the existing items. A null list is ignored.
     */
    public void add(List<PolicyCategoryResponseModel> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public PolicyCategoryResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_name);
        }
    }
}
