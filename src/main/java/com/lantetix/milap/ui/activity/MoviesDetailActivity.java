/*
 * Shows one movie's details: banner, name, language, rating, description, cast and a list of show
 * timings. The movie is rebuilt from the JSON extra that MovieUpdateActivity passes in. A "No data
 * found" message appears only when the movie has no timing entries.
 */
package com.lantetix.milap.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.adapter.MovieTimingAdapter;
import com.lantetix.milap.response.model.MovieUpdateResponseModel;
import com.lantetix.milap.utils.Utility;

public class MoviesDetailActivity extends BaseActivity {
    MovieUpdateResponseModel model;
    /**
     * txtErrorMessage is shown only when the timing list is empty.
     */
    TextView txtMovieName, txtLanguage, txtDescription, txtCast, txtErrorMessage;
    RatingBar ratingStarts;
    MovieTimingAdapter adapter;
    ImageView imgBanner;
    public static final String FIELD_DATA = "Data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_detail);
        String data = getIntent().getStringExtra(FIELD_DATA);
        // Expects the FIELD_DATA extra to hold a MovieUpdateResponseModel as JSON, as
        // MovieUpdateActivity puts it.
        model = new Gson().fromJson(data, MovieUpdateResponseModel.class);
        initViews();
        // Called after initViews because the adapter is filled there. Calling it earlier would
        // always find the list empty.
        updateErrorUI("No data found");
    }

    private void initViews() {
        setUpActionBarWithUpButton();
        setActionBarTitle("Movie Detail");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new MovieTimingAdapter(this);
        recyclerView.setAdapter(adapter);
        txtErrorMessage = (TextView) findViewById(R.id.txt_error_message);
        txtErrorMessage.setVisibility(View.GONE);
        imgBanner = (ImageView) findViewById(R.id.img_banner);
        txtMovieName = (TextView) findViewById(R.id.txt_movie_name);
        txtLanguage = (TextView) findViewById(R.id.txt_language);
        ratingStarts = (RatingBar) findViewById(R.id.rating_starts);
        txtDescription = (TextView) findViewById(R.id.txt_description);
        txtCast = (TextView) findViewById(R.id.txt_cast);
        Utility.loadBannerImage(model.getImage(), imgBanner);
        txtMovieName.setText(model.getMovie_Name());
        txtLanguage.setText(model.getLanguage());
        // The rating is converted with Float.valueOf before setting the RatingBar, so it must hold
        // a numeric value.
        ratingStarts.setRating(Float.valueOf(model.getRating()));
        txtDescription.setText(model.getDescription());
        txtCast.setText(model.getCast());
        // Only these timing entries decide whether the empty message shows; the other fields never
        // affect it.
        adapter.add(model.getMovie_Timing_Details());
    }

    private void updateErrorUI(String message) {
        if (adapter.isEmpty()) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(message);
        } else {
            txtErrorMessage.setVisibility(View.GONE);
        }
    }
}
