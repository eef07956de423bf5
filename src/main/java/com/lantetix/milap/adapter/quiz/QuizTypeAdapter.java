/*
 * Lists available quizzes with their title, question count, marks and date range, and reports taps
 * to the hosting Context. A tap on the study-material button sends ACTION_STUDY_MATERIAL, and a
 * tap elsewhere on the row sends ACTION_PLAY_QUIZ, each with the row's position, to the Context's
 * OnListItemClickListener. That position indexes the same list that getObject and getList read.
 * add appends quizzes and refreshes every row.
 */
package com.lantetix.milap.adapter.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.QuizResponseModel;
import com.lantetix.milap.utils.DateOperation;
import com.lantetix.milap.utils.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QuizTypeAdapter extends RecyclerView.Adapter<QuizTypeAdapter.ViewHolder> {

    /**
     * Action codes passed as the second argument of onListItemClick, telling the host which part
     * of a row was tapped.
     */
    public static final int ACTION_PLAY_QUIZ = 1;
    public static final int ACTION_STUDY_MATERIAL = 2;

    private List<QuizResponseModel> list = new ArrayList<>();
    private Context context;

    public QuizTypeAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quiz_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final QuizResponseModel quizResponseModel = getObject(position);
        holder.txtTitle.setText(quizResponseModel.getTest_Title());
        holder.txtTotalQuestion.setText(quizResponseModel.getNo_of_Questions());
        holder.txtTotalMark.setText(quizResponseModel.getTotal_Marks());
        holder.txtMarkPerQuestion.setText(quizResponseModel.getMarks_Per_Question());
        // Both dates go through DateOperation.getUiDate before they are shown.
        holder.txtFromDate.setText(DateOperation.getUiDate(quizResponseModel.getFrom_Date()));
        holder.txtToDate.setText(DateOperation.getUiDate(quizResponseModel.getTo_Date()));

        // Taps are reported only when the Context given to the constructor implements
        // OnListItemClickListener; otherwise they are ignored. The position sent is the one
        // captured at this bind.
        holder.txtBtnStudyMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof OnListItemClickListener)
                    ((OnListItemClickListener) context).onListItemClick(position, ACTION_STUDY_MATERIAL);

            }
        });

        // holder.view is the whole row, so a tap outside the button reports the play-quiz action;
        // the button has its own listener for the study-material action.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof OnListItemClickListener)
                    ((OnListItemClickListener) context).onListItemClick(position, ACTION_PLAY_QUIZ);
            }
        });
    }

    /**
     * Ignores null; otherwise it appends and rebinds all rows.
     */
    public void add(List<QuizResponseModel> list) {
        if (list == null)
            return;

        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Clears without notifying the RecyclerView.
     */
    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public QuizResponseModel getObject(int position) {
        return list.get(position);
    }

    public List<QuizResponseModel> getList() {
        return list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtTotalQuestion, txtTotalMark, txtMarkPerQuestion, txtFromDate, txtToDate, txtBtnStudyMaterial;
        View view;

        ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_title);
            txtTotalQuestion = view.findViewById(R.id.txt_total_question);
            txtTotalMark = view.findViewById(R.id.txt_total_mark);
            txtMarkPerQuestion = view.findViewById(R.id.txt_mark_per_question);
            txtFromDate = view.findViewById(R.id.txt_from_date);
            txtToDate = view.findViewById(R.id.txt_to_date);
            txtBtnStudyMaterial = view.findViewById(R.id.txt_btn_study_material);

            // Keeps the row's root view so onBindViewHolder can attach the row-wide click
            // listener.
            this.view = view;
        }
    }
}
