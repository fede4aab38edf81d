package com.zaldenix.core.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import com.zaldenix.core.widget.SwipeRefreshLayout.MySwipeRefreshLayout;

/**
 * The refresh layout used around RecyclerViews: pull down to refresh, pull up at the end to load
 * more (see MySwipeRefreshLayout).
 */
public class CustomSwipeToRefresh extends MySwipeRefreshLayout {

    public CustomSwipeToRefresh(Context context) {
        super(context);
    }

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
