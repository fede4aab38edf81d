package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;

import com.zaldenix.headlinelibrary.data.model.Headline;

/**
 * An audio item (VOA, BBC and similar news audio).
 */
public class AudioContentActivityNew extends BaseContentActivity {

    public static Intent getIntent2Me(Context context, String category, String title, String pic,
                                      String type, String id, String titleCn) {
        return intent(context, AudioContentActivityNew.class, category, title, titleCn, pic, type, id, "");
    }

    public static Intent getIntent2Me(Context context, String category, String title, String titleCn,
                                      String pic, String type, String id, String sound) {
        return intent(context, AudioContentActivityNew.class, category, title, titleCn, pic, type, id, sound);
    }

    public static Intent getIntent2Me(Context context, Headline headline) {
        return intent(context, AudioContentActivityNew.class, headline);
    }

    public static Intent buildIntent(Context context, String category, String title, String titleCn,
                                     String pic, String type, String id, String sound) {
        return intent(context, AudioContentActivityNew.class, category, title, titleCn, pic, type, id, sound);
    }

    @Override
    protected boolean isVideo() {
        return false;
    }
}
