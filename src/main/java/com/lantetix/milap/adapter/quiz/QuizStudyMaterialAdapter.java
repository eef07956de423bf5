/*
 * Lists study materials for a quiz, each row showing a title, a description and an image chosen by
 * file type. Rows are inflated from list_item_quiz_study_material. add appends items and refreshes
 * all rows.
 */
package com.lantetix.milap.adapter.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.QuizStudyMaterialResponseModel;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class QuizStudyMaterialAdapter extends RecyclerView.Adapter<QuizStudyMaterialAdapter.ViewHolder> {

    private List<QuizStudyMaterialResponseModel> list = new ArrayList<>();
    private Context context;

    public QuizStudyMaterialAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quiz_study_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuizStudyMaterialResponseModel quizStudyMaterialResponseModel = getObject(position);
        holder.txtFileName.setText(quizStudyMaterialResponseModel.getTitle());
        holder.txtFileDesc.setText(quizStudyMaterialResponseModel.getDescription());

        // The type check ignores case: "pdf" gets the PDF icon, "Video" loads the model's
        // thumbnail path through Utility.loadBannerImage, and any other value, such as "DOC", gets
        // the unknown-document icon.
        if (quizStudyMaterialResponseModel.getFile_Type().equalsIgnoreCase("PDF"))
            holder.imgFileType.setImageResource(R.drawable.ic_pdf_icon);

        else if (quizStudyMaterialResponseModel.getFile_Type().equalsIgnoreCase("VIDEO"))
            Utility.loadBannerImage(quizStudyMaterialResponseModel.getThumb_Path(), holder.imgFileType);

        else
            holder.imgFileType.setImageResource(R.drawable.ic_unknown_document);
    }

    /**
     * A null list is ignored; otherwise items are appended after the current ones and all rows
     * rebind through notifyDataSetChanged.
     */
    public void add(List<QuizStudyMaterialResponseModel> list) {
        if (list == null)
            return;

        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Empties the list without notifying, so the screen changes only after a later add or notify
     * call.
     */
    public void clear() {
        list.clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    /**
     * Valid positions run from 0 to getItemCount() - 1; any other position throws
     * IndexOutOfBoundsException.
     */
    public QuizStudyMaterialResponseModel getObject(int position) {
        return list.get(position);
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<QuizStudyMaterialResponseModel> getList() {
        return list;
    }

    /**
     * Caches the row's image and text views for binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFileType;
        TextView txtFileName, txtFileDesc;

        ViewHolder(View view) {
            super(view);
            imgFileType = view.findViewById(R.id.img_file_type);
            txtFileName = view.findViewById(R.id.txt_file_name);
            txtFileDesc = view.findViewById(R.id.txt_file_desc);
        }
    }
}
