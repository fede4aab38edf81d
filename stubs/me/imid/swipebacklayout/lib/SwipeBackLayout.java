// Stand-in for me.imid.swipebacklayout.lib.SwipeBackLayout (ikew0ng SwipeBackLayout 1.1.0, not served):
// a layout put between the activity's decor view and its content; dragging from a tracked edge
// slides the content and finishes the activity when it is dragged past a third of the width.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 1 << 1;
    public static final int EDGE_BOTTOM = 1 << 3;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM;

    private static final int EDGE_SIZE_DP = 20;
    private static final float FINISH_FRACTION = 0.3f;

    private Activity mActivity;
    private int mEdgeFlags = EDGE_LEFT;
    private final int mEdgeSize;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mTracking;
    private boolean mDragging;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Which edges start a swipe (EDGE_LEFT, EDGE_RIGHT, EDGE_BOTTOM, or a combination). */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
    }

    /** Moves the decor view's content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (decorChild == null || decorChild == this) {
            return;
        }
        decor.removeView(decorChild);
        addView(decorChild);
        decor.addView(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean atTrackedEdge(float x, float y) {
        return ((mEdgeFlags & EDGE_LEFT) != 0 && x < mEdgeSize)
                || ((mEdgeFlags & EDGE_RIGHT) != 0 && x > getWidth() - mEdgeSize)
                || ((mEdgeFlags & EDGE_BOTTOM) != 0 && y > getHeight() - mEdgeSize);
    }

    private float offsetFor(float x, float y) {
        if ((mEdgeFlags & EDGE_LEFT) != 0 && mDownX < mEdgeSize) {
            return Math.max(0, x - mDownX);
        }
        if ((mEdgeFlags & EDGE_RIGHT) != 0 && mDownX > getWidth() - mEdgeSize) {
            return Math.min(0, x - mDownX);
        }
        return Math.min(0, y - mDownY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTracking = mActivity != null && atTrackedEdge(mDownX, mDownY);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && Math.abs(offsetFor(ev.getX(), ev.getY())) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTracking) {
            return super.onTouchEvent(ev);
        }
        View content = content();
        float offset = offsetFor(ev.getX(), ev.getY());
        boolean vertical = (mEdgeFlags & (EDGE_LEFT | EDGE_RIGHT)) == 0
                || !(mDownX < mEdgeSize || mDownX > getWidth() - mEdgeSize);
        switch (ev.getActionMasked()) {
            // While dragging, the library draws an edge shadow and dims the area the content
            // uncovers; this stub only moves the content.
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                if (content != null) {
                    if (vertical) {
                        content.setTranslationY(offset);
                    } else {
                        content.setTranslationX(offset);
                    }
                }
                return true;
            // Unlike the library, which slides the content fully off the edge before finishing and
            // also finishes on a fling away from the tracked edge below the threshold, this stub
            // ignores velocity, snaps the content back to zero and calls finish at once.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float size = vertical ? getHeight() : getWidth();
                boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP && size > 0
                        && Math.abs(offset) > size * FINISH_FRACTION;
                if (content != null) {
                    content.setTranslationX(0);
                    content.setTranslationY(0);
                }
                mTracking = false;
                mDragging = false;
                if (finish && mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                }
                return true;
            default:
                return true;
        }
    }
}
