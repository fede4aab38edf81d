package com.zaldenix.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * A rounded white card that holds a word's views (word, pronunciation, definition) stacked
 * vertically.
 */
public class WordCard extends LinearLayout {

    public WordCard(Context context) {
        this(context, null);
    }

    public WordCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(radius);
        bg.setStroke(1, Color.LTGRAY);
        if (getBackground() == null) {
            setBackground(bg);
        }
    }
}
