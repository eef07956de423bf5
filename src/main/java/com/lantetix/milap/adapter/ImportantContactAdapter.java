/*
 * Shows a flat list of emergency contact records in a RecyclerView, where some records act as
 * section headers and the rest as numbered entries. getItemViewType reads each record to pick its
 * row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder writes the name
 * for headers or the number for entries.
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
import com.lantetix.milap.response.model.EmergencyContactResponseModel;

import java.util.ArrayList;
import java.util.List;

public class ImportantContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    private final static int HEADER = 1;
    private final static int ITEM = 2;

    /**
     * Headers and entries sit interleaved in this one list, in display order.
     */
    private List<EmergencyContactResponseModel> list = new ArrayList<>();
    private Context context;

    public ImportantContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        if (type == ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_important_contact, parent, false);
            return new ItemViewHolder(v);
        } else if (type == HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_important_contact, parent, false);
            return new HeaderViewHolder(v);
        } else
            throw new RuntimeException("there is no type that matches the type " + type + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecyclerView.ViewHolder h;
        final EmergencyContactResponseModel object;
        // Checking the holder class instead of the view type works because each type creates
        // exactly one holder class.
        if (holder instanceof HeaderViewHolder) {
            h = (HeaderViewHolder) holder;
            object = getObject(position);

            ((HeaderViewHolder) h).txtName.setText(object.getName());
        } else if (holder instanceof ItemViewHolder) {
            h = (ItemViewHolder) holder;
            object = getObject(position);

            ((ItemViewHolder) h).txtNumber.setText(object.getNumber());

        }
    }


    @Override
    public int getItemViewType(int position) {
        // A record counts as a header only when both number and ID are null; one with a number but
        // no ID is still an entry.
        if (getObject(position).getNumber() == null && getObject(position).getID() == null)//Its header
        {
            return HEADER;
        } else
            return ITEM;
    }


    /**
     * Appends rather than replaces, so passing the same list twice shows its records twice; null
     * is ignored with no refresh.
     */
    public void add(final List<EmergencyContactResponseModel> list) {
        if (list == null) return;

        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Empties the list without notifyDataSetChanged, so the view keeps its old rows until the next
     * add or notify.
     */
    public void clear() {
        list.clear();
    }

    public EmergencyContactResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView txtNumber;
        ImageView imgCall;

        ItemViewHolder(View itemView) {
            super(itemView);
            txtNumber = itemView.findViewById(R.id.txt_number);
            imgCall = itemView.findViewById(R.id.img_call);
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        HeaderViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }
}
