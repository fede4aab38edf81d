package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;

/**
 * A video item (the older headline video screen).
 */
public class VideoContentActivity extends BaseContentActivity {

    public static Intent buildIntent(Context context, String category, String title, String titleCn,
                                     String pic, String type, String id) {
        return intent(context, VideoContentActivity.class, category, title, titleCn, pic, type, id, "");
    }

    public static Intent buildIntent(Context context, String category, String title, String titleCn,
                                     String pic, String type, String id, String sound) {
        return intent(context, VideoContentActivity.class, category, title, titleCn, pic, type, id, sound);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
