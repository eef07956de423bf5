/*
 * Plays a video from a URL passed in the launching intent, with the passed file name as the action
 * bar title. The URL is checked with URLUtil before any views are set up. An invalid URL shows a
 * toast and closes the activity, so init only runs with a URL that passed the check.
 */
package com.lantetix.milap.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lantetix.milap.R;
import com.lantetix.milap.utils.MyAnalytics;
import com.lantetix.milap.utils.ToastUtils;

public class VideoPlayActivity extends BaseActivity {
    public static final String FIELD_URL ="fileUrl";
    public static final String FIELD_FILE_NAME ="fileName";
    private static final String TAG = VideoPlayActivity.class.getSimpleName();
    private String fileUrl, fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        MyAnalytics.trackScreenView(TAG);
        fileName = getIntent().getStringExtra(FIELD_FILE_NAME);
        fileUrl = getIntent().getStringExtra(FIELD_URL);

        if(!URLUtil.isValidUrl(fileUrl))
        {
            ToastUtils.shortToast("Invalid URL");
            finish();
            // finish() does not end onCreate, so this return is what keeps init from running on a
            // rejected URL.
            return;
        }
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void init() {
        setUpActionBarWithUpButton();
        setActionBarTitle(fileName);
        VideoView videoView =(VideoView)findViewById(R.id.video_view);

//Creating MediaController
        MediaController mediaController= new MediaController(this);
        // Anchors the playback controls to the video view so they appear over it.
        mediaController.setAnchorView(videoView);

        //Setting MediaController and URI, then starting the videoView
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(fileUrl));
        // start() is called right after the URI is set; VideoView begins playback once the stream
        // is prepared.
        videoView.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The action bar up arrow behaves like the back button.
        if(item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
