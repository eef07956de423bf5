package com.lantetix.milap.adapter;

import android.content.Context;

/**
 * The latest updates: stories, listed as StoryAdapter lists them.
 */
public class NewsUpdateAdapter extends StoryAdapter {

    public NewsUpdateAdapter(Context context) {
        super(context);
    }
}
