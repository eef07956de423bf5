/*
 * Shows the about-us content in a pull-to-refresh list. onCreate builds the views and sends the
 * first request, and each swipe sends the same request again. ServiceManager reports back through
 * the ServiceCallBacks methods, and each of them stops the spinner and calls updateErrorUI. That
 * method shows a message only when the adapter has ended up empty.
 */
package com.lantetix.milap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetix.milap.R;
import com.lantetix.milap.adapter.AboutAdapter;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.AboutHzlResponse;
import com.lantetix.milap.utils.JsonHelper;

public class AboutUsActivity extends BaseActivity
        implements ServiceCallBacks {

    private AboutAdapter adapter;

    private SwipeRefreshLayout refreshLayout;

    private TextView txtErrorMessage;

    /**
     * init must run before callAPI, because callAPI uses refreshLayout, which init assigns.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init();
        callAPI();
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("About Us");
        RecyclerView recyclerView =
                (RecyclerView) findViewById(R.id.recycler_place);
        adapter = new AboutAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                callAPI();
            }
        });
        txtErrorMessage = (TextView) findViewById(R.id.txt_error_message);
        txtErrorMessage.setVisibility(View.GONE);
    }

    private void callAPI() {
        // The spinner is turned on here and turned off only by one of the callbacks below.
        refreshLayout.setRefreshing(true);
        BaseModel model = new BaseModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setPlatform("Android");
        model.setStatus("Active");
        new ServiceManager(this, this).aboutUsAPI(model);
    }

    /**
     * Responses with any task ID other than 119 are ignored, and the spinner is left as it is.
     */
    @Override public void onRequestComplete(Object response, int taskID) {
        // 119: about-us request
        if (taskID == 119) {
            refreshLayout.setRefreshing(false);
            AboutHzlResponse aboutUsResponse =
                    new JsonHelper().getGson()
                            .fromJson(response.toString(), AboutHzlResponse.class);
            // On success the old rows are replaced with the new data. On failure the list is
            // cleared and notified so that stale rows disappear.
            if (aboutUsResponse.getResponse().isSuccess()) {
                adapter.clear();
                adapter.add(aboutUsResponse.getData());
            } else {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            // The server message is passed in both cases, but it is displayed only if the list is
            // now empty.
            updateErrorUI(aboutUsResponse.getResponse().getMessage());
        }
    }

    @Override public void onError(String errorMessage, int taskID) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(errorMessage);
    }

    @Override public void onRequestCancel(String errorMessage, int taskID) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(errorMessage);
    }

    /**
     * The error text is visible only while the adapter has no items, so a failed refresh over
     * existing rows shows nothing.
     */
    private void updateErrorUI(String errorMessage){
        if (adapter.isEmpty()){
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(errorMessage);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }

}
