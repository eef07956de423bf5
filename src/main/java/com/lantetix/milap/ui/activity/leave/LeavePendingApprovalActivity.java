package com.lantetix.milap.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.leave.LeaveListAdapter;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.LeaveListResponse;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.utils.LeaveUtils;
import com.lantetix.milap.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The leave requests waiting for this employee: to forward (LFA) and to sanction (LSA). A row
 * opens LeaveDetailActivity, and the lists reload once it approved or rejected the request.
 */
public class LeavePendingApprovalActivity extends BaseActivity implements ServiceCallBacks {

    private static final int REQUEST_LEAVE_DETAIL = 1;

    private SwipeRefreshLayout refreshLayout;
    private LeaveListAdapter adapter;
    private TextView txtErrorMessage;
    /**
     * The approval type of each row of the adapter, in the same order.
     */
    private List<String> approvalTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler_view);
        init();
        callAPI();
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Pending Approval");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new LeaveListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(LeavePendingApprovalActivity.this, LeaveDetailActivity.class);
                intent.putExtra(LeaveDetailActivity.FIELD_APPROVAL_TYPE, approvalTypes.get(position));
                intent.putExtra(LeaveDetailActivity.FIELD_DATA, new Gson().toJson(adapter.getObject(position)));
                startActivityForResult(intent, REQUEST_LEAVE_DETAIL);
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
     * Asks for both lists; each reply appends its rows.
     */
    private void callAPI() {
        refreshLayout.setRefreshing(true);
        adapter.clear();
        approvalTypes.clear();
        adapter.notifyDataSetChanged();
        BaseModel model = new BaseModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        ServiceManager manager = new ServiceManager(this, this);
        manager.leaveLfaListAPI(model);
        manager.leaveLsaListAPI(model);
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        if (requestCode == 804 || requestCode == 806) {
            refreshLayout.setRefreshing(false);
            LeaveListResponse listResponse = new Gson().fromJson((String) response, LeaveListResponse.class);
            if (listResponse.getResponse().isSuccess() && listResponse.getData() != null) {
                approvalTypes.addAll(Collections.nCopies(listResponse.getData().size(),
                        requestCode == 804 ? LeaveUtils.APPROVAL_TYPE.LFA : LeaveUtils.APPROVAL_TYPE.LSA));
                adapter.add(listResponse.getData());
            }
            updateErrorUI(listResponse.getResponse().getMessage());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LEAVE_DETAIL && resultCode == RESULT_OK) {
            callAPI();
        }
    }
}
