/*
 * Lists the study material of the quiz named by the intent's quiz id, and opens a tapped item in a
 * video or PDF viewer chosen by its file type. callAPI starts the refresh spinner and sends the
 * request. The 703 reply fills or empties the adapter, and updateUI shows the server or error
 * message only when the list ends up empty. Swipe-to-refresh repeats the same request.
 */
package com.lantetix.milap.ui.activity.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetix.milap.R;
import com.lantetix.milap.adapter.quiz.QuizStudyMaterialAdapter;
import com.lantetix.milap.model.QuizStudyMaterialModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.QuizStudyMaterialResponse;
import com.lantetix.milap.response.model.QuizStudyMaterialResponseModel;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.RecyclerItemClickListener;
import com.lantetix.milap.utils.ToastUtils;
import com.lantetix.milap.utils.Utility;

public class QuizStudyMaterialActivity extends BaseActivity implements ServiceCallBacks {

    public static final String FIELD_QUIZ_ID="QuizId";
    private QuizStudyMaterialAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private TextView txtErrorMessage;

    private String quizId;

    /**
     * Title and path of the most recently tapped item, overwritten on each tap.
     */
    private String fileName,url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler_view);

        quizId = getIntent().getStringExtra(FIELD_QUIZ_ID);

        // The request needs the quiz id, so with none the screen shows a toast and closes before
        // init runs.
        if(quizId== null){
            ToastUtils.shortToast(R.string.no_parameter_pass);
            finish();
            return;
        }


        // init must run before callAPI, because callAPI uses the refresh layout that init finds.
        init();

        callAPI();

    }

    private void init()
    {
        setUpActionBarWithUpButton();

        setActionBarTitle("Study Material");



        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recycler_view);

        adapter = new QuizStudyMaterialAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                QuizStudyMaterialResponseModel model = adapter.getObject(position);

                fileName = model.getTitle();
                url = model.getFile_Path();

                // File type is compared ignoring case, so "Video" or "pdf" also match; any other
                // type only shows a toast.
                if(model.getFile_Type().equalsIgnoreCase("video"))
                {
                    Utility.openVideoActivity(QuizStudyMaterialActivity.this,fileName,url);
                }
                else if(model.getFile_Type().equalsIgnoreCase("PDF"))
                {
                    Utility.openPdfActivity(QuizStudyMaterialActivity.this,fileName,url);
                }
                else
                    ToastUtils.shortToast("Unknown file format");

            }
        }));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callAPI();
            }
        });

        txtErrorMessage = (TextView)findViewById(R.id.txt_error_message);
        // Hidden until a reply or failure shows whether the list is empty.
        txtErrorMessage.setVisibility(View.GONE);
    }

    private void callAPI() {
        // The spinner stays on until a 703 reply, an error or a cancellation turns it off.
        refreshLayout.setRefreshing(true);

        QuizStudyMaterialModel model=new QuizStudyMaterialModel();

        model.setQuiz_ID(quizId);
        new ServiceManager(this,this).quizStudyMaterial(model);
    }

    @Override
    public void onRequestComplete(Object response, int reqType) {

        if(reqType==703)
        {
            // Stopped first, so the spinner ends whichever branch runs.
            refreshLayout.setRefreshing(false);

            QuizStudyMaterialResponse studyMaterialResponse = new JsonHelper().getGson().fromJson(response.toString(), QuizStudyMaterialResponse.class);

            if(studyMaterialResponse.getResponse().isSuccess())
            {
                adapter.clear();
                adapter.add(studyMaterialResponse.getData());
            }
            else
            {
                // A failed reply empties the list instead of keeping earlier items, so the failure
                // message becomes visible.
                adapter.clear();
                adapter.notifyDataSetChanged();
            }

            updateUI(studyMaterialResponse.getResponse().getMessage());
        }
    }

    @Override
    public void onError(String message, int reqType) {
        // Errors and cancellations leave existing items in place; the message shows only if the
        // list was already empty.
        updateUI(message);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestCancel(String message, int reqType) {
        updateUI(message);
        refreshLayout.setRefreshing(false);
    }

    private void updateUI(String message)
    {
        // With an empty list the message takes its place; otherwise the list stays visible and the
        // message is hidden.
        if (adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(message);
        }
        else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }
}
