/*
 * Entry screen for the leave module. Each of five cards starts its own leave activity, and a
 * banner fragment built from the "actionData" intent extra is placed into the layout.
 */
package com.lantetix.milap.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.lantetix.milap.R;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.ui.fragment.BannerFragment;

public class LeaveMainActivity extends BaseActivity {
    CardView cardAttendance;
    CardView cardApplyLeave;
    CardView cardLeaveQuota;
    CardView cardLeaveRequest;
    CardView cardPendingApproval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_main);
        init();
        // The banner receives the raw actionData extra, which is null when the launching intent
        // did not supply it.
        replaceFragment(BannerFragment.getInstant(getIntent().getStringExtra("actionData")), false, "Banner");
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Balco Kiosk");

        cardAttendance = findViewById(R.id.card_attendance);
        cardApplyLeave = findViewById(R.id.card_apply_leave);
        cardLeaveQuota = findViewById(R.id.card_leave_quota);
        cardLeaveRequest = findViewById(R.id.card_leave_request);
        cardPendingApproval = findViewById(R.id.card_pending_approval);

        cardAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveMainActivity.this, LeaveMyAttendanceActivity.class);
                startActivity(intent);
            }
        });
        cardApplyLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched with startActivity, not for a result, so the RESULT_OK set by the apply
                // screen is not received here.
                Intent intent = new Intent(LeaveMainActivity.this, LeaveApplyActivity.class);
                startActivity(intent);
            }
        });
        cardLeaveQuota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveMainActivity.this, LeaveMyQuotaActivity.class);
                startActivity(intent);
            }
        });
        cardLeaveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveMainActivity.this, LeaveMyLeaveActivity.class);
                startActivity(intent);
            }
        });
        cardPendingApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other cards this starts a fresh activity each tap; no data is passed in
                // the intent.
                Intent intent = new Intent(LeaveMainActivity.this, LeavePendingApprovalActivity.class);
                startActivity(intent);
            }
        });
    }
}
