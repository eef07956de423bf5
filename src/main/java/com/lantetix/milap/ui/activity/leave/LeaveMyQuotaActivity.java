package com.lantetix.milap.ui.activity.leave;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.leave.LeaveQuotaAdapter;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.LeaveQuotaResponse;
import com.lantetix.milap.ui.activity.BaseActivity;

/**
 * The employee's balance of each leave type.
 */
public class LeaveMyQuotaActivity extends BaseActivity implements ServiceCallBacks {

    private SwipeRefreshLayout refreshLayout;
    private LeaveQuotaAdapter adapter;
    private TextView txtErrorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler_view);
        init();
        callAPI();
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Leave Quota");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new LeaveQuotaAdapter(this);
        recyclerView.setAdapter(adapter);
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

    private void callAPI() {
        refreshLayout.setRefreshing(true);
        BaseModel model = new BaseModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        new ServiceManager(this, this).leaveQuotaAPI(model);
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        if (requestCode == 803) {
            refreshLayout.setRefreshing(false);
            LeaveQuotaResponse quotaResponse = new Gson().fromJson((String) response, LeaveQuotaResponse.class);
            adapter.clear();
            if (quotaResponse.getResponse().isSuccess()) {
                adapter.add(quotaResponse.getData());
            } else {
                adapter.notifyDataSetChanged();
            }
            updateErrorUI(quotaResponse.getResponse().getMessage());
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(message);
    }

    @Override
    public void onRequestCancel(String message, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(message);
    }

    private void updateErrorUI(String message) {
        if (adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(message);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }
}
