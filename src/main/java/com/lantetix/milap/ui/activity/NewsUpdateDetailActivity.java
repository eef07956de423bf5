/*
 * Shows one news item's title, story and banner. The item is rebuilt from the JSON string passed
 * under FIELD_DATA, and the title is used both in the action bar and on the page.
 */
package com.lantetix.milap.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.response.model.NewsUpdateResponseModel;
import com.lantetix.milap.utils.Utility;

public class NewsUpdateDetailActivity extends BaseActivity {

    NewsUpdateResponseModel model;
    TextView txtTitle, txtContent;
    ImageView imgBanner;
    public static final String FIELD_DATA = "Data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_update_detail);
        String data = getIntent().getStringExtra(FIELD_DATA);
        // Expects FIELD_DATA to carry a NewsUpdateResponseModel serialized as JSON.
        model = new Gson().fromJson(data, NewsUpdateResponseModel.class);
        initViews();
    }

    private void initViews() {
        setUpActionBarWithUpButton();
        // The model must already be parsed here, because the title sets the action bar before any
        // view is bound.
        setActionBarTitle(model.getTitle());
        imgBanner = (ImageView) findViewById(R.id.img_banner);
        txtContent = (TextView) findViewById(R.id.txt_content);
        txtTitle = (TextView) findViewById(R.id.txt_product_name);
        txtTitle.setText(model.getTitle());
        txtContent.setText(model.getStory());
        Utility.loadBannerImage(model.getImage(), imgBanner);
    }
}
