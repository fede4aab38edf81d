package com.zaldenix.core.widget;

import android.content.Context;

/**
 * A thin line between RecyclerView rows; orientation 1 = vertical list, 0 = horizontal.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
