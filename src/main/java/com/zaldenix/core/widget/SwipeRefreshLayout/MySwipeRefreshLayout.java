package com.zaldenix.core.widget.SwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Pull down to refresh, and pull up past the end of the list to load more. Both callbacks get
 * the index set by setFirstIndex (0 unless set).
 */
public class MySwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(int index);

        void onLoad(int index);
    }

    private OnRefreshListener listener;
    private int firstIndex;
    private float downY;
    private final int touchSlop;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh(firstIndex);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setFirstIndex(int index) {
        this.firstIndex = index;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // an upward drag while the list can't scroll further down asks for the next page
                if (downY - ev.getY() > touchSlop && !isRefreshing() && listener != null
                        && isAtEnd()) {
                    setRefreshing(true);
                    listener.onLoad(firstIndex);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtEnd() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // the layout's own spinner is an ImageView; the list is the other child
            if (child.getVisibility() == View.VISIBLE && !(child instanceof ImageView)) {
                return !child.canScrollVertically(1);
            }
        }
        return false;
    }
}
