package com.lantetix.milap.ui.activity.leave;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.leave.LeaveMyRequestAdapter;
import com.lantetix.milap.model.LeaveRequestByMeModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.LeaveMyRequestResponse;
import com.lantetix.milap.ui.activity.BaseActivity;

/**
 * The employee's own leave requests with their dates, days and status.
 */
public class LeaveMyLeaveActivity extends BaseActivity implements ServiceCallBacks {

    private SwipeRefreshLayout refreshLayout;
    private LeaveMyRequestAdapter adapter;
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
        setActionBarTitle("My Leave");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new LeaveMyRequestAdapter(this);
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
        LeaveRequestByMeModel model = new LeaveRequestByMeModel();
        model.setEmployee_ID(getPreferenceManager().getEmployeeId());
        new ServiceManager(this, this).leaveRequestByMeAPI(model);
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        if (requestCode == 808) {
            refreshLayout.setRefreshing(false);
            LeaveMyRequestResponse leaveResponse = new Gson().fromJson((String) response, LeaveMyRequestResponse.class);
            adapter.clear();
            if (leaveResponse.getResponse().isSuccess()) {
                adapter.add(leaveResponse.getData());
            } else {
                adapter.notifyDataSetChanged();
            }
            updateErrorUI(leaveResponse.getResponse().getMessage());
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
