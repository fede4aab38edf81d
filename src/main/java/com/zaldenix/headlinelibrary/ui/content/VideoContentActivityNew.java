package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;

import com.zaldenix.headlinelibrary.data.model.Headline;

/**
 * A video item (TED, VOA video, BBC and the other video types).
 */
public class VideoContentActivityNew extends BaseContentActivity {

    /** The list callers' order: category, title, pic, type, id, titleCn, then a sound address. */
    public static Intent getIntent2Me(Context context, String category, String title, String pic,
                                      String type, String id, String titleCn, String sound) {
        return intent(context, VideoContentActivityNew.class, category, title, titleCn, pic, type, id, sound);
    }

    public static Intent getIntent2Me(Context context, Headline headline) {
        return intent(context, VideoContentActivityNew.class, headline);
    }

    public static Intent buildIntent(Context context, String category, String title, String titleCn,
                                     String pic, String type, String id, String sound) {
        return intent(context, VideoContentActivityNew.class, category, title, titleCn, pic, type, id, sound);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }
}
