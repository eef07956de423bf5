/*
 * Lists birthdays with a name and a date, and for entries marked as today lets the user type and
 * post a wish. The adapter holds no posting logic. A tap on Post hands the typed text and the row
 * position to the OnWishClickListener given at construction. Whether the wish input or a wished
 * status shows depends on each item's isToday and getWish_status. Items come in through add and
 * are read by position during binding and through getObject.
 */
package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.BirthdayResponseModel;

import java.util.ArrayList;
import java.util.List;

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.ViewHolder> {

    private Context context;
    private List<BirthdayResponseModel> list = new ArrayList<>();
    /**
     * May be null, in which case taps on Post are ignored.
     */
    private OnWishClickListener listener;

    public BirthdayAdapter(Context context, OnWishClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final BirthdayAdapter.ViewHolder holder, final int position) {

        BirthdayResponseModel object = getObject(position);

        holder.txtName.setText(object.getEmployeeName());
        holder.txtBirthdayDate.setText(object.getDOB());

        holder.txtBtnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // Reads the EditText at click time, so it sends whatever is typed at that
                    // moment, which may be an empty string. The position is the bound one, and the
                    // receiver can turn it back into an item with getObject.
                    listener.onWishClickListener(holder.edtWishMessage.getText().toString(),position);
                }
            }
        });

        // There are three outcomes. An entry for today with a status above zero shows only the
        // status text, and one with zero or below shows only the wish input. Any other day hides
        // both. For example, a status of 1 on today's entry hides the input. Every branch sets
        // both visibilities because holders are reused, and a value left unset would carry over
        // from the row the holder showed before.
        if (object.isToday()){

            if (object.getWish_status() > 0) {
                holder.txtWishStatus.setVisibility(View.VISIBLE);
                holder.rlWishSection.setVisibility(View.GONE);
            } else {
                holder.txtWishStatus.setVisibility(View.GONE);
                holder.rlWishSection.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtWishStatus.setVisibility(View.GONE);
            holder.rlWishSection.setVisibility(View.GONE);
        }

    }

    @Override
    public BirthdayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_birthday, parent, false);
        return new ViewHolder(itemView);
    }

    public void add(List<BirthdayResponseModel> list) {
        if (list == null){
            return;
        }
        this.list.addAll(list);
        // Appends rather than replaces and then redraws every row. A null list returns early.
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the list without notifying the view, so the rows shown stay until the next add.
        list.clear();
    }

    public BirthdayResponseModel getObject(int position) {
        return list.get(position);
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgUserProfile;
        TextView txtName, txtBirthdayDate, txtWishStatus, txtBtnPost;
        EditText edtWishMessage;
        RelativeLayout rlWishSection;

        ViewHolder(View view) {
            super(view);

            imgUserProfile = view.findViewById(R.id.img_user_profile);
            txtName = view.findViewById(R.id.txt_name);
            txtBirthdayDate = view.findViewById(R.id.txt_birthday_date);
            txtWishStatus = view.findViewById(R.id.txt_wish_status);
            rlWishSection= view.findViewById(R.id.rl_wish_section);
            edtWishMessage = view.findViewById(R.id.edt_wish_message);
            txtBtnPost = view.findViewById(R.id.txt_btn_post);
        }
    }


    public interface OnWishClickListener {
        /**
         * Implemented by whoever constructs the adapter. It receives the raw typed message, which
         * is not trimmed or checked, and the row position.
         */
        public abstract void onWishClickListener(String message, int position);
    }

}
