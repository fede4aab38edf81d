package com.zaldenix.headnews.statistics;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Clamping keeps far pages at 0.9, never smaller.
        if (position < -1) {  // [-Infinity,-1)
            // This page is way off-screen to the left.
            position = -1f;
        } else if (position > 1) { // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1f;
        }

        // Folds both sides to a 0..1 closeness to centre: 1 at position 0, 0 at position -1 or 1.
        float scale = position < 0 ? 1 + position : 1 - position;
        // Maps closeness onto 0.9..1, so -0.5 gives 0.95.
        scale = MIN_SCALE + scale * (1 - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
