/*
 * Builds the home screen: a greeting, a three-column app grid, a banner list and share prices. The
 * app index and banner replies are first saved as raw JSON in preferences. loadAppMarketData and
 * loadBannerImages then read that JSON back and render it, so onActivityCreated can show the last
 * saved data before the fresh requests from refreshAPIs return. Share prices are parsed and shown
 * straight from the reply and are never saved. All three requests share one swipe spinner. An
 * error image over the grid appears whenever the app adapter is empty, and tapping it retries only
 * the app request.
 */
package com.lantetix.milap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.AppMarketAdapter;
import com.lantetix.milap.adapter.ShareMarketAdapter;
import com.lantetix.milap.adapter.quiz.BannerAdapter;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.AppMarketResponse;
import com.lantetix.milap.response.BannerResponse;
import com.lantetix.milap.response.SharePriceResponse;
import com.lantetix.milap.utils.JsonHelper;
import com.lantetix.milap.utils.Utility;

public class HomeFragment extends BaseFragment implements ServiceCallBacks {

    ImageView imgUserProfile;
    TextView txtName;
    TextView txtWishMessage;
    SwipeRefreshLayout swipeView;
    RecyclerView recyclerInternalApps;
    AppMarketAdapter appMarketAdapter;
    RecyclerView recyclerBanner;
    BannerAdapter bannerAdapter;
    RecyclerView recyclerShareMarket;
    ShareMarketAdapter shareMarketAdapter;
    /**
     * Shown in place of the app grid while it is empty; tapping it calls callAppIndexAPI.
     */
    ImageView imgErrorInternalApps;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeView = view.findViewById(R.id.swipe_view);
        imgUserProfile = view.findViewById(R.id.img_user_profile);
        txtName = view.findViewById(R.id.txt_name);
        txtWishMessage = view.findViewById(R.id.txt_wish_message);
        recyclerInternalApps = view.findViewById(R.id.recycler_internal_apps);
        imgErrorInternalApps = view.findViewById(R.id.img_error_internal_apps);
        recyclerBanner = view.findViewById(R.id.recycler_banner);
        recyclerShareMarket = view.findViewById(R.id.recycler_share_market);

        // Hidden at first; updateErrorUI decides its visibility after each load, error or cancel.
        imgErrorInternalApps.setVisibility(View.GONE);

        // With 7 apps, the grid lays out rows of 3, 3 and 1.
        int numberOfColumns = 3;
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), numberOfColumns);
        recyclerInternalApps.setLayoutManager(layoutManager);

        appMarketAdapter = new AppMarketAdapter(getContext());
        recyclerInternalApps.setAdapter(appMarketAdapter);

        bannerAdapter = new BannerAdapter(getContext());
        recyclerBanner.setAdapter(bannerAdapter);

        shareMarketAdapter = new ShareMarketAdapter(getContext());
        recyclerShareMarket.setAdapter(shareMarketAdapter);

        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAPIs();
            }
        });

        imgErrorInternalApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries only the app index request, not the banners or prices.
                callAppIndexAPI();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the saved JSON first so the screen fills without waiting; each loader returns
        // early when nothing has been saved yet.
        loadBannerImages();
        loadAppMarketData();

        // The fresh replies overwrite the saved copies and render again.
        refreshAPIs();

        txtName.setText("Hi " + getPreferenceManager().getUserName());
        txtWishMessage.setText(Utility.getWishMessage());
        Utility.loadUserCircleImage(getPreferenceManager().getUserProfilePicUrl(), imgUserProfile);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the app grid each time the fragment resumes, without reloading any data.
        if (appMarketAdapter != null) {
            appMarketAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call turns the spinner on, and whichever reply arrives first turns it off, even if the
     * other two are still pending.
     */
    private void refreshAPIs() {
        callAppIndexAPI();
        callBannerAPI();
        callSharePriceAPI();
    }

    /**
     * Sends status Active, as the share price request does; the banner request sends no status.
     */
    private void callAppIndexAPI() {
        swipeView.setRefreshing(true);
        BaseModel model = new BaseModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setPlatform("Android");
        model.setStatus("Active");

        ServiceManager mServiceManager = new ServiceManager(getContext(), this);
        mServiceManager.appIndexAPI(model);
    }

    public void callBannerAPI() {
        swipeView.setRefreshing(true);
        BaseModel model = new BaseModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setPlatform("Android");

        ServiceManager manager = new ServiceManager(getContext(), this);
        manager.bannerAPI(model);
    }

    public void callSharePriceAPI() {
        swipeView.setRefreshing(true);
        BaseModel model = new BaseModel();
        model.setEmployeeID(getPreferenceManager().getEmployeeId());
        model.setPlatform("Android");
        model.setStatus("Active");

        ServiceManager manager = new ServiceManager(getContext(), this);
        manager.sharePriceAPI(model);
    }

    @Override
    public void onRequestComplete(Object data, int identifier) {
        // The app index reply is saved first and then rendered from preferences, so the saved copy
        // and the screen always match.
        if (identifier == 114) {
            swipeView.setRefreshing(false);
            // The spinner stops before this check, so it stops even when the reply is dropped
            // because the fragment has no context.
            if (getContext() == null || getPreferenceManager() == null) {
                return;
            }

            getPreferenceManager().setAppIndex(data.toString());
            loadAppMarketData();
        }

        if (identifier == 113) {
            swipeView.setRefreshing(false);
            if (getPreferenceManager() == null || getContext() == null) {
                return;
            }

            getPreferenceManager().setBanner(data.toString());
            loadBannerImages();
        }

        if (identifier == 110) {
            swipeView.setRefreshing(false);
            // Parsed with JsonHelper's Gson rather than a plain Gson, so any settings that helper
            // carries apply only to share prices.
            SharePriceResponse response = new JsonHelper().getGson().fromJson(data.toString(), SharePriceResponse.class);
            if (response.getResponse().isSuccess()) {
                shareMarketAdapter.clear();
                shareMarketAdapter.add(response.getData());
            } else {
                shareMarketAdapter.clear();
                shareMarketAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null from getBanner means no banner reply has been saved yet. Otherwise the saved reply
     * replaces the list, or empties it when it reports failure.
     */
    private void loadBannerImages() {
        String json = getPreferenceManager().getBanner();
        if (json == null) return;
        BannerResponse response = new Gson().fromJson(json, BannerResponse.class);
        if (response.getResponse().isSuccess()) {
            bannerAdapter.clear();
            bannerAdapter.add(response.getData());
        } else {
            bannerAdapter.clear();
            bannerAdapter.notifyDataSetChanged();
        }
    }

    private void loadAppMarketData() {
        String json = getPreferenceManager().getAppIndex();
        if (json == null) return;

        AppMarketResponse response = new Gson().fromJson(json, AppMarketResponse.class);
        if (response.getResponse().isSuccess()) {
            appMarketAdapter.clear();
            appMarketAdapter.add(response.getData());
        } else {
            appMarketAdapter.clear();
            appMarketAdapter.notifyDataSetChanged();
        }
        // The error image is re-checked after every load, whether the data came from the saved
        // copy or a fresh reply.
        updateErrorUI(response.getResponse().getMessage());
    }

    @Override
    public void onError(String message, int identifier) {
        // A failure or cancel of any of the three requests only re-checks the app error image; the
        // banner and share lists keep their contents.
        swipeView.setRefreshing(false);
        updateErrorUI(message);
    }

    @Override
    public void onRequestCancel(String message, int identifier) {
        swipeView.setRefreshing(false);
        updateErrorUI(message);
    }

    /**
     * msg is unused; the image shows only while the app adapter is empty.
     */
    private void updateErrorUI(String msg) {
        if (appMarketAdapter.isEmpty()) {
            imgErrorInternalApps.setVisibility(View.VISIBLE);
        } else {
            imgErrorInternalApps.setVisibility(View.GONE);
        }
    }
}
