/*
 * Presents quiz questions as rows with four radio options and records the chosen option on each
 * QuizQuestionListResponseModel. Binding clears the group or restores a saved choice, around
 * installing a checked-change listener that writes the selected button's tag back to the model. A
 * clear icon resets the model's choice to null and rebinds every row. getList returns these same
 * model objects, so their selections can be read from it.
 */
package com.lantetix.milap.adapter.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.QuizQuestionListResponseModel;

import java.util.ArrayList;
import java.util.List;

public class QuizQuestionAdapter extends RecyclerView.Adapter<QuizQuestionAdapter.ViewHolder> {

    private List<QuizQuestionListResponseModel> list = new ArrayList<>();

    private Context context;

    public QuizQuestionAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quiz_questions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final QuizQuestionListResponseModel model = getObject(position);

        holder.txtQuestionNo.setText(String.valueOf(model.getSR_No()));
        holder.txtQuestion.setText(model.getQuestion());

        holder.radioA.setText("A. ".concat(model.getOption_A()));
        holder.radioB.setText("B. ".concat(model.getOption_B()));
        holder.radioC.setText("C. ".concat(model.getOption_C()));
        holder.radioD.setText("D. ".concat(model.getOption_D()));

        // A recycled row may still show the previous question's choice, so the group is cleared
        // when this model has none.
        if (model.getSelectedOption() == null)
            holder.radioGroup.clearCheck();


        // The listener is installed before the saved choice is checked below, so that check writes
        // to this model rather than, through the previous bind's listener, to another question.
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                // checkedId is -1 after clearCheck, which finds no view, so a cleared group leaves
                // the model as it is.
                if (null == checkedRadioButton)
                    return;

                if (checkedRadioButton.isChecked()) {
                    // The button's tag is stored as the answer, and the restore step below finds
                    // the button again by that same tag.
                    model.setSelectedOption(checkedRadioButton.getTag().toString());
                    holder.imgClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // A saved answer is shown again when the row is bound anew.
        if (model.getSelectedOption() != null)
            holder.radioGroup.check(holder.radioGroup.findViewWithTag(model.getSelectedOption()).getId());


        // While hidden, the clear icon keeps its space in the layout (INVISIBLE); it shows only
        // when a choice is saved.
        if (model.getSelectedOption() == null)
            holder.imgClear.setVisibility(View.INVISIBLE);
        else
            holder.imgClear.setVisibility(View.VISIBLE);


        holder.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, then rebinds all rows so the null
                // choice leads to clearCheck and a hidden icon.
                getObject(position).setSelectedOption(null);
                QuizQuestionAdapter.this.notifyDataSetChanged();
            }
        });

    }

    /**
     * Appends non-null lists and rebinds all rows.
     */
    public void add(List<QuizQuestionListResponseModel> list) {
        if (list == null)
            return;

        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public QuizQuestionListResponseModel getObject(int position) {
        return list.get(position);
    }

    public List<QuizQuestionListResponseModel> getList() {
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtQuestionNo;
        private final TextView txtQuestion;
        private final RadioGroup radioGroup;
        private final RadioButton radioA;
        private final RadioButton radioB;
        private final RadioButton radioC;
        private final RadioButton radioD;
        private final ImageView imgClear;

        private ViewHolder(View view) {
            super(view);
            txtQuestionNo = view.findViewById(R.id.txt_question_no);
            txtQuestion = view.findViewById(R.id.txt_text);

            radioGroup = view.findViewById(R.id.icon_group);
            radioA = view.findViewById(R.id.radio_a);
            radioB = view.findViewById(R.id.radio_b);
            radioC = view.findViewById(R.id.radio_c);
            radioD = view.findViewById(R.id.radio_d);
            imgClear = view.findViewById(R.id.img_refresh);


        }
    }


}
