/*
 * Builds a navigation screen with four text entries that each open an activity, plus two cards
 * listing important links and social media items fetched from the server. onViewCreated binds the
 * views, wires the click handlers, attaches the adapters and hooks swipe-to-refresh; both
 * onActivityCreated and a refresh then send the two requests, with this fragment as the callback.
 * onRequestComplete tells the replies apart by request code, parses the JSON with Gson and
 * replaces the matching adapter's contents. updateUI then hides any card whose adapter is empty.
 * Each request turns the refresh indicator on, and whichever reply or error arrives first turns it
 * off.
 */
package com.lantetix.milap.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.ImportantLinkAdapter;
import com.lantetix.milap.adapter.SocialMediaAdapter;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.net.ServiceCallBacks;
import com.lantetix.milap.net.ServiceManager;
import com.lantetix.milap.response.ImportantLinkResponse;
import com.lantetix.milap.response.SocialMediaResponse;
import com.lantetix.milap.ui.activity.AboutUsActivity;
import com.lantetix.milap.ui.activity.CeoMessageActivity;
import com.lantetix.milap.ui.activity.FeedbackActivity;
import com.lantetix.milap.ui.activity.PolicyCategoryActivity;

public class NavigationFragment extends BaseFragment implements ServiceCallBacks {

    SwipeRefreshLayout swipeRefreshLayout;
    TextView txtCeoMessage;
    TextView txtAboutUs;
    TextView txtCompanyPolicy;
    TextView txtFeedback;
    CardView cardImportantLink;
    RecyclerView recyclerImportantLink;
    CardView cardSocialMedia;
    RecyclerView recyclerSocialMedia;

    /**
     * Both adapters are created in onViewCreated, so onRequestComplete and updateUI depend on the
     * view having been created before any reply arrives.
     */
    ImportantLinkAdapter importantLinkAdapter;
    SocialMediaAdapter socialMediaAdapter;

    public static NavigationFragment newInstance() {
        return new NavigationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swipe_view);
        txtCeoMessage = view.findViewById(R.id.txt_ceo_message);
        txtAboutUs = view.findViewById(R.id.txt_about_us);
        txtCompanyPolicy = view.findViewById(R.id.txt_company_policy);
        txtFeedback = view.findViewById(R.id.txt_feedback);

        cardImportantLink = view.findViewById(R.id.card_important_link);
        recyclerImportantLink = view.findViewById(R.id.recycler_important_link);

        cardSocialMedia = view.findViewById(R.id.card_social_media);
        recyclerSocialMedia = view.findViewById(R.id.recycler_social_media);

        txtCeoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), CeoMessageActivity.class);
                startActivity(i);
            }
        });

        txtAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), AboutUsActivity.class);
                startActivity(i);
            }
        });

        txtCompanyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), PolicyCategoryActivity.class);
                startActivity(i);
            }
        });

        txtFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), FeedbackActivity.class);
                startActivity(i);
            }
        });

        // Nested scrolling is turned off, so this list does not pass its scroll on to an enclosing
        // nested-scroll parent.
        recyclerImportantLink.setNestedScrollingEnabled(false);
        importantLinkAdapter = new ImportantLinkAdapter(getContext());
        recyclerImportantLink.setAdapter(importantLinkAdapter);

        recyclerSocialMedia.setNestedScrollingEnabled(false);
        socialMediaAdapter = new SocialMediaAdapter(getContext());
        recyclerSocialMedia.setAdapter(socialMediaAdapter);

        // A pull to refresh sends the same two requests as the first load, so each card is
        // refetched independently.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callImportantLinkAPI();
                callSocialMediaAPI();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here rather than in onViewCreated, after the views and adapters are
        // ready for the callbacks.
        callImportantLinkAPI();
        callSocialMediaAPI();
    }

    /**
     * Sends the employee id from preferences with fixed platform and status values through a new
     * ServiceManager; the reply comes back to onRequestComplete, which handles it under code 116.
     */
    private void callImportantLinkAPI() {
        swipeRefreshLayout.setRefreshing(true);
        BaseModel baseModel = new BaseModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        baseModel.setStatus("Active");
        new ServiceManager(getContext(), this).webLinksAPI(baseModel);
    }

    /**
     * Same request body as callImportantLinkAPI, sent to a different endpoint; its reply is
     * handled under code 117.
     */
    private void callSocialMediaAPI() {
        swipeRefreshLayout.setRefreshing(true);
        BaseModel baseModel = new BaseModel();
        baseModel.setEmployeeID(getPreferenceManager().getEmployeeId());
        baseModel.setPlatform("Android");
        baseModel.setStatus("Active");
        new ServiceManager(getContext(), this).socialMediaAPI(baseModel);
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        // 116: web links request
        if (requestCode == 116) {
            swipeRefreshLayout.setRefreshing(false);
            // The response is cast to String, so for this code the service must deliver the raw
            // JSON text.
            ImportantLinkResponse model = new Gson().fromJson((String) response, ImportantLinkResponse.class);
            if (model.getResponse().isSuccess()) {
                // Clearing before adding makes a refresh replace the list instead of appending to
                // it.
                importantLinkAdapter.clear();
                importantLinkAdapter.addItem(model.getData());
            } else {
                // A failed reply empties the list and redraws it, so stale links are not left
                // showing.
                importantLinkAdapter.clear();
                importantLinkAdapter.notifyDataSetChanged();
            }

            // Card visibility is decided from the adapters' emptiness alone, so both cards are
            // rechecked after every reply.
            updateUI(model.getResponse().getMessage());
        }

        // 117: social media request
        if (requestCode == 117) {
            swipeRefreshLayout.setRefreshing(false);
            SocialMediaResponse model = new Gson().fromJson((String) response, SocialMediaResponse.class);
            if (model.getResponse().isSuccess()) {
                socialMediaAdapter.clear();
                socialMediaAdapter.addItem(model.getData());
            } else {
                socialMediaAdapter.clear();
                socialMediaAdapter.notifyDataSetChanged();
            }

            updateUI(model.getResponse().getMessage());
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        // On error the adapters keep their previous items, so each card keeps whatever visibility
        // it had.
        updateUI(message);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestCancel(String message, int requestCode) {
        updateUI(message);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A card is hidden with GONE, taking no space, when its adapter holds nothing; otherwise it is
     * shown. For example, a successful links reply with items shows the links card, while the
     * social card stays hidden until its own reply fills it.
     */
    private void updateUI(String message) {
        if (importantLinkAdapter.isEmpty()) {
            cardImportantLink.setVisibility(View.GONE);
        } else {
            cardImportantLink.setVisibility(View.VISIBLE);
        }

        if (socialMediaAdapter.isEmpty()) {
            cardSocialMedia.setVisibility(View.GONE);
        } else {
            cardSocialMedia.setVisibility(View.VISIBLE);
        }
    }
}
