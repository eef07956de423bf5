/*
 * Opens a hosted chat bot page in a WebView. onCreate builds the page URL, adding the stored user
 * name and employee ID as encoded query data, and setImpLinksWebView configures the WebView before
 * loading that URL. A progress bar is shown whenever a page starts loading and hidden when it
 * finishes. The Up button behaves like Back.
 */
package com.lantetix.milap.ui.activity;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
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

public class ChatBotActivity extends BaseActivity {

    private static final String TAG = "ChatBotActivity";

    private WebView mImpLinksWebView;

    private ProgressBar messageProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot);
        // The view fields are assigned here and used by setImpLinksWebView, so this call must come
        // first.
        findWidgets();
        // The user name and employee ID from preferences are encoded into the query string.
        setImpLinksWebView("https://app.engati.com/static/standalone/bot.html?bot_key" +
                "=BOT_KEY_PLACEHOLDER&data_attrs={Bot_Employee_Name="
                + Uri.encode(getPreferenceManager().getUserName()) + "::Bot_Employee_ID="
                + Uri.encode(getPreferenceManager().getEmployeeId()) +
                "}&launch_flow=LAUNCH_FLOW_PLACEHOLDER");
    }

    private void findWidgets() {
        setUpActionBarWithUpButton();
        setActionBarTitle(title);
        mImpLinksWebView = (WebView) findViewById(R.id.web_link);
        messageProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    private void setImpLinksWebView(String url) {
        messageProgressBar.setVisibility(View.VISIBLE);
        // With a WebViewClient set, links open inside this WebView rather than in an external
        // browser. The callbacks show the progress bar again for each page that loads.
        mImpLinksWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtility.printDebugMsg("Page_Started", url);
                messageProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("Page_Finished", url);
                messageProgressBar.setVisibility(View.GONE);
            }
        });
        // The server always receives this fixed user agent string instead of the device's default
        // one.
        mImpLinksWebView
                .getSettings()
                .setUserAgentString(
                        "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
        mImpLinksWebView.getSettings().setDomStorageEnabled(true);

        mImpLinksWebView.getSettings().setJavaScriptEnabled(true);
        mImpLinksWebView.getSettings().setSupportMultipleWindows(true);

        mImpLinksWebView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        mImpLinksWebView.getSettings().setSupportZoom(true);
        mImpLinksWebView.getSettings().setLoadsImagesAutomatically(true);
        // Cached resources are used even when they have expired; the network is used only for
        // resources that are not in the cache.
        mImpLinksWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Remote debugging of the page is turned on only for debuggable builds. The call needs API
        // 19 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        mImpLinksWebView.getSettings().setSaveFormData(false);
        // If loadUrl throws, the progress bar is hidden so that it does not spin forever.
        try {
            mImpLinksWebView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
            messageProgressBar.setVisibility(View.GONE);
        }

        // loadUrl returns before the page loads, so these scroll and viewport settings take effect
        // on the page as it loads. An initial scale of 1 combined with a wide viewport shows the
        // page zoomed out.
        mImpLinksWebView.scrollTo(100, 100);
        mImpLinksWebView.getSettings().setUseWideViewPort(true);
        mImpLinksWebView.setInitialScale(1);
    }

    /**
     * Returning true for Up stops the base class's parent navigation from running as well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
