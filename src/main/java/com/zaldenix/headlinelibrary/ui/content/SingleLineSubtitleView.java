package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the current subtitle line of a video, one line, centred.
 */
public class SingleLineSubtitleView extends AppCompatTextView {

    public SingleLineSubtitleView(Context context) {
        this(context, null);
    }

    public SingleLineSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(android.view.Gravity.CENTER);
    }
}
