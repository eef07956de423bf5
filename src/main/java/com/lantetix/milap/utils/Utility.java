/*
 * Static helpers used across the screens: Glide image loads, a time-of-day greeting, version text,
 * store and settings links, installed-app checks, the soft keyboard, phone calls, and launching
 * the PDF and video viewers with a title and URL extra. No state is kept; each method works only
 * from the context, view or activity it is given.
 */
package com.lantetix.milap.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lantetix.milap.ui.activity.PdfViewActivity;
import com.lantetix.milap.ui.activity.VideoPlayActivity;

import java.util.Calendar;

/**
 * Small helpers shared by the screens: images, versions, installed apps, calls and the file
 * viewers.
 */
public class Utility {

    public static void loadUserCircleImage(String url, ImageView imageView) {
        // circleCrop gives the round avatar, and Glide ties the load's lifetime to the view's
        // context.
        Glide.with(imageView.getContext()).load(url).circleCrop().into(imageView);
    }

    public static void loadBannerImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Greeting for the time of day: morning until noon, afternoon until 5 pm, then evening.
     */
    public static String getWishMessage() {
        // HOUR_OF_DAY runs 0 to 23 in the device's time zone. For example, 11 gives morning, 12
        // through 16 give afternoon, and 17 onward gives evening.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return "Good Morning";
        } else if (hour < 17) {
            return "Good Afternoon";
        }
        return "Good Evening";
    }

    /**
     * "1.2.3" gives "123", so versions compare as numbers.
     */
    public static String replaceDot(String text) {
        return text.replace(".", "");
    }

    public static String getVersionName(Context context) {
        try {
            // Reads the version of this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package yields the empty string instead of an exception.
            return "";
        }
    }

    /**
     * Opens this app's page in the store app, or in the browser where there is none.
     */
    public static void openAppInPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme opens a store app. If none can handle it, startActivity throws
            // ActivityNotFoundException and the web address is used instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static boolean isApplicationInstalled(Context context, String packageName) {
        // A null or empty name is answered false without asking the PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // The returned info is discarded; a successful lookup alone means the package is
            // installed.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void hideKeyboard(View view, Activity activity) {
        // A null view is ignored. Any view in the window supplies the token needed to hide the
        // keyboard.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void makeCall(Activity activity, String number) {
        // ACTION_CALL dials at once, without the dialer screen, and needs the CALL_PHONE
        // permission to be granted already.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    /**
     * Opens this app's page in the system settings, where a refused permission can be granted.
     */
    public static void openApplicationDetailActivity(Activity activity) {
        // The package URI selects this app's own page in the settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openPdfActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        // The extras use the viewer's own constants as keys, so the viewer reads them back under
        // the same names.
        intent.putExtra(PdfViewActivity.FIELD_NAME, title);
        intent.putExtra(PdfViewActivity.FIELD_URL, url);
        context.startActivity(intent);
    }

    public static void openVideoActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        // Same pattern as the PDF viewer, with the video screen's keys.
        intent.putExtra(VideoPlayActivity.FIELD_FILE_NAME, title);
        intent.putExtra(VideoPlayActivity.FIELD_URL, url);
        context.startActivity(intent);
    }
}
