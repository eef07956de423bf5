package com.lantetix.milap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.StoryAdapter;
import com.lantetix.milap.model.StoryModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.StoryResponse;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.RecyclerItemClickListener;
import com.lantetix.milap.utils.ToastUtils;

/**
 * News List is given via the News List API.
 * It shows a list of News on the device and
 * clicking on which the selected News is shown in new activity.
 */

public class StoryListActivity extends BaseActivity implements ServiceCallBacks {

    /**
     * News Field Category ID.
     */
    public static final String FIELD_CATEGORY_ID = "CategoryId";

    public static final String ACTION_IT_SECURITY = "1";
    public static final String ACTION_HEALTH_TIPS = "2";
    public static final String ACTION_NEWS_AND_UPDATE = "3";
    public static final String ACTION_ORGANIZATION_ADVICE = "4";

    /**
     * News List adapter.
     */
    private StoryAdapter adapter;
    /**
     * News SwipeRefresh Layout.
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * News Error Message textView.
     */
    private TextView txtErrorMessage;
    /**
     * News Category id.
     */
    private String categoryId;

    /**
     * OnCreate check category id Already available or not base on that calling an initialization and callAPI() method.
     * @param savedInstanceState Implement onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler_view);

        categoryId = getIntent().getStringExtra(FIELD_CATEGORY_ID);
        if (categoryId == null) {
            ToastUtils.shortToast("No parameter found");
            finish();
            return;
        }
        init();
        callAPI();
    }

    /**
     * Setting ActionBar name and as per category id assigning title name,
     * and initialization recyclerview stories list adapter and listener created,
     * RecyclerViewOnItemClickListener if clicked on particular News item it will
     * redirect to Detail Activity and give the next Activity(StoryDetail) the Story Response Model(Json format),
     * set swipe refresh layout and create a OnRefreshListener .
     * Initialization TextView Error message and hide.
     */
    private void init() {
        setUpActionBarWithUpButton();
        String title = "";

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new StoryAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(StoryListActivity.this, StoryDetailActivity.class);
                String data = new Gson().toJson(adapter.getObject(position));
                intent.putExtra(StoryDetailActivity.FIELD_DATA, data);
                startActivity(intent);
            }
        }));

        refreshLayout = findViewById(R.id.swipe_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callAPI();
            }
        });

        txtErrorMessage = findViewById(R.id.txt_error_message);
        txtErrorMessage.setVisibility(View.GONE);

        if(ACTION_IT_SECURITY.equalsIgnoreCase(categoryId)) {
            title = "Information Security Tips";
        } else if(ACTION_HEALTH_TIPS.equalsIgnoreCase(categoryId)) {
            title = "Health Tips";
        } else if(ACTION_NEWS_AND_UPDATE.equalsIgnoreCase(categoryId)) {
            title = "News and Updates";
        } else if(ACTION_ORGANIZATION_ADVICE.equalsIgnoreCase(categoryId)) {
            title = "Organization Advice";
        }
        setActionBarTitle(title);
    }

    /**
     * Call User News API and set News model and call storyDataAPI.
     */
    private void callAPI() {
        refreshLayout.setRefreshing(true);
        StoryModel baseModel = new StoryModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        baseModel.setCategory_ID(categoryId);
        new ServiceManager(this, this).storyDataAPI(baseModel);
    }

    /**
     * onResponse listener of newslist API.
     * @param responseObj OnCallBack's  Response object.
     * @param requestCode RequestCode.
     */
    @Override
    public void onRequestComplete(Object responseObj, int requestCode) {
        if(requestCode == 115) {
            refreshLayout.setRefreshing(false);
            StoryResponse response = new JsonHelper().getGson().fromJson(responseObj.toString(), StoryResponse.class);
            if(response.getResponse().isSuccess()) {
                adapter.clear();
                adapter.add(response.getData());
            } else {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            updateErrorUI(response.getResponse().getMessage());
        }

    }

    /**
     * on Error Handling , update error message.
     * @param error Error Messages
     * @param requestCode requestCode .
     */
    @Override
    public void onError(String error, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(error);
    }

    /**
     * onRequestCancel, update error message.
     * @param error Error Message.
     * @param requestCode RequestCode.
     */
    @Override
    public void onRequestCancel(String error, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(error);
    }

    /**
     * Updating a designed UI status based on RecyclerView Adapter is Empty or not and set error message.
     * @param error ErrorMessage.
     */
    private void updateErrorUI(String error) {
        if(adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(error);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }
}
