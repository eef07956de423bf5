/*
 * Lists today's and upcoming birthdays in two sections and lets the user send a wish from an item.
 * onActivityCreated and pull-to-refresh both send the upcoming and today requests. Their
 * responses, tagged 118 for upcoming and 122 for today, refill the matching adapter, and
 * updateErrorUI then hides each section whose adapter is empty. A wish goes out through
 * onWishClickListener as a request tagged 124; on success it shows a toast and reloads today's
 * list. The adapters and swipe view are created in onViewCreated, so no request may start before
 * it.
 */
package com.lantetix.milap.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.BirthdayAdapter;
import com.lantetix.milap.model.BirthdayModel;
import com.lantetix.milap.model.BirthdayWishModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.BaseResponse;
import com.lantetix.milap.response.BirthdayResponse;
import com.lantetix.milap.response.model.BirthdayResponseModel;
import com.lantetix.milap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BirthdayFragment extends BaseFragment implements ServiceCallBacks, BirthdayAdapter.OnWishClickListener {

    /**
     * Section containers that are hidden while their list is empty.
     */
    LinearLayout ll_today;
    RecyclerView recycler_view_today;
    LinearLayout ll_upcoming;
    RecyclerView recycler_view_upcoming;
    SwipeRefreshLayout swipe_view;

    /**
     * Besides showing today's list, todayAdapter supplies the wish recipient by position.
     */
    BirthdayAdapter todayAdapter;
    BirthdayAdapter upcomingAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_birthday, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipe_view = view.findViewById(R.id.swipe_view);
        ll_today = view.findViewById(R.id.ll_today);
        recycler_view_today = view.findViewById(R.id.recycler_view_today);
        ll_upcoming = view.findViewById(R.id.ll_upcoming);
        recycler_view_upcoming = view.findViewById(R.id.recycler_view_upcoming);

        // This fragment is the wish listener for both adapters.
        todayAdapter = new BirthdayAdapter(getContext(), this);
        recycler_view_today.setAdapter(todayAdapter);

        upcomingAdapter = new BirthdayAdapter(getContext(), this);
        recycler_view_upcoming.setAdapter(upcomingAdapter);

        swipe_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both requests share one spinner, so the first response to arrive turns it off
                // while the other may still be loading.
                callUpcomingBirthdayAPI();
                callTodayBirthdayAPI();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        callUpcomingBirthdayAPI();
        callTodayBirthdayAPI();
    }

    /**
     * Differs from callTodayBirthdayAPI only in its flag value and service call; its reply arrives
     * tagged 118.
     */
    private void callUpcomingBirthdayAPI() {
        swipe_view.setRefreshing(true);

        BirthdayModel model = new BirthdayModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setPlatform("Android");
        model.setFlag("MFD");

        ServiceManager manager = new ServiceManager(getContext(), this);
        manager.birthdayUpcomingAPI(model);
    }


    /**
     * Also called after a successful wish; its reply arrives tagged 122.
     */
    private void callTodayBirthdayAPI() {
        swipe_view.setRefreshing(true);

        BirthdayModel model = new BirthdayModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setPlatform("Android");
        model.setFlag("Today");

        ServiceManager manager = new ServiceManager(getContext(), this);
        manager.birthdayTodayAPI(model);
    }

    @Override
    public void onRequestComplete(Object data, int identifier) {
        if (identifier == 122) {
            swipe_view.setRefreshing(false);

            // The cast requires the callback to deliver the body as a String; any other type
            // throws ClassCastException here.
            BirthdayResponse response = new Gson().fromJson((String) data, BirthdayResponse.class);
            if (response.getResponse().isSuccess()) {
                List<BirthdayResponseModel> list = new ArrayList<>();
                for (BirthdayResponseModel model : response.getData()) {
                    // Marks each entry as today's before it reaches the adapter; entries from the
                    // upcoming reply at 118 are added without this mark.
                    model.setToday(true);
                    list.add(model);
                }
                // Clearing before adding replaces the list on each refresh instead of appending to
                // it.
                todayAdapter.clear();
                todayAdapter.add(list);
            } else {
                todayAdapter.clear();
                // A failed reply empties the list, so stale entries disappear and updateErrorUI
                // hides the section.
                todayAdapter.notifyDataSetChanged();
            }
            // The message is passed along, but updateErrorUI only looks at whether the adapters
            // are empty.
            updateErrorUI(response.getResponse().getMessage());
        }

        if (identifier == 118) {
            swipe_view.setRefreshing(false);

            BirthdayResponse response = new Gson().fromJson((String) data, BirthdayResponse.class);
            if (response.getResponse().isSuccess()) {
                upcomingAdapter.clear();
                upcomingAdapter.add(response.getData());
            } else {
                upcomingAdapter.clear();
                upcomingAdapter.notifyDataSetChanged();
            }
            updateErrorUI(response.getResponse().getMessage());
        }

        // The wish result is shown as a toast either way; only on success is today's list
        // reloaded.
        if (identifier == 124) {
            BaseResponse response = new Gson().fromJson((String) data, BaseResponse.class);
            if (response.getResponse().isSuccess()) {
                ToastUtils.shortToast(response.getResponse().getMessage());
                callTodayBirthdayAPI();
            } else {
                ToastUtils.shortToast(response.getResponse().getMessage());
            }
        }
    }

    @Override
    public void onError(String message, int identifier) {
        // A failed wish only shows a toast and leaves the spinner and sections alone; every other
        // failure stops the spinner and re-checks the sections.
        if (identifier == 124) {
            ToastUtils.shortToast(message);
        } else {
            swipe_view.setRefreshing(false);
            updateErrorUI(message);
        }
    }

    @Override
    public void onRequestCancel(String message, int identifier) {
        if (identifier == 124) {
            ToastUtils.shortToast(message);
        } else {
            swipe_view.setRefreshing(false);
            updateErrorUI(message);
        }
    }

    /**
     * Visibility depends only on each adapter being empty. For example, today empty and upcoming
     * holding 3 entries hides ll_today and shows ll_upcoming; msg is never shown.
     */
    private void updateErrorUI(String msg) {
        if (todayAdapter.isEmpty()) {
            ll_today.setVisibility(View.GONE);
        } else {
            ll_today.setVisibility(View.VISIBLE);
        }

        if (upcomingAdapter.isEmpty()) {
            ll_upcoming.setVisibility(View.GONE);
        } else {
            ll_upcoming.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWishClickListener(String msg, int position) {
        // A null or empty message stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.shortToast("Enter wish message");
            return;
        }

        BirthdayWishModel model = new BirthdayWishModel();
        model.setWishFromID(getPreferenceManager().getEmployeeId());
        // The recipient is looked up by position in todayAdapter.
        model.setWishToID(todayAdapter.getObject(position).getEmployeeID());
        model.setMessage(msg);
        model.setPlatform("Android");

        ServiceManager manager = new ServiceManager(getContext(), this);
        manager.birthdayWishAPI(model);
    }
}
