/*
 * Opens a page URL with a VIEW intent, aimed at a given social app by package name when that app
 * is installed. Otherwise any handler of the URL, such as a browser, opens it. The stored context
 * must be able to start activities.
 */
package com.lantetix.milap.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a social media page in its own app where that app is installed, else in the browser.
 */
public class SocialAppUtil {

    private Context context;

    public SocialAppUtil(Context context) {
        this.context = context;
    }

    public void openFacebook(String url) {
        open(url, "com.facebook.katana");
    }

    public void openInstagram(String url) {
        open(url, "com.instagram.android");
    }

    public void openTwitter(String url) {
        open(url, "com.twitter.android");
    }

    public void openYoutube(String url) {
        open(url, "com.google.android.youtube");
    }

    private void open(String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Setting the package only when it is installed matters: an uninstalled package here would
        // leave the intent with no match, and startActivity would throw ActivityNotFoundException.
        if (Utility.isApplicationInstalled(context, packageName)) {
            intent.setPackage(packageName);
        }
        context.startActivity(intent);
    }
}
