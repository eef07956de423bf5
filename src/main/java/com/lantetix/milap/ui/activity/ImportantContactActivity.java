/*
 * Lists important contacts and dials a contact's number when its row is tapped. The server data is
 * grouped by contact name, and each group is placed after a header item that holds only the name.
 * Tapping a row calls call, which asks for the CALL_PHONE permission if it has not been granted.
 * onRequestPermissionsResult then uses the number saved in mobileNo to try the call again. A pull
 * to refresh sends the request again, and the callbacks turn the spinner off and show an error
 * message only when the list is empty.
 */
package com.lantetix.milap.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.ImportantContactAdapter;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.EmergencyContactResponse;
import com.lantetix.milap.response.model.EmergencyContactResponseModel;
import com.lantetix.milap.utils.RecyclerItemClickListener;
import com.lantetix.milap.utils.RuntimePermissions;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportantContactActivity extends BaseActivity
        implements ServiceCallBacks {

    private ImportantContactAdapter adapter;

    private SwipeRefreshLayout refreshLayout;

    private TextView txtErrorMessage;

    /**
     * Holds the number that was tapped so the call can be retried after the permission dialog.
     */
    private String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler_view);
        initView();
        callAPI();
    }

    private void initView() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Important Contact");
        RecyclerView recyclerView =
                (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new ImportantContactAdapter(this);
        recyclerView.setAdapter(adapter);
        // Header items are built with only a name set, so tapping one makes no call as long as its
        // number is null or empty.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        EmergencyContactResponseModel model = adapter.getObject(position);
                        if (model.getNumber() != null && !model.getNumber().isEmpty()) {
                            call(model.getNumber());
                        }
                    }
                }));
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
        // The spinner is turned off in one of the three callbacks.
        refreshLayout.setRefreshing(true);
        BaseModel model = new BaseModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setPlatform("Android");
        new ServiceManager(this, this).emergencyContactAPI(model);
    }

    @Override public void onRequestComplete(Object response, int taskID) {
        // 111: important contacts request
        if (taskID == 111) {
            refreshLayout.setRefreshing(false);
            EmergencyContactResponse contactResponse =
                    new Gson().fromJson((String) response, EmergencyContactResponse.class);
            if (contactResponse.getResponse().isSuccess()) {
                // Group contacts by name; each group is preceded by a header item
                Map<String, List<EmergencyContactResponseModel>> map = new HashMap<>();
                List<EmergencyContactResponseModel> listTypeResponse = new ArrayList<>();
                // Items are grouped by name with their server order kept inside each group. For
                // example, contacts X1, Y1, X2, where X and Y are the names, give the map X→[X1,
                // X2] and Y→[Y1].
                for (EmergencyContactResponseModel model : contactResponse.getData()) {
                    if (map.containsKey(model.getName())) {
                        List<EmergencyContactResponseModel> l = map.get(model.getName());
                        l.add(model);
                    } else {
                        List<EmergencyContactResponseModel> l = new ArrayList<>();
                        l.add(model);
                        map.put(model.getName(), l);
                    }
                }
                // HashMap iteration order is unspecified, so the groups may not come out in server
                // order. The example gives either [header X, X1, X2, header Y, Y1] or the Y group
                // first.
                for (String nameType : map.keySet()) {
                    List<EmergencyContactResponseModel> responseModelList =
                            map.get(nameType);
                    EmergencyContactResponseModel nameTypeResponse =
                            new EmergencyContactResponseModel();
                    nameTypeResponse.setName(nameType);
                    listTypeResponse.add(nameTypeResponse);
                    listTypeResponse.addAll(responseModelList);
                }
                // The grouped list, including the header items, replaces the previous contents.
                adapter.clear();
                adapter.add(listTypeResponse);
            } else {
                // On failure the list is cleared and notified so that stale contacts disappear.
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            updateErrorUI(contactResponse.getResponse().getMessage());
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
     * The message is shown only when there are no rows, so errors on top of existing data are not
     * displayed.
     */
    private void updateErrorUI(String errorMessage){
        if (adapter.isEmpty()){
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(errorMessage);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Method is responsible to make a call to given number.
     */
    public void call(String mobileNumber) {
        // The number is saved before the permission check because the permission result arrives
        // later in a separate callback.
        mobileNo = mobileNumber;
        if (!RuntimePermissions.isPermissionGranted(this, Manifest.permission.CALL_PHONE)) {
            // Request code 3 must match the case in onRequestPermissionsResult; the call is
            // retried from there.
            RuntimePermissions.requestPermission(this,
                    3,
                    Manifest.permission.CALL_PHONE);
            return;
        }
        Utility.makeCall(this, mobileNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results for request codes other than 3 are ignored.
        switch (requestCode) {
            case 3:
                // When the permission is granted, call runs again with the saved number, and this
                // time it passes the check and dials.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call(mobileNo);
                } else {
                    // After a denial, a false result here means the system will not show the
                    // dialog again. In that case the snackbar offers a Settings action that calls
                    // Utility.openApplicationDetailActivity. When it returns true, nothing more
                    // happens.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CALL_PHONE)) {
                        // The snackbar is attached to txtErrorMessage, which is always present in
                        // the layout, whether or not it is visible.
                        Snackbar snackbar = Snackbar.make(txtErrorMessage,
                                getResources().getString(
                                        R.string.permission_phone_call), Snackbar.LENGTH_LONG);
                        snackbar.setAction(getResources().getString(
                                R.string.settings), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utility.openApplicationDetailActivity(
                                        ImportantContactActivity.this);
                            }
                        });
                        snackbar.show();
                    }
                }
                break;
        }
    }
}
