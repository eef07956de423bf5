/*
 * Runs one quiz attempt one question at a time, for the quiz id passed in the intent and the
 * employee id from preferences. onCreate asks the server for the current question and for the
 * answers already given. Every reply comes back through onRequestComplete, keyed by request type.
 * A question reply either replaces the single item in the question adapter and updates the
 * counters, or, when no question comes back, triggers the final submit. An answer is sent with the
 * stored question's id and serial number, and a successful reply fetches the next question; the
 * final submit result opens QuizResultActivity.
 */
package com.lantetix.milap.ui.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.quiz.QuizPreviousQuestionAdapter;
import com.lantetix.milap.adapter.quiz.QuizQuestionAdapter;
import com.lantetix.milap.model.QuizFinalSubmitModel;
import com.lantetix.milap.model.QuizPreviousQuestionModel;
import com.lantetix.milap.model.QuizQuestionModel;
import com.lantetix.milap.model.QuizTempSingleQuestionSubmitModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.BaseResponse;
import com.lantetix.milap.response.QuizPreviousQuestionResponse;
import com.lantetix.milap.response.QuizQuestionListResponse;
import com.lantetix.milap.response.QuizSubmitResponse;
import com.lantetix.milap.response.model.QuizQuestionListResponseModel;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.ToastUtils;

import java.util.ArrayList;

public class QuizQuestionsActivity extends BaseActivity implements ServiceCallBacks {

    /**
     * Intent extra key for the quiz id; without it onCreate closes the screen.
     */
    public static final String FIELD_QUIZ_ID = "QuizId";
    /**
     * Request code for the result screen, matched in onActivityResult.
     */
    public static final int REQUEST_ACTIVITY = 1;
    private QuizQuestionAdapter questionAdapter;
    private QuizPreviousQuestionAdapter previousQuestionAdapter;
    private String quizId;
    TextView txtQuestionCount;
    TextView txtAttemptCount;
    TextView txtUnAttemptCount;
    Button btnSubmitTest;
    TextView txtBtnPreviousAnswer;
    TextView txtErrorPreviousQuestion;

    /**
     * Data from the last question reply. Its ID and SR_No are used when an answer is submitted and
     * when previous answers are requested. It is null until the first successful question reply.
     */
    private QuizQuestionListResponseModel questionListResponseModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_questions);

        quizId = getIntent().getStringExtra(FIELD_QUIZ_ID);

        // Every request needs the quiz id, so with none the screen shows a toast and closes before
        // any view is set up or any call is made.
        if(quizId == null) {
            ToastUtils.shortToast(R.string.no_parameter_pass);
            finish();
            return;
        }


        // init must run first, because the replies to these calls write into the adapters and text
        // views it creates.
        init();
        callTempQuestionAPI();
        callPreviousQuestionAPI();

    }



    private void init()
    {
        setUpActionBarWithUpButton();
        setActionBarTitle("Quiz");

        txtQuestionCount = (TextView)findViewById(R.id.txt_question_count);
        txtAttemptCount = (TextView)findViewById(R.id.txt_attempt_count);
        txtUnAttemptCount = (TextView)findViewById(R.id.txt_un_attempt_count);
        btnSubmitTest = (Button)findViewById(R.id.btn_submit_test);
        txtBtnPreviousAnswer = (TextView)findViewById(R.id.txt_btn_previous_answer);
        txtErrorPreviousQuestion = (TextView)findViewById(R.id.txt_error_previous_question);

        RecyclerView quizQuestionRecyclerView = (RecyclerView) findViewById(R.id.recycler_quiz_question);


        // Nested scrolling is turned off so this list does not handle nested scroll events itself.
        quizQuestionRecyclerView.setNestedScrollingEnabled(false);
        questionAdapter = new QuizQuestionAdapter(this);

        quizQuestionRecyclerView.setAdapter(questionAdapter);



        RecyclerView previousQuestionRecyclerView = (RecyclerView) findViewById(R.id.recycler_previous_question);

        previousQuestionRecyclerView.setNestedScrollingEnabled(false);
        previousQuestionAdapter = new QuizPreviousQuestionAdapter(this);

        previousQuestionRecyclerView.setAdapter(previousQuestionAdapter);

        // The previous-answer text acts as a retry button; showPreviousQuestionError shows it only
        // while that list is empty.
        txtBtnPreviousAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPreviousQuestionAPI();
            }
        });


        // The one button submits the current answer; once the first question loads, its label
        // becomes Next.
        btnSubmitTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTempSingleSubmitAPI();
            }
        });

    }

    /**
     * The request carries only the quiz and employee ids, with no question id, so the same call
     * also fetches the next question after an answer is accepted.
     */
    private void callTempQuestionAPI()
    {
        QuizQuestionModel model = new QuizQuestionModel();

        model.setQuiz_ID(quizId);
        model.setEmployee_ID(getPreferenceManager().getEmployeeId());

        new ServiceManager(this,this).quizTempQuestion(model);
    }

    private void callPreviousQuestionAPI()
    {
        QuizPreviousQuestionModel model = new QuizPreviousQuestionModel();

        model.setQuiz_ID(quizId);
        model.setEmployee_ID(getPreferenceManager().getEmployeeId());
        // Before any question has loaded there is no current id, so "0" is sent in its place.
        if(questionListResponseModel == null)
        {
            model.setQuestion_ID("0");
        }
        else
        {
            model.setQuestion_ID(questionListResponseModel.getID());

        }

        new ServiceManager(this,this).quizPreviousQuestion(model);
    }

    private void callTempSingleSubmitAPI()
    {
        // The question adapter holds only the current question, so position 0 is the one being
        // answered. Before the first question and after the last there is none.
        if (questionAdapter.isEmpty())
            return;
        // A null selection means no option was chosen; the request below is then not sent, and a
        // toast asks for an answer.
        String selectedOption = questionAdapter.getObject(0).getSelectedOption();

        QuizTempSingleQuestionSubmitModel model = new QuizTempSingleQuestionSubmitModel();

        model.setEmployee_ID(getPreferenceManager().getEmployeeId());
        model.setQuiz_ID(quizId);
        // ID and SR_No come from the last question reply, so they match the question shown at
        // position 0.
        model.setQue_ID(questionListResponseModel.getID());
        model.setGiven_Ans(selectedOption);
        model.setSr_No(String.valueOf(questionListResponseModel.getSR_No()));

        if(selectedOption == null)
        {
            ToastUtils.shortToast("Please select answer");
        }
        else
        {
            new ServiceManager(this,this).quizTempSingleSubmit(model);
        }


    }

    /**
     * Sent when a question reply carries no further question; its reply opens the result screen.
     */
    private void callFinalSubmitAPI() {
        QuizFinalSubmitModel model = new QuizFinalSubmitModel();

        model.setQuiz_ID(quizId);
        model.setEmployee_ID(getPreferenceManager().getEmployeeId());

        new ServiceManager(this,this).quizFinalSubmitAPI(model);
    }

    @Override
    public void onRequestComplete(Object response, int reqType) {
        // The request-type checks are separate ifs, and each reply matches at most one value.
        if (reqType == 704)
        {
            QuizQuestionListResponse questionListResponse = new Gson().fromJson(response.toString(), QuizQuestionListResponse.class);

            // A failed question reply leaves nothing to answer, so its message is shown and the
            // screen closes.
            if(questionListResponse.getResponse().isSuccess())
            {
                questionListResponseModel = questionListResponse.getData();

                if(questionListResponseModel != null && questionListResponseModel.getQuestion() != null)
                {
                    // The adapter takes a list, so the single question is wrapped in one; clearing
                    // first keeps only the current question.
                    ArrayList<QuizQuestionListResponseModel> questionListResponseModelArrayList = new ArrayList<>();

                    questionListResponseModelArrayList.add(questionListResponseModel);

                    questionAdapter.clear();
                    questionAdapter.add(questionListResponseModelArrayList);

                    txtQuestionCount.setText(String.valueOf(questionListResponseModel.getQue_Count()));
                    // Here SR_No is the position of the shown question, counted from 1. With
                    // Que_Count 10 and SR_No 3, attempted shows 2 and unattempted shows 8, with
                    // the current question counted as unattempted.
                    txtAttemptCount.setText(String.valueOf(questionListResponseModel.getSR_No() - 1));
                    txtUnAttemptCount.setText(String.valueOf(questionListResponseModel.getQue_Count() - questionListResponseModel.getSR_No() + 1));

                    btnSubmitTest.setText("Next");
                }
                else {
                    // No further question: all questions answered, submit the quiz
                    questionAdapter.clear();
                    questionAdapter.notifyDataSetChanged();

                    // Here SR_No counts the questions already answered. With Que_Count 10 and
                    // SR_No 10, this shows 10 attempted and 0 left. A reply without data has no
                    // counts.
                    if (questionListResponseModel != null) {
                        txtQuestionCount.setText(String.valueOf(questionListResponseModel.getQue_Count()));
                        txtAttemptCount.setText(String.valueOf(questionListResponseModel.getSR_No()));
                        txtUnAttemptCount.setText(String.valueOf(questionListResponseModel.getQue_Count() - questionListResponseModel.getSR_No() ));
                    }

                    callFinalSubmitAPI();
                }

                // Any successful question reply makes the previous-answer list stale. It is
                // emptied, the error text and retry button appear with a placeholder message, and
                // the list is fetched again using the new question id.
                previousQuestionAdapter.clear();
                previousQuestionAdapter.notifyDataSetChanged();

                showPreviousQuestionError("No data found");

                callPreviousQuestionAPI();

            }
            else
            {
                ToastUtils.shortToast(questionListResponse.getResponse().getMessage());
                finish();
            }

        }

        if (reqType == 705)
        {
            // An accepted answer triggers a new question request, and that reply moves the screen
            // on. A rejected answer leaves the current question in place so it can be sent again.
            BaseResponse baseResponse = new JsonHelper().getGson().fromJson(response.toString(), BaseResponse.class);

            if(baseResponse.getResponse().isSuccess()) {
                ToastUtils.shortToast(baseResponse.getResponse().getMessage());

                callTempQuestionAPI();

            }
            else
            {
                ToastUtils.shortToast(baseResponse.getResponse().getMessage());
            }
        }

        if (reqType == 709)
        {

            QuizSubmitResponse quizSubmitResponse = new JsonHelper().getGson().fromJson(response.toString(), QuizSubmitResponse.class);

            if(quizSubmitResponse.getResponse().isSuccess())
            {
                ToastUtils.longToast(quizSubmitResponse.getResponse().getMessage());

                Intent intent = new Intent(this,QuizResultActivity.class);
                // The submit data goes to the result screen as JSON and is parsed there. The
                // request code lets onActivityResult close this screen when the result screen
                // finishes with OK.
                intent.putExtra(QuizResultActivity.FIELD_DATA,new Gson().toJson(quizSubmitResponse.getData()));
                startActivityForResult(intent, REQUEST_ACTIVITY);
            }
            else
            {
                ToastUtils.shortToast(quizSubmitResponse.getResponse().getMessage());
            }
        }

        if (reqType == 708)
        {
            QuizPreviousQuestionResponse quizPreviousQuestionResponse = new Gson().fromJson(response.toString(), QuizPreviousQuestionResponse.class);

            // A failed reply also empties the list, so the server message then shows as the
            // empty-list text.
            if(quizPreviousQuestionResponse.getResponse().isSuccess())
            {
                previousQuestionAdapter.clear();
                previousQuestionAdapter.add(quizPreviousQuestionResponse.getData());
            }
            else
            {
                previousQuestionAdapter.clear();
                previousQuestionAdapter.notifyDataSetChanged();
            }

            showPreviousQuestionError(quizPreviousQuestionResponse.getResponse().getMessage());
        }

    }



    @Override
    public void onError(String message, int reqType) {
        // Previous-answer failures show in that section's error text and leave the question flow
        // alone; other failures only show a toast.
        if(reqType==708)
        {
            showPreviousQuestionError(message);
        }
        else
        {
            ToastUtils.shortToast(message);
        }
    }

    @Override
    public void onRequestCancel(String message, int reqType) {
        // Cancelled requests are routed the same way as errors.
        if(reqType==708)
        {
            showPreviousQuestionError(message);
        }
        else
        {
            ToastUtils.shortToast(message);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result screen returns OK from its bottom button; passing OK on closes the quiz flow
        // back to this screen's caller.
        if(requestCode == REQUEST_ACTIVITY && resultCode == RESULT_OK)
        {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Shows the message and the retry button only while the list is empty; when it has items, both
     * are hidden and the message is dropped.
     */
    private void showPreviousQuestionError(String message) {
        if (previousQuestionAdapter.isEmpty()) {
            txtErrorPreviousQuestion.setVisibility(View.VISIBLE);
            txtErrorPreviousQuestion.setText(message);
            txtBtnPreviousAnswer.setVisibility(View.VISIBLE);
        }
        else {
            txtErrorPreviousQuestion.setVisibility(View.GONE);
            txtBtnPreviousAnswer.setVisibility(View.GONE);
        }
    }

}
