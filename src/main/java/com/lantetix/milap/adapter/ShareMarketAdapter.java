package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.SharePriceResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the share price on each exchange with its change.
 */
public class ShareMarketAdapter extends RecyclerView.Adapter<ShareMarketAdapter.ViewHolder> {

    private Context context;
    private List<SharePriceResponseModel> list = new ArrayList<>();

    public ShareMarketAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ShareMarketAdapter.ViewHolder holder, int position) {
        SharePriceResponseModel object = getObject(position);
        holder.txtExchange.setText(object.getExchange());
        holder.txtPrice.setText(object.getPrice());
        holder.txtChange.setText(object.getChange());
    }

    @Override
    public ShareMarketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_share_market, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Appends to the existing items. A null list is ignored.
     */
    public void add(List<SharePriceResponseModel> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public SharePriceResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtExchange;
        TextView txtPrice;
        TextView txtChange;

        ViewHolder(View view) {
            super(view);
            txtExchange = view.findViewById(R.id.txt_exchange);
            txtPrice = view.findViewById(R.id.txt_price);
            txtChange = view.findViewById(R.id.txt_change);
        }
    }
}
