/*
 * Shows the outcome of a submitted quiz, taken from the JSON in the FIELD_DATA extra: marks
 * achieved against total marks, and the result text. The bottom button is the only way out. It
 * finishes with RESULT_OK, which the quiz screen uses to close itself as well.
 */
package com.lantetix.milap.ui.activity.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.response.model.QuizSubmitResponseModel;
import com.lantetix.milap.ui.activity.BaseActivity;

public class QuizResultActivity extends BaseActivity {

    public static final String FIELD_DATA="data";

    TextView txtTotalMarks;
    TextView txtResult;
    Button btnBottom;
    QuizSubmitResponseModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);

        String data = getIntent().getStringExtra(FIELD_DATA);

        // Parsed into a field before bindViews runs, since bindViews reads it to fill the text
        // views.
        model = new Gson().fromJson(data , QuizSubmitResponseModel.class);

        bindViews();

    }

    private void bindViews() {
        txtTotalMarks = (TextView)findViewById(R.id.txt_total_marks);
        txtResult = (TextView)findViewById(R.id.txt_result);
        btnBottom = (Button)findViewById(R.id.btn_bottom);


        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // With 7 achieved of 10 total, the text reads "7 / 10".
        txtTotalMarks.setText(model.getAchieved_Marks() + " / " + model.getTotal_Marks());
        txtResult.setText(model.getResult());
    }

    // Back navigation is disabled; the result screen is left via the bottom button
    @Override
    public void onBackPressed() {
        return;
    }
}
