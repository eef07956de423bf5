/*
 * Lets fragments and helpers drive their screen's action bar without knowing the activity class.
 * Titles, subtitles and icons can be set by value or by resource id, along with the up button and
 * initActionBar, all supplied by the implementing screen.
 */
package com.lantetix.milap.utils.bridges;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * The action bar helpers of a screen.
 */
public interface ActionBarBridge {
    void initActionBar();

    void setActionBarTitle(String title);

    void setActionBarTitle(@StringRes int title);

    void setActionBarSubtitle(String subtitle);

    void setActionBarSubtitle(@StringRes int subtitle);

    void setActionBarIcon(Drawable icon);

    void setActionBarIcon(@DrawableRes int icon);

    void setActionBarUpButtonEnabled(boolean up);
}
