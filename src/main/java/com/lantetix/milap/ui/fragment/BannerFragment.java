/*
 * Runs a banner carousel in a ViewPager whose pages come from a banner request that carries the
 * action data given to getInstant. getInstant stores that data in the arguments, and onCreateView
 * reads it back. onViewCreated wires the pager and tab strip, and onActivityCreated then starts
 * the rotation timer and sends the request. A successful response tagged 113 installs an image
 * adapter and stores its page count in dynamicAdvCount. The timer task reads that count on the UI
 * thread to decide when to wrap back to the first page, and it shares the page field with the
 * page-change listener.
 */
package com.lantetix.milap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.ViewPagerImageAdapter;
import com.lantetix.milap.model.BannerModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.BannerResponse;

import java.util.Timer;
import java.util.TimerTask;

public class BannerFragment extends BaseFragment implements ServiceCallBacks {

    public static final String TAG = "BannerFragment";
    public static final String FIELD_ACTION_DATA = "ActionData";
    /**
     * Holds the running rotation timer so that pageSwitcher and onDestroy can cancel it.
     */
    Timer timer;
    /**
     * Index of the next page the timer will show; the page-change listener overwrites it on every
     * selection, including user swipes.
     */
    int page = 0;
    String actionData;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, so until then
     * every tick goes to item 0.
     */
    private int dynamicAdvCount;
    private ViewPager viewPager;

    public BannerFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the action data through the arguments bundle, which the framework restores when it
     * recreates the fragment with the empty constructor.
     */
    public static BannerFragment getInstant(String actionData) {
        BannerFragment frag = new BannerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FIELD_ACTION_DATA, actionData);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null when the fragment was not built through getInstant, so this line
        // relies on getInstant having been used.
        actionData = getArguments().getString(FIELD_ACTION_DATA);
        return inflater.inflate(R.layout.fragment_banner, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.view_pager_dashboard_contractor);
        TabLayout tabLayout = view.findViewById(R.id.tab_dashboard_contractor);

        viewPager.setOffscreenPageLimit(0);
        viewPager.setCurrentItem(1);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the rotation in step with manual swipes: after a swipe to page 2, the next
                // tick shows page 2 again and the one after shows page 3.
                page = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The true argument lets the tabs follow adapter changes, which matters because the
        // adapter is only set once the response arrives.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The timer starts before the request returns, so its first ticks call setCurrentItem on a
        // pager that has no adapter yet.
        pageSwitcher(5);
        callBannerAPI();
    }

    /**
     * Builds the request from the stored employee id, a fixed platform value and this fragment's
     * action data; the reply comes back through onRequestComplete.
     */
    public void callBannerAPI() {
        BannerModel model = new BannerModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setPlatform("Android");
        model.setActionData(actionData);

        ServiceManager manager = new ServiceManager(getContext(), this);
        manager.bannerAPI(model);
    }

    @Override
    public void onRequestComplete(Object data, int identifier) {
        // Responses with any other identifier are ignored.
        if (identifier == 113) {
            // Drops the response once the fragment has no context, because the adapter needs one.
            if (getContext() != null && getPreferenceManager() != null) {
                BannerResponse response = new Gson().fromJson(data.toString(), BannerResponse.class);
                if (response.getResponse().isSuccess()) {
                    ViewPagerImageAdapter adapter = new ViewPagerImageAdapter(getContext(), response.getData());
                    viewPager.setAdapter(adapter);
                    // Feeds the wrap-around check in RemindTask.
                    dynamicAdvCount = adapter.getCount();
                }
            }
        }
    }

    /**
     * Failures are ignored: the pager keeps whatever adapter it had, or none.
     */
    @Override
    public void onError(String message, int identifier) {

    }

    @Override
    public void onRequestCancel(String message, int identifier) {
    }

    /**
     * Runs RemindTask at once and then every seconds * 1000 ms, so 5 gives 5000 ms. Timer rejects
     * a period of zero or less, so seconds must be positive.
     */
    public void pageSwitcher(int seconds) {
        // A recreated view starts a new rotation, so the earlier one stops.
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000);
    }

    /**
     * Runs on the Timer's own thread, so it posts all pager work to the UI thread.
     */
    private class RemindTask extends TimerTask {

        @Override
        public void run() {

            // If the fragment is detached, getActivity() returns null and the call throws; the
            // exception is printed and that tick is skipped.
            try {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // Wraps around after the last item. With 3 banners, the items shown go 0,
                        // 1, 2, 0. While the count is 0, every tick shows item 0.
                        // onPageSelected sets page during setCurrentItem, so page moves on after it.
                        if (page > dynamicAdvCount - 1) {
                            page = 0;
                            viewPager.setCurrentItem(page);
                            page++;

                        } else {
                            viewPager.setCurrentItem(page);
                            page++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the rotation so that no further ticks are scheduled after the fragment is
        // destroyed.
        if (timer != null) timer.cancel();
    }
}
