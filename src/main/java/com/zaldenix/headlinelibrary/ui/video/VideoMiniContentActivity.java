package com.zaldenix.headlinelibrary.ui.video;

import android.content.Context;
import android.content.Intent;

import com.zaldenix.headlinelibrary.ui.content.BaseContentActivity;

/**
 * One small video, loaded by its id.
 */
public class VideoMiniContentActivity extends BaseContentActivity {

    /** id of the small video; the three ints are its list position, page and page count. */
    public static Intent buildIntentForOne(Context context, String id, int position, int page, int pageCount) {
        return new Intent(context, VideoMiniContentActivity.class)
                .putExtra("type", "smallvideo")
                .putExtra("id", id)
                .putExtra("position", position)
                .putExtra("page", page)
                .putExtra("pageCount", pageCount);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
