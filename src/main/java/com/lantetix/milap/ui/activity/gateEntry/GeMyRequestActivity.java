/*
 * Lists the employee's gate entry and exit requests and reloads them on swipe-to-refresh. callAPI
 * shows the refresh spinner and asks ServiceManager for the list, with this activity as the
 * callback. Each of the three callbacks stops the spinner and updates the message view. Tapping an
 * approved request opens a QR code dialog for that request's ID. init must run before callAPI,
 * because callAPI uses refreshLayout.
 */
package com.lantetix.milap.ui.activity.gateEntry;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetix.milap.R;
import com.lantetix.milap.adapter.gateEntry.GeMyRequestsAdapter;
import com.lantetix.milap.model.GeBaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.GeMyRequestResponse;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.ui.dialog.QrCodeFragment;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.RecyclerItemClickListener;

public class GeMyRequestActivity extends BaseActivity implements ServiceCallBacks{
    private SwipeRefreshLayout refreshLayout;
    private GeMyRequestsAdapter adapter;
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
        setActionBarTitle("My Requests");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new GeMyRequestsAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Status is compared ignoring case, so "approved" also opens the QR code; taps on
                // other statuses do nothing.
                if(adapter.getObject(position).getStatus().equalsIgnoreCase("Approved")) {
                    QrCodeFragment qrCodeFragment = QrCodeFragment.newInstance(
                            adapter.getObject(position).getID());
                    qrCodeFragment.show(getSupportFragmentManager(), "");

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
        // Hidden at first; updateErrorUI decides its visibility after each reply.
        txtErrorMessage.setVisibility(View.GONE);
    }

    private void callAPI() {
        // The spinner is set here, so the first load from onCreate shows it too, not only
        // pull-to-refresh.
        refreshLayout.setRefreshing(true);
        GeBaseModel baseModel = new GeBaseModel();
        baseModel.setEmployee_ID(getPreferenceManager().getEmployeeId());
        ServiceManager manager = new ServiceManager(this, this);
        manager.geMyRequestAPI(baseModel);
    }

    @Override
    public void onRequestComplete(Object object, int requestCode) {
        // Only replies tagged 201 are handled here; other request codes are ignored.
        if(requestCode == 201) {
            refreshLayout.setRefreshing(false);
            GeMyRequestResponse response = new JsonHelper().getGson().fromJson(object.toString(), GeMyRequestResponse.class);
            if(response.getResponse().isSuccess()){
                // Clearing before adding replaces the list on each refresh instead of appending to
                // it.
                adapter.clear();
                adapter.add(response.getData());
            } else {
                // On a failure reply the list is emptied, so updateErrorUI will show the server's
                // message.
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            // The server message is passed on both paths but shown only when the list ends up
            // empty. For example, a successful reply with zero items displays that message.
            updateErrorUI(response.getResponse().getMessage());
        }
    }

    @Override
    public void onError(String errorMessage, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(errorMessage);

    }

    @Override
    public void onRequestCancel(String message, int requestType) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(message);
    }

    private void updateErrorUI(String error){
        // onError and onRequestCancel do not clear the list. Earlier items therefore stay visible,
        // and the message stays hidden unless the list was already empty.
        if(adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(error);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }
}
