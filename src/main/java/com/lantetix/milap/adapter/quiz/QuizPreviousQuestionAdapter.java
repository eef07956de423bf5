/*
 * Lists questions from an earlier quiz attempt, one row per QuizPreviousQuestionResponseModel,
 * showing each question with its correct and its given answer. Rows are inflated from
 * list_item_quiz_previous_questions and filled on each bind. add appends items and refreshes every
 * row.
 */
package com.lantetix.milap.adapter.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.QuizPreviousQuestionResponseModel;

import java.util.ArrayList;
import java.util.List;

public class QuizPreviousQuestionAdapter extends RecyclerView.Adapter<QuizPreviousQuestionAdapter.ViewHolder> {

    private List<QuizPreviousQuestionResponseModel> list = new ArrayList<>();
    private Context context;

    public QuizPreviousQuestionAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quiz_previous_questions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuizPreviousQuestionResponseModel quizPreviousQuestionResponseModel = getObject(position);
        holder.txtQuestion.setText(quizPreviousQuestionResponseModel.getQuestion());
        // Each answer line joins option and text with a period, so option "C" and "Mars" give "C.
        // Mars".
        holder.txtCorrectAnswer.setText(quizPreviousQuestionResponseModel.getCorrect_Option() + ". " + quizPreviousQuestionResponseModel.getCorrect_Answer());
        holder.txtGivenAnswer.setText(quizPreviousQuestionResponseModel.getGiven_Option() + ". " + quizPreviousQuestionResponseModel.getGiven_Answer());
    }

    /**
     * A null list is ignored; otherwise items are appended after the current ones, duplicates
     * included, and all rows rebind.
     */
    public void add(List<QuizPreviousQuestionResponseModel> list) {
        if (list == null)
            return;

        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Does not notify the RecyclerView, so an add or notify call must follow for the screen to
     * change.
     */
    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public QuizPreviousQuestionResponseModel getObject(int position) {
        return list.get(position);
    }

    /**
     * Hands out the backing list itself; edits made through it skip notification.
     */
    public List<QuizPreviousQuestionResponseModel> getList() {
        return list;
    }

    /**
     * Holds the three text views so binding skips repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCorrectAnswer, txtGivenAnswer, txtQuestion;

        private ViewHolder(View view) {
            super(view);
            txtQuestion = view.findViewById(R.id.txt_question);
            txtCorrectAnswer = view.findViewById(R.id.txt_correct_answer);
            txtGivenAnswer = view.findViewById(R.id.txt_given_answer);

        }
    }
}
