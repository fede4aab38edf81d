package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;

/**
 * A text item (a news article of the headline module).
 */
public class TextContentActivity extends BaseContentActivity {

    public static Intent buildIntent(Context context, String id, String title, String titleCn,
                                     String type, String category, String createTime, String pic,
                                     String source) {
        return intent(context, TextContentActivity.class, category, title, titleCn, pic, type, id, "")
                .putExtra(EXTRA_CREATE_TIME, createTime)
                .putExtra(EXTRA_SOURCE, source);
    }

    @Override
    protected boolean isVideo() {
        return false;
    }

    @Override
    protected boolean hasMedia() {
        return false;
    }
}
