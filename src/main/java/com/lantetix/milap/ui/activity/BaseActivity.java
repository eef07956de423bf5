/*
 * Base screen for the app's activities. onCreate sets a default layout and creates the
 * PreferenceManager, which subclasses read through getPreferenceManager once super.onCreate has
 * returned. The action bar helpers do nothing until initActionBar has stored the support action
 * bar, which is why setUpActionBarWithUpButton calls it first. The class also handles Up
 * navigation, replaces the fragment in the banner container, and checks whether a package is
 * installed.
 */
package com.lantetix.milap.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantetix.milap.R;
import com.lantetix.milap.application.AppController;
import com.lantetix.milap.prefrences.PreferenceManager;
import com.lantetix.milap.utils.LogUtility;
import com.lantetix.milap.utils.bridges.ActionBarBridge;
import com.lantetix.milap.utils.bridges.PreferenceBridge;

public class BaseActivity extends AppCompatActivity
        implements ActionBarBridge, PreferenceBridge {

    private static final String TAG = BaseActivity.class.getSimpleName();

    private ActionBar actionBar;

    protected String title;

    protected AppController app;

    private PreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call setContentView again after super.onCreate, which replaces this default
        // layout.
        setContentView(R.layout.activity_base);
        initFields();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up item runs navigateToParent, but the method still returns the result from super.
        if (item.getItemId() == android.R.id.home) {
            navigateToParent();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * getParentActivityIntent returns null when no parent activity is declared, so the screen just
     * finishes in that case.
     */
    private void navigateToParent() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent == null) {
            finish();
        } else {
            NavUtils.navigateUpFromSameTask(this);
        }
    }

    private void initFields() {
        Log.d(TAG, "initFields()");
        app = AppController.getInstance();
        preferenceManager = new PreferenceManager(AppController.getInstance());
    }

    protected void setUpActionBarWithUpButton() {
        initActionBar();
        setActionBarUpButtonEnabled(true);
        // This passes the current value of the protected title field; subclasses then set their
        // own title.
        setActionBarTitle(title);
    }

    /**
     * The fragment is tagged with its class name, so a fragment of the same class already in the
     * manager is detected. The back-stack entry, named by the tag parameter, is added only when it
     * is requested and no fragment of that class is loaded yet, which keeps repeated opens from
     * stacking up. A null fragment is ignored.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack,
                                   String tag) {
        if (fragment == null) return;
        FragmentManager manager = getSupportFragmentManager();
        String fragmentTag = fragment.getClass().getName();
        boolean isAlreadyLoaded =
                manager.findFragmentByTag(fragmentTag) != null;
        LogUtility.printDebugMsg(TAG, "Is Already Loaded : " + isAlreadyLoaded);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.banner_fragment, fragment, fragmentTag);
        if (addToBackStack && !isAlreadyLoaded) {
            transaction.addToBackStack(tag);
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    /**
     * This must be called before any setter below, because each setter checks actionBar for null
     * and otherwise does nothing.
     */
    @Override
    public void initActionBar() {
        actionBar = getSupportActionBar();
    }

    @Override
    public void setActionBarTitle(String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * The resource-ID overloads resolve the string and then delegate to the String versions.
     */
    @Override
    public void setActionBarTitle(@StringRes int title) {
        setActionBarTitle(getString(title));
    }

    @Override
    public void setActionBarSubtitle(String subtitle) {
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    @Override
    public void setActionBarSubtitle(@StringRes int subtitle) {
        setActionBarSubtitle(getString(subtitle));
    }

    @Override
    public void setActionBarIcon(Drawable icon) {
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setIcon(icon);
        }
    }

    @Override
    public void setActionBarIcon(@DrawableRes int icon) {
        // Context.getDrawable(int) exists only from API 21, so older devices use the Resources
        // method.
        setActionBarIcon((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                getDrawable(icon) : getResources().getDrawable(icon));
    }

    @Override
    public void setActionBarUpButtonEnabled(boolean up) {
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(up);
            actionBar.setDisplayHomeAsUpEnabled(up);
        }
    }

    /**
     * The argument is used as a package name. The method returns true when the package info is
     * found and false on NameNotFoundException.
     */
    protected boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_META_DATA);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }
}
