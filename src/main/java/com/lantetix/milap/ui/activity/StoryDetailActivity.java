package com.lantetix.milap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.response.model.StoryResponseModel;
import com.lantetix.milap.utils.DateOperation;
import com.lantetix.milap.utils.ToastUtils;
import com.lantetix.milap.utils.Utility;

/**
 * News Details of Company.
 */

public class StoryDetailActivity extends BaseActivity {

    /**
     * Field Data.
     */
    public static final String FIELD_DATA = "Data";

    /**
     * Selected News File ImageView.
     */
    ImageView imgFile;
    /**
     * Selected News Title TextView.
     */
    TextView txtTitle;
    /**
     * Selected News Description TextView.
     */
    TextView txtDescription;
    /**
     * Selected News Created Date TextView.
     */
    TextView txtCreatedDate;
    /**
     * News detail Response Model, parsed from the Json extra.
     */
    StoryResponseModel responseModel;

    /**
     * On OnCreate set News detail Activity.
     * @param savedInstanceState Implement onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_detail);

        String data = getIntent().getStringExtra(FIELD_DATA);
        if (data == null) {
            ToastUtils.shortToast(R.string.no_parameter);
            finish();
            return;
        }
        responseModel = new Gson().fromJson(data, StoryResponseModel.class);

        initViews();
    }

    /**
     * Initialization Designed UI TextViews and ImageView and setting ActionBar.
     */
    private void initViews() {
        setUpActionBarWithUpButton();
        setActionBarTitle(responseModel.getTitle());
        imgFile = findViewById(R.id.img_file);
        txtTitle = findViewById(R.id.txt_title);
        txtDescription = findViewById(R.id.txt_description);
        txtCreatedDate = findViewById(R.id.txt_created_date);

        if(responseModel.getFileUrl() != null && !responseModel.getFileUrl().isEmpty()) {
            imgFile.setVisibility(View.VISIBLE);
            Utility.loadBannerImage(responseModel.getFileUrl(), imgFile);
        } else {
            imgFile.setVisibility(View.GONE);
        }
        txtTitle.setText(responseModel.getTitle());
        txtDescription.setText(responseModel.getDescription());
        txtCreatedDate.setText(DateOperation.getLocalDate(responseModel.getCreatedDate()));
    }
}
