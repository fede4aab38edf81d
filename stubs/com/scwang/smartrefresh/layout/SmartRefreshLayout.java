// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.1.x, not served):
// a layout around one scrolling content view. Pulling down while the content is at its top calls
// the OnRefreshListener, pulling up while it is at its bottom calls the OnLoadMoreListener; each
// stays busy until finishRefresh / finishLoadMore. No header or footer is drawn: the content
// follows the finger and springs back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Once a move passes the touch slop in a direction canPull allows, onInterceptTouchEvent takes
 * over the touch. onTouchEvent then moves the content by half the finger offset. On ACTION_UP it
 * calls the listener if that halved offset reaches 60 dp, which is 120 dp of finger travel.
 * mRefreshing and mLoading block new pulls and autoRefresh until the matching finish call clears
 * them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int TRIGGER_DP = 60;
    private static final int AUTO_REFRESH_DELAY = 400;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private final int mTrigger;
    private float mDownY;
    private int mDragDirection; // 1 pulling down, -1 pulling up, 0 none

    private final Runnable mFinishRefresh = new Runnable() {
        @Override
        public void run() {
            mRefreshing = false;
        }
    };
    private final Runnable mFinishLoadMore = new Runnable() {
        @Override
        public void run() {
            mLoading = false;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** Starts a refresh as if the user had pulled, a moment later. False when one is running. */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        }, AUTO_REFRESH_DELAY);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        if (delayed <= 0) {
            mFinishRefresh.run();
        } else {
            postDelayed(mFinishRefresh, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(mFinishLoadMore);
        if (delayed <= 0) {
            mFinishLoadMore.run();
        } else {
            postDelayed(mFinishLoadMore, delayed);
        }
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** The view that scrolls: the content itself or the first scrolling view inside it. */
    private View scrollingView(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    View found = scrollingView(child);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPull(int direction) {
        if (mRefreshing || mLoading) {
            return false;
        }
        if (direction > 0 && mRefreshListener == null) {
            return false;
        }
        if (direction < 0 && mLoadMoreListener == null) {
            return false;
        }
        View content = content();
        if (content == null) {
            return false;
        }
        View target = scrollingView(content);
        if (target == null) {
            target = content;
        }
        // Pulling down needs the content at its top, pulling up needs it at its bottom.
        return !target.canScrollVertically(direction > 0 ? -1 : 1);
    }

    private void detectDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mDragDirection == 0 && Math.abs(dy) > mTouchSlop) {
            int direction = dy > 0 ? 1 : -1;
            if (canPull(direction)) {
                mDragDirection = direction;
            }
        }
    }

    /**
     * Only touch interception starts a pull in this stub, while the library's layout also takes
     * part in nested scrolling with its content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                detectDrag(ev);
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // No child took the touch: follow it here.
            mDownY = ev.getY();
            mDragDirection = 0;
            return true;
        }
        if (mDragDirection == 0) {
            detectDrag(ev);
            if (mDragDirection == 0) {
                return true;
            }
        }
        View content = content();
        float dy = ev.getY() - mDownY;
        float offset = mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                int direction = mDragDirection;
                mDragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) / 2 >= mTrigger) {
                    if (direction > 0) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
