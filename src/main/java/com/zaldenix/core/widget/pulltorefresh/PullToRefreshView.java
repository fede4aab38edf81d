/*
 * Sees touches before its children do: it records Y on down and, on release, measures the total
 * vertical travel. The first child is treated as the list. If the pull is longer than three touch
 * slops and the list cannot scroll further that way, the header listener fires for a downward pull
 * or the footer listener for an upward one. super.dispatchTouchEvent runs after every check, so
 * the children still get every event.
 */
package com.zaldenix.core.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical container around a list: pulling down while the list is at its top calls the header
 * listener, pulling up while it is at its end calls the footer listener.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private float downY;
    private final int touchSlop;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Three times the system slop keeps short ordinary scrolls from counting; a 24 px slop
        // needs a pull longer than 72 px.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        this.footerListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Positive dy means the finger moved down.
                float dy = ev.getY() - downY;
                // Only the first child is checked; without children, nothing fires.
                View target = getChildCount() > 0 ? getChildAt(0) : null;
                if (target != null) {
                    // A downward pull counts only when the list cannot scroll up any further, i.e.
                    // it is at its top.
                    if (dy > touchSlop && !target.canScrollVertically(-1) && headerListener != null) {
                        headerListener.onHeaderRefresh(this);
                    } else if (-dy > touchSlop && !target.canScrollVertically(1) && footerListener != null) {
                        footerListener.onFooterRefresh(this);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
