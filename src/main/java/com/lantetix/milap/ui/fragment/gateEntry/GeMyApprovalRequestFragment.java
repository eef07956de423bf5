/*
 * Shows one tab of gate pass approvals for the signed-in employee. onViewCreated wires up the
 * list, pull-to-refresh and error text, then loads once. callAPI picks one of three server calls
 * by the tab type, and ServiceManager answers through this fragment's ServiceCallBacks methods.
 * onRequestComplete replaces the adapter's rows from the reply, and updateErrorUI shows a message
 * only while the list is empty. The type is read from the arguments that newInstance writes, so
 * the fragment has to be created through newInstance.
 */
package com.lantetix.milap.ui.fragment.gateEntry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.gateEntry.GeMyApprovalAdapter;
import com.lantetix.milap.model.GeBaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.GeMyApprovarResponse;
import com.lantetix.milap.ui.dialog.RequestApproveDialogFragment;
import com.lantetix.milap.ui.fragment.BaseFragment;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.RecyclerItemClickListener;

/**
 * One tab of the gate pass approvals: the pending, approved or rejected requests. A pending row
 * opens RequestApproveDialogFragment.
 */
public class GeMyApprovalRequestFragment extends BaseFragment implements ServiceCallBacks {

    /**
     * Argument key under which newInstance stores the tab type and onCreateView reads it back.
     */
    private static final String FIELD_TYPE = "Type";
    private static final String TYPE_PENDING = "Pending";
    /**
     * Only two types are named; in callAPI any other value, "Rejected" included, loads the
     * rejected list.
     */
    private static final String TYPE_APPROVED = "Approved";

    /**
     * Assigned in onCreateView, before any tap or load reads it.
     */
    private String type;
    private SwipeRefreshLayout refreshLayout;
    private GeMyApprovalAdapter adapter;
    private TextView txtErrorMessage;

    /**
     * type is "Pending", "Approved" or "Rejected".
     */
    public static GeMyApprovalRequestFragment newInstance(String type) {
        GeMyApprovalRequestFragment fragment = new GeMyApprovalRequestFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FIELD_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is non-null only for instances made by newInstance, so this line depends
        // on that factory.
        type = getArguments().getString(FIELD_TYPE);
        return inflater.inflate(R.layout.activity_common_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new GeMyApprovalAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Taps on the approved and rejected tabs do nothing; only pending rows open the decision
        // dialog.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TYPE_PENDING.equals(type)) {
                    // The row's object goes to the dialog as JSON, and the dialog is shown under
                    // the empty tag, which the approval screen tests search for with
                    // findFragmentByTag("").
                    RequestApproveDialogFragment.newInstance(new Gson().toJson(adapter.getObject(position)))
                            .show(getParentFragmentManager(), "");
                }
            }
        }));
        refreshLayout = view.findViewById(R.id.swipe_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the same load as the first display.
                callAPI();
            }
        });
        txtErrorMessage = view.findViewById(R.id.txt_error_message);
        // Stays hidden until a reply or failure arrives, so no message shows while the first load
        // runs.
        txtErrorMessage.setVisibility(View.GONE);
        // First load. refreshLayout must already be assigned here because callAPI starts its
        // spinner.
        callAPI();
    }

    /**
     * Loads this tab's list again, as after an approval or rejection.
     */
    public void callAPI() {
        // The spinner runs until one of the three callbacks stops it.
        refreshLayout.setRefreshing(true);
        GeBaseModel model = new GeBaseModel();
        // The request carries only the employee id from the host screen's preferences.
        model.setEmployee_ID(getPreferenceManager().getEmployeeId());
        ServiceManager manager = new ServiceManager(getContext(), this);
        // For example, "Approved" calls geAcceptedApprovalAPI, while "Rejected" or any unknown
        // value falls to geRejectedApprovalAPI.
        if (TYPE_PENDING.equals(type)) {
            manager.gePendingApprovalAPI(model);
        } else if (TYPE_APPROVED.equals(type)) {
            manager.geAcceptedApprovalAPI(model);
        } else {
            manager.geRejectedApprovalAPI(model);
        }
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        // Replies with any other request code are ignored, as are replies that arrive after the
        // fragment is detached, when getContext() is null.
        if (requestCode == 202 && getContext() != null) {
            refreshLayout.setRefreshing(false);
            GeMyApprovarResponse approvalResponse = new JsonHelper().getGson().fromJson(response.toString(), GeMyApprovarResponse.class);
            // Clearing first makes a reload replace the rows instead of appending to them.
            adapter.clear();
            if (approvalResponse.getResponse().isSuccess()) {
                adapter.add(approvalResponse.getData());
            } else {
                // After an unsuccessful reply the cleared adapter still has to be told, so the old
                // rows disappear from the screen.
                adapter.notifyDataSetChanged();
            }
            // Runs in both branches. A success with no rows shows the server's message, and a
            // success with rows hides it.
            updateErrorUI(approvalResponse.getResponse().getMessage());
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        // A failed or cancelled call keeps the current rows, and its message shows only if the
        // list was already empty.
        refreshLayout.setRefreshing(false);
        updateErrorUI(message);
    }

    @Override
    public void onRequestCancel(String message, int requestCode) {
        refreshLayout.setRefreshing(false);
        updateErrorUI(message);
    }

    private void updateErrorUI(String message) {
        // While rows are present, the message is hidden whatever it says.
        if (adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(message);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }
}
