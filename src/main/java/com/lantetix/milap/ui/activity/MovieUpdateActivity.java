/*
 * Lists movie updates fetched from the server, with pull-to-refresh, and shows a message when the
 * list is empty. Tapping a row opens MoviesDetailActivity with that row serialized as JSON. The
 * request is sent in onCreate and on every refresh, and each callback path stops the refresh
 * spinner.
 */
package com.lantetix.milap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.MovieUpdateAdapter;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.MovieUpdateResponse;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.RecyclerItemClickListener;

public class MovieUpdateActivity extends BaseActivity implements ServiceCallBacks {
    private SwipeRefreshLayout refreshLayout;
    private MovieUpdateAdapter adapter;
    private TextView txtErrorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler_view);
        // init must run before callAPI, because callAPI uses refreshLayout, which init assigns.
        init();
        callAPI();
    }


    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Movie Update");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new MovieUpdateAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(MovieUpdateActivity.this, MoviesDetailActivity.class);
                        // The detail screen gets its whole model from this JSON extra and makes no
                        // request of its own.
                        intent.putExtra(MoviesDetailActivity.FIELD_DATA, new Gson().toJson(adapter.getObject(position)));
                        startActivity(intent);
                    }
                })
        );
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callAPI();
            }
        });
        txtErrorMessage = (TextView) findViewById(R.id.txt_error_message);
        txtErrorMessage.setVisibility(View.GONE);
    }

    private void callAPI() {
        // The spinner is turned on here, and each of the three callback paths turns it off again.
        refreshLayout.setRefreshing(true);
        BaseModel baseModel = new BaseModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        baseModel.setStatus("Active");
        ServiceManager manager = new ServiceManager(this, this);
        manager.movieUpdateAPI(baseModel);
    }

    @Override
    public void onRequestComplete(Object result, int requestServiceCode) {
        switch (requestServiceCode) {
            // Only request code 121 is handled; other codes are ignored and leave the spinner
            // running.
            case 121:
                refreshLayout.setRefreshing(false);
                MovieUpdateResponse response = new JsonHelper().getGson().fromJson(result.toString(), MovieUpdateResponse.class);
                if (response.getResponse().isSuccess()) {
                    // Replaces the old rows with the new ones instead of appending, so repeated
                    // refreshes don't add duplicates.
                    adapter.clear();
                    adapter.add(response.getData());
                } else {
                    // On failure the list is emptied, so the server message below is shown in
                    // place of stale rows.
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // The message is shown only when the adapter is empty. A success with rows hides
                // it, and a success with an empty list shows the server's message.
                updateErrorUI(response.getResponse().getMessage());
                break;
        }
    }

    @Override
    public void onError(String errorMessage, int requestServiceCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(errorMessage);
    }

    @Override
    public void onRequestCancel(String errorMessage, int requestServiceCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(errorMessage);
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
