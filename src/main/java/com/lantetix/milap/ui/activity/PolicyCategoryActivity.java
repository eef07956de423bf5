package com.lantetix.milap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetix.milap.R;
import com.lantetix.milap.adapter.PolicyCategoryAdapter;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.PolicyCategoryResponse;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.RecyclerItemClickListener;

/**
 * Company Policy Category a list of Policy Categories.
 * Category List is given via the Company Policy Category API.
 * It shows a list of company policy categories on Device and
 * clicking on which the company policy is shown in new activity
 */

public class PolicyCategoryActivity extends BaseActivity implements ServiceCallBacks {
    /**
     * Swipe Refresh View
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * Policy Category Adapter
     */
    private PolicyCategoryAdapter adapter;
    /**
     * Error Message TextView
     */
    private TextView txtErrorMessage;

    /**
     * OnCreate initialization UI widget and call employee policy category API.
     * @param savedInstanceState implements onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler_view);
        init();
        callAPI();
    }

    /**
     * On initialization UI widget Assigning and setting a Policy Category adapter.
     * SwipeRefresh Layout and OnRefreshListener, Error Message TextView widget registration.
     * On Item Clicking on Company Policy Category RecyclerViewAdapter calling Company Policy Activity and assigning Company Policy Category ID.
     */
    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Company Policy");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new PolicyCategoryAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PolicyCategoryActivity.this, PolicyActivity.class);
                intent.putExtra("categoryId", adapter.getObject(position).getID());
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
    }

    /**
     * Call an Company Policy Category API and set request model(Base Model) and call policyCategoryAPI.
     */
    private void callAPI() {
        refreshLayout.setRefreshing(true);
        BaseModel baseModel = new BaseModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        new ServiceManager(this, this).policyCategoryAPI(baseModel);
    }

    /**
     * onResponse listener of policyCategory API.
     * @param responseObj OnCallBack's  Response object.
     * @param requestCode RequestCode.
     */
    @Override
    public void onRequestComplete(Object responseObj, int requestCode) {
        if(requestCode == 108) {
            refreshLayout.setRefreshing(false);
            PolicyCategoryResponse response = new JsonHelper().getGson().fromJson(responseObj.toString(), PolicyCategoryResponse.class);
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
     * Updating a designed UI status based on Adapter is Empty or not and set error message.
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
