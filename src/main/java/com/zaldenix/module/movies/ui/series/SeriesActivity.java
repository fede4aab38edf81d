package com.zaldenix.module.movies.ui.series;

import android.content.Context;
import android.content.Intent;

import com.zaldenix.headlinelibrary.ui.content.BaseContentActivity;

/**
 * One episode of a series, loaded by its id.
 */
public class SeriesActivity extends BaseContentActivity {

    public static Intent buildIntent(Context context, String seriesId, String id) {
        return new Intent(context, SeriesActivity.class)
                .putExtra("type", "series")
                .putExtra("id", id)
                .putExtra("seriesId", seriesId);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
