/*
 * Lists the files of one policy category, whose id arrives as an intent extra, and opens a tapped
 * file in the video or PDF viewer according to its file type. callAPI runs on creation and on
 * every swipe refresh. The response arrives in onRequestComplete, which replaces the whole list
 * each time rather than paging. Every outcome ends in updateErrorUI, which shows the message only
 * when the list is empty.
 */
package com.lantetix.milap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetix.milap.R;
import com.lantetix.milap.adapter.PolicyAdapter;
import com.lantetix.milap.model.PolicyCategoryModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.PolicyResponse;
import com.lantetix.milap.response.model.PolicyResponseModel;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.RecyclerItemClickListener;
import com.lantetix.milap.utils.ToastUtils;
import com.lantetix.milap.utils.Utility;

public class PolicyActivity extends BaseActivity implements ServiceCallBacks {
    public static final String FIELD_CATEGORY_ID = "categoryId";
    private SwipeRefreshLayout refreshLayout;
    private PolicyAdapter adapter;
    private TextView txtErrorMessage;

    /**
     * Category id from FIELD_CATEGORY_ID; it is sent unchanged with every request, so a refresh
     * always reloads the same category.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler_view);
        id = getIntent().getStringExtra(FIELD_CATEGORY_ID);
        init();
        // init must run first, because callAPI uses refreshLayout, which init assigns.
        callAPI();
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Policies");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new PolicyAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PolicyResponseModel policyResponseModel = adapter.getObject(position);
                // The file type is compared without regard to case, so "pdf" and "Pdf" both open
                // the PDF viewer; any other type, including an empty one, only shows a toast.
                if (policyResponseModel.getFileType().equalsIgnoreCase("VIDEO")) {
                    Utility.openVideoActivity(PolicyActivity.this, policyResponseModel.getTitle(), policyResponseModel.getFileUrl());
                } else if (policyResponseModel.getFileType().equalsIgnoreCase("PDF")) {
                    Utility.openPdfActivity(PolicyActivity.this, policyResponseModel.getTitle(), policyResponseModel.getFileUrl());
                } else {
                    ToastUtils.shortToast("Unknown file format");
                }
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

    private void callAPI() {
        // The spinner stays visible until one of the three callbacks turns it off.
        refreshLayout.setRefreshing(true);
        PolicyCategoryModel policyCategoryModel = new PolicyCategoryModel();
        policyCategoryModel.setCategory_ID(id);
        new ServiceManager(this, this).policyDataAPI(policyCategoryModel);
    }

    @Override
    public void onRequestComplete(Object result, int requestCode) {
        // Responses with other request codes are ignored.
        if (requestCode == 107) {
            refreshLayout.setRefreshing(false);
            PolicyResponse policyResponse = new JsonHelper().getGson().fromJson(result.toString(), PolicyResponse.class);
            if (policyResponse.getResponse().isSuccess()) {
                // A success clears the list before adding, so a refresh never duplicates rows; a
                // failure empties the list outright.
                adapter.clear();
                adapter.add(policyResponse.getData());
            } else {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            // The server's own message is passed on, but it is only displayed when no policies
            // remain, for example after a failed response.
            updateErrorUI(policyResponse.getResponse().getMessage());
        }
    }

    @Override
    public void onError(String errorMsg, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(errorMsg);
    }

    @Override
    public void onRequestCancel(String errorMsg, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(errorMsg);
    }

    /**
     * Shared by all three callbacks: the error text shows only when the adapter is empty and is
     * hidden otherwise, so a network error while rows are on screen leaves them in place and shows
     * no message.
     */
    private void updateErrorUI(String errorMsg) {
        if (adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(errorMsg);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }

}
