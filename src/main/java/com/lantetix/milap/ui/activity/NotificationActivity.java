/*
 * Shows the user's notifications in a pull-to-refresh list that loads more entries as the user
 * scrolls. callNotificationAPI builds a request from the stored employee id and token plus an
 * optional cursor id, and ServiceManager reports back through the ServiceCallBacks methods on this
 * activity. A null cursor means a fresh first page: it resets the endless-scroll state and sets
 * isTopRefresh, so the next response clears the adapter, whether it succeeds or fails. A non-null
 * cursor only appends. Every outcome ends in updateErrorUI, which shows the message text only when
 * the adapter holds nothing.
 */
package com.lantetix.milap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetix.milap.R;
import com.lantetix.milap.adapter.NotificationAdapter;
import com.lantetix.milap.model.NotificationModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.NotificationResponse;
import com.lantetix.milap.utils.EndlessRecyclerViewScrollListener;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.RecyclerItemClickListener;

public class NotificationActivity extends BaseActivity implements ServiceCallBacks {

    public static final String TAG = NotificationActivity.class.getSimpleName();

    private SwipeRefreshLayout refreshLayout;
    private NotificationAdapter adapter;
    private TextView txtErrorMessage;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * True between a first-page request and its response; it tells onRequestComplete to replace
     * the list instead of appending to it.
     */
    private boolean isTopRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initView();
    }

    private void initView() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Notification");
        RecyclerView mRecyclerView = findViewById(R.id.recycler_notification);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NotificationAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.getObject(position);
            }
        }));
        refreshLayout = findViewById(R.id.swipe_notification);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callNotificationAPI(null);
            }
        });

        txtErrorMessage = findViewById(R.id.txt_error_message);
        txtErrorMessage.setVisibility(View.GONE);

        // Paging uses the last loaded item's ID as a cursor: with 20 items loaded, totalItemsCount
        // is 20, so the ID at position 19 is sent and the response is appended after it.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                callNotificationAPI(adapter.getObject(totalItemsCount - 1).getID());
            }
        };
        // Add the scroll listener to RecyclerView
        mRecyclerView.addOnScrollListener(scrollListener);
        // The initial load goes through the same null-cursor path as a swipe refresh.
        callNotificationAPI(null);
    }

    private void callNotificationAPI(String id) {
        // The spinner is shown for every request, including scroll-triggered pages, and each
        // callback below turns it off.
        refreshLayout.setRefreshing(true);
        if (id == null) {
            // Resetting lets the endless listener fire onLoadMore again from the top once the list
            // is replaced.
            scrollListener.resetState();
            isTopRefresh = true;
        }
        NotificationModel notificationModel = new NotificationModel();
        notificationModel.setUserID(getPreferenceManager().getEmployeeId());
        notificationModel.setAppCode("V_MILAP");
        notificationModel.setToken_ID(getPreferenceManager().getGcmTokenId());
        notificationModel.setID(id);
        new ServiceManager(this, this).notificationAPI(notificationModel);
    }

    @Override
    public void onRequestComplete(Object result, int requestCode) {
        // Only responses tagged 109 are handled here; for any other code the spinner is left as it
        // is.
        if (requestCode == 109) {
            refreshLayout.setRefreshing(false);
            NotificationResponse notificationResponse = new JsonHelper().getGson().fromJson(result.toString(), NotificationResponse.class);
            if (notificationResponse.getResponse().isSuccess()) {
                if (isTopRefresh) {
                    adapter.clear();
                    isTopRefresh = false;
                }
                adapter.add(notificationResponse.getData());
            } else {
                // A failed first page empties the list so stale notifications are not shown, while
                // a failed later page leaves the existing rows alone.
                if (isTopRefresh) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    isTopRefresh = false;
                }
            }
            // The message is fixed rather than taken from the response, and it only appears if the
            // list ended up empty.
            updateErrorUI("You don't have any notification");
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

    private void updateErrorUI(String errorMsg) {
        if (adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(errorMsg);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }
}
