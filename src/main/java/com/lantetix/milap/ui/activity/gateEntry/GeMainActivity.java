/*
 * Hub screen for gate entry and exit. Three cards each open their own activity: a new request, the
 * user's own requests, and the approvals screen. A banner fragment is added, built from the
 * intent's "actionData" string. init runs first so the action bar and cards are set up before the
 * fragment is placed.
 */
package com.lantetix.milap.ui.activity.gateEntry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.lantetix.milap.R;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.ui.fragment.BannerFragment;

public class GeMainActivity extends BaseActivity {
    String actionData;
    CardView cardPendingApproval, cardNewRequest, cardMyRequest;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate_entry_main);
        init();

        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // banner as is.
        BannerFragment bannerFragment = BannerFragment.getInstant(getIntent().getStringExtra("actionData"));
        replaceFragment(bannerFragment, false, "Banner");
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Gate Entry/Exit");
        cardNewRequest = findViewById(R.id.card_new_request);
        cardMyRequest = findViewById(R.id.card_my_request);
        cardPendingApproval = findViewById(R.id.card_pending_approval);
        // Each card starts a new activity on top of this one, so back returns to this hub.
        cardNewRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GeMainActivity.this, GeNewRequestActivity.class);
                startActivity(intent);
            }
        });
        cardMyRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GeMainActivity.this, GeMyRequestActivity.class);
                startActivity(intent);
            }
        });
        cardPendingApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GeMainActivity.this, GeMyApprovelsActivity.class);
                startActivity(intent);
            }
        });
    }
}
