/*
 * Shows approval requests in three tabs, Pending, Approved and Rejected, each a
 * GeMyApprovalRequestFragment created for that status. The activity acts as the approve dialog's
 * success listener. When an operation succeeds, it reloads every such fragment the fragment
 * manager holds.
 */
package com.lantetix.milap.ui.activity.gateEntry;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.ViewPagerAdapter;
import com.lantetix.milap.ui.activity.BaseActivity;
import com.lantetix.milap.ui.dialog.RequestApproveDialogFragment;
import com.lantetix.milap.ui.fragment.gateEntry.GeMyApprovalRequestFragment;

public class GeMyApprovelsActivity extends BaseActivity implements RequestApproveDialogFragment.OnSuccessOperation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_view_pager_activity);
        init();
    }
    private void init(){

        setUpActionBarWithUpButton();
        setActionBarTitle("Approval Request's");
        ViewPager pager = findViewById(R.id.view_pager);
        // With a limit of 2, all three pages stay alive whichever tab is selected. For example,
        // Rejected is two pages from Pending and is still kept, so onSuccess can reach every tab's
        // fragment.
        pager.setOffscreenPageLimit(2);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Once the adapter is set, the tabs take their titles from the adapter's page titles.
        tabLayout.setupWithViewPager(pager);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the tab order; each title matches the status its
        // fragment is created with.
        viewPagerAdapter.addFragment(GeMyApprovalRequestFragment.newInstance("Pending"), "Pending");
        viewPagerAdapter.addFragment(GeMyApprovalRequestFragment.newInstance("Approved"), "Approved");
        viewPagerAdapter.addFragment(GeMyApprovalRequestFragment.newInstance("Rejected"), "Rejected");

        pager.setAdapter(viewPagerAdapter);
    }

    /**
     * An approval or rejection moves the request to another tab, so every tab reloads.
     */
    @Override
    public void onSuccess(String data) {
        // Only fragments currently held by the manager are reloaded; the offscreen limit makes
        // that all three tabs.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GeMyApprovalRequestFragment) {
                ((GeMyApprovalRequestFragment) fragment).callAPI();
            }
        }
    }
}
