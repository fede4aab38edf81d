package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;

import com.zaldenix.headlinelibrary.data.model.Headline;

/**
 * An audio item (songs and other audio).
 */
public class AudioContentActivity extends BaseContentActivity {

    public static Intent getIntent2Me(Context context, String category, String title, String pic,
                                      String type, String id, String titleCn) {
        return intent(context, AudioContentActivity.class, category, title, titleCn, pic, type, id, "");
    }

    public static Intent getIntent2Me(Context context, String category, String title, String titleCn,
                                      String pic, String type, String id, String sound) {
        return intent(context, AudioContentActivity.class, category, title, titleCn, pic, type, id, sound);
    }

    public static Intent getIntent2Me(Context context, Headline headline) {
        return intent(context, AudioContentActivity.class, headline);
    }

    public static Intent buildIntent(Context context, String category, String title, String titleCn,
                                     String pic, String type, String id) {
        return intent(context, AudioContentActivity.class, category, title, titleCn, pic, type, id, "");
    }

    @Override
    protected boolean isVideo() {
        return false;
    }
}
