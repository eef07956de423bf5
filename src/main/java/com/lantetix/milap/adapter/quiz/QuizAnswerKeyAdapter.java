/*
 * Lists a quiz's answer key, one row per QuizAnswerKeyResponseModel, comparing the given answer
 * with the correct one. Rows come from list_item_quiz_answer_key. Each bind fills the question,
 * the marks and both answers, picks a right or wrong icon, and resets an expandable marks section
 * that a tap on the arrow icon toggles. Items are appended through add, which refreshes all rows.
 */
package com.lantetix.milap.adapter.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.QuizAnswerKeyResponseModel;

import java.util.ArrayList;
import java.util.List;

public class QuizAnswerKeyAdapter extends RecyclerView.Adapter<QuizAnswerKeyAdapter.ViewHolder> {

    private List<QuizAnswerKeyResponseModel> list = new ArrayList<>();

    private Context context;

    public QuizAnswerKeyAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quiz_answer_key, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuizAnswerKeyResponseModel responseModel = getObject(position);
        // Numbers questions from the list position, so position 2 with question "Capital?" shows
        // "Q3) Capital?".
        holder.txtTitle.setText("Q" + (position + 1) + ") " + responseModel.getQuestion());
        holder.txtMarks.setText(responseModel.getMark());

        // Each answer line joins the option letter and its text, so "B" and "Paris" give "B)
        // Paris".
        holder.txtCorrectAnswer.setText(responseModel.getCorrect_Ans() + ") " + responseModel.getCorrect_Answer());
        holder.txtGivenAnswer.setText(responseModel.getGiven_Ans() + ") " + responseModel.getGiven_Answer());

        // The match ignores case, so a given "b" against a correct "B" still gets the right-answer
        // icon.
        if (responseModel.getGiven_Ans().equalsIgnoreCase(responseModel.getCorrect_Ans()))
            holder.imgStatus.setImageResource(R.drawable.ic_right_answer);
        else
            holder.imgStatus.setImageResource(R.drawable.ic_wrong_answer);

        // Each bound row starts collapsed, whatever the recycled view showed.
        holder.llMarksView.setVisibility(View.GONE);
        holder.imgMiniMaxiView.setImageResource(R.drawable.ic_keyboard_arrow_right_black);

        // The listener is replaced on each bind and reads the holder's current visibility, so the
        // toggle follows whatever the row shows now: a visible section collapses with a right
        // arrow, and a gone or invisible one expands with a down arrow.
        holder.imgMiniMaxiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int VISIBILITY = holder.llMarksView.getVisibility();
                if (VISIBILITY == View.VISIBLE) {
                    holder.llMarksView.setVisibility(View.GONE);
                    holder.imgMiniMaxiView.setImageResource(R.drawable.ic_keyboard_arrow_right_black);
                } else {
                    holder.llMarksView.setVisibility(View.VISIBLE);
                    holder.imgMiniMaxiView.setImageResource(R.drawable.ic_keyboard_arrow_down_black);
                }
            }
        });

    }

    /**
     * Ignores a null list; otherwise it appends after the existing items and rebinds every row.
     */
    public void add(List<QuizAnswerKeyResponseModel> list) {
        if (list == null)
            return;

        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Clears without notifying, so visible rows stay until the next add or notify call.
     */
    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public QuizAnswerKeyResponseModel getObject(int position) {
        return list.get(position);
    }

    /**
     * Returns the adapter's own list rather than a copy; changes made through it do not notify the
     * RecyclerView.
     */
    public List<QuizAnswerKeyResponseModel> getList() {
        return list;
    }

    /**
     * Looks up the row's views once, so each bind only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtMarks, txtCorrectAnswer, txtGivenAnswer;
        LinearLayout llMarksView;
        ImageView imgMiniMaxiView, imgStatus;

        ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_title);
            imgStatus = view.findViewById(R.id.img_status);
            txtMarks = view.findViewById(R.id.txt_marks);
            imgMiniMaxiView = view.findViewById(R.id.img_mini_maxi_view);
            txtGivenAnswer = view.findViewById(R.id.txt_given_answer);
            txtCorrectAnswer = view.findViewById(R.id.txt_correct_answer);
            llMarksView = view.findViewById(R.id.ll_marks_view);

            // The marks section starts collapsed when the holder is created, and again on each
            // bind.
            llMarksView.setVisibility(View.GONE);
        }
    }


}
