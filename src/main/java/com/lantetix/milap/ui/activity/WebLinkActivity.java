/*
 * Shows a web page in a WebView, taking the URL and the action bar title from the intent extras.
 * findWidgets must run before setImpLinksWebView, because the latter uses the WebView and progress
 * bar that findWidgets looks up. A WebViewClient shows the progress bar when each page starts and
 * hides it when the page finishes. Setting that client also makes followed links load inside the
 * WebView.
 */
package com.lantetix.milap.ui.activity;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lantetix.milap.R;
import com.lantetix.milap.utils.LogUtility;

/**
 * <h1>WebLinkActivity</h1>
 *
 */
public class WebLinkActivity extends BaseActivity {


    public static final String FIELD_URL = "WebLink";
    public static final String FIELD_TITLE = "Title";
    private static final String TAG = "WebLinkActivity";
    private WebView mImpLinksWebView;
    private String navLink;
    private ProgressBar messageProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_link);

        // Get Bundle
        Bundle extras = getIntent().getExtras();
        // Without extras, navLink stays null and the title field is left unchanged.
        if (extras != null) {
            navLink = extras.getString(FIELD_URL);
            title = extras.getString(FIELD_TITLE);
        }

        findWidgets();
        setImpLinksWebView(navLink);
    }


    /**
     * This method will find all views in the layout.
     */
    private void findWidgets() {

        setUpActionBarWithUpButton();

        setActionBarTitle(title);

        mImpLinksWebView = (WebView) findViewById(R.id.web_link);
        messageProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }


    /**
     * This method will handle the web view load event.
     *
     * @param stringUrl
     */
    private void setImpLinksWebView(String stringUrl) {

        // Shown before loading begins so there is feedback until onPageFinished hides it.
        messageProgressBar.setVisibility(View.VISIBLE);

        mImpLinksWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtility.printDebugMsg("Page_Started", url);
                // Every page start, including followed links and redirects, shows the bar again.
                messageProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("Page_Finished", url);
                messageProgressBar.setVisibility(View.GONE);

            }
        });

        // The same fixed user agent string is sent with every request from this WebView.
        mImpLinksWebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
        mImpLinksWebView.getSettings().setDomStorageEnabled(true);
        mImpLinksWebView.getSettings().setJavaScriptEnabled(true);
        mImpLinksWebView.getSettings().setSupportMultipleWindows(true);
        mImpLinksWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mImpLinksWebView.getSettings().setSupportZoom(true);
        mImpLinksWebView.getSettings().setLoadsImagesAutomatically(true);
        // A cached copy is used when available, even if expired; the network is used only
        // otherwise.
        mImpLinksWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote content debugging is turned on only when the app is a debuggable build; this
            // API exists from KitKat, hence the version check.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        mImpLinksWebView.getSettings().setSaveFormData(false);

        try {
            mImpLinksWebView.loadUrl(stringUrl);

        } catch (Exception e) {
            e.printStackTrace();
            // If loadUrl throws, no page callback will hide the bar, so it is hidden here.
            messageProgressBar.setVisibility(View.GONE);

        }
        mImpLinksWebView.scrollTo(100, 100);
        mImpLinksWebView.getSettings().setUseWideViewPort(true);
        // A scale of 1 percent together with the wide view port opens the page zoomed out as far
        // as the WebView allows.
        mImpLinksWebView.setInitialScale(1);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
