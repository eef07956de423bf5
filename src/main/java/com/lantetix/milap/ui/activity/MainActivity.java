/*
 * Home screen reached after login. A ViewPager holds four fragments, and a five-column grid of
 * menu items drives it: four items switch pages and set the title, and the chat bot item opens a
 * separate activity. Each time the screen resumes, it compares the stored latest app version with
 * the installed one and may show an update dialog. Back must be pressed twice within a short
 * window to leave.
 */
package com.lantetix.milap.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lantetix.milap.R;
import com.lantetix.milap.adapter.HomeMenuAdapter;
import com.lantetix.milap.adapter.ViewPagerAdapter;
import com.lantetix.milap.model.HomeMenuModel;
import com.lantetix.milap.ui.dialog.UpdateAppDialogFragment;
import com.lantetix.milap.ui.fragment.BirthdayFragment;
import com.lantetix.milap.ui.fragment.HomeFragment;
import com.lantetix.milap.ui.fragment.NavigationFragment;
import com.lantetix.milap.ui.fragment.SettingsFragment;
import com.lantetix.milap.utils.RecyclerItemClickListener;
import com.lantetix.milap.utils.ToastUtils;
import com.lantetix.milap.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * Set by the first Back press and cleared by a delayed runnable BACK_INTERVAL ms later. While
     * it is true, the next Back press exits.
     */
    private Boolean doubleBackToExitPressedOnce = false;
    private ViewPager viewPager;
    /**
     * Time window in milliseconds for the second Back press.
     */
    private static final int BACK_INTERVAL = 2500;
    private HomeMenuAdapter adapter;
    /**
     * Limits the optional update dialog to one showing for the life of this activity instance. It
     * is never reset, so later resumes skip the optional prompt.
     */
    boolean canUpdateDialogPopup = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the update prompt reappears each time the screen returns to the
        // foreground, unless the mandatory one is still open.
        checkUpdateAppStatus();
    }

    private void initView() {
        TextView txtPageTitle;
        txtPageTitle = (TextView) findViewById(R.id.txt_title);
        findViewById(R.id.img_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // A limit of 5 is more than the four pages, so every page fragment stays alive once
        // created instead of being destroyed when swiped away.
        viewPager.setOffscreenPageLimit(5);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the page indexes used in the click handler below:
        // Home 0, Birthday 1, Navigation 2, Settings 3.
        adapter.addFragment(new HomeFragment(), "Home");
        adapter.addFragment(new BirthdayFragment(), "Birthday");
        adapter.addFragment(new NavigationFragment(), "Navigation");
        adapter.addFragment(new SettingsFragment(), "Settings");
        viewPager.setAdapter(adapter);
        RecyclerView recyclerMenus = (RecyclerView) findViewById(R.id.recycler_menus);
        recyclerMenus.setHasFixedSize(true);
        // Five columns match the five menu items, so they fill one row.
        recyclerMenus.setLayoutManager(new GridLayoutManager(this, 5));
        this.adapter = new HomeMenuAdapter();
        recyclerMenus.setAdapter(this.adapter);
        this.adapter.addItem(getMenus());
        recyclerMenus.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        HomeMenuModel model = MainActivity.this.adapter.getObject(position);
                        // Cases are matched by the item's string resource id, not by its position.
                        // For example, tapping the Navigation item, which is fourth in the grid,
                        // selects pager page 2 because the chat bot item has no page.
                        switch (model.getName()) {
                            case R.string.tab_home:
                                MainActivity.this.viewPager.setCurrentItem(0);
                                txtPageTitle.setText(model.getName());
                                break;
                            case R.string.tab_birthday:
                                MainActivity.this.viewPager.setCurrentItem(1);
                                txtPageTitle.setText(model.getName());
                                break;
                            // Opens a new activity and leaves the current page and title as they
                            // are.
                            case R.string.tab_chat_boat:
                                Intent intent = new Intent(MainActivity.this, ChatBotActivity.class);
                                MainActivity.this.startActivity(intent);
                                break;
                            case R.string.tab_navigation:
                                MainActivity.this.viewPager.setCurrentItem(2);
                                txtPageTitle.setText(model.getName());
                                break;
                            case R.string.tab_settings:
                                MainActivity.this.viewPager.setCurrentItem(3);
                                txtPageTitle.setText(model.getName());
                                break;
                        }
                    }
                })
        );

    }

    @Override
    public void onBackPressed() {
        // A second press inside the window falls through to the default Back handling, which
        // closes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        ToastUtils.shortToast("Please click back again to exit");
        // For example, pressing Back at 0 s and again at 1.5 s exits. Pressing again at 3 s only
        // shows the toast again, because the runnable cleared the flag at 2.5 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, BACK_INTERVAL);
    }

    /**
     * List order sets the grid order. The chat bot entry sits third, in the middle, and is the
     * only item marked big.
     */
    private List<HomeMenuModel> getMenus() {
        List<HomeMenuModel> models = new ArrayList<>();
        HomeMenuModel model = new HomeMenuModel();
        model.setName(R.string.tab_home);
        model.setImage(R.drawable.ic_tab_home);
        model.setBig(false);
        models.add(model);

        model = new HomeMenuModel();
        model.setName(R.string.tab_birthday);
        model.setImage(R.drawable.ic_tab_birthday);
        model.setBig(false);
        models.add(model);

        model = new HomeMenuModel();
        model.setName(R.string.tab_chat_boat);
        model.setImage(R.drawable.ic_circle_green);
        model.setBig(true);
        models.add(model);

        model = new HomeMenuModel();
        model.setName(R.string.tab_navigation);
        model.setImage(R.drawable.ic_tab_navigation);
        model.setBig(false);
        models.add(model);


        model = new HomeMenuModel();
        model.setName(R.string.tab_settings);
        model.setImage(R.drawable.ic_tab_settings);
        model.setBig(false);
        models.add(model);
        return models;
    }


    private void checkUpdateAppStatus() {
        try {
            // Both version strings pass through Utility.replaceDot and must then parse as
            // integers. A parse failure, or a null update type, throws into the catch below, and
            // then no dialog is shown.
            Integer latestAppVersion = Integer.parseInt(Utility.replaceDot(getPreferenceManager().getAppDataLatestAppVersion()));
            Integer currentAppVersion = Integer.parseInt(Utility.replaceDot(Utility.getVersionName(MainActivity.this)));
            if (currentAppVersion < latestAppVersion) {
                if (getPreferenceManager().getAppDataUpdateType().equalsIgnoreCase("Optional")) {
                    // An optional update is offered at most once per activity instance because of
                    // canUpdateDialogPopup.
                    if (canUpdateDialogPopup) {
                        canUpdateDialogPopup = false;
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        UpdateAppDialogFragment dialog = UpdateAppDialogFragment.newInstance(true);
                        dialog.show(ft, "dialog");
                    }
                } else if (getPreferenceManager().getAppDataUpdateType().equalsIgnoreCase("Mandatory")
                        && getSupportFragmentManager().findFragmentByTag("dialog") == null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    UpdateAppDialogFragment dialog = UpdateAppDialogFragment.newInstance(false);
                    dialog.show(ft, "dialog");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
