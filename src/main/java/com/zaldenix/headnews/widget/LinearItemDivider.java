/*
 * Draws a divider after each item of a RecyclerView. getItemOffsets reserves the space after each
 * child, and onDraw paints the drawable into it. With no divider set, both do nothing. Any
 * orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.zaldenix.headnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Draws a divider drawable between the rows (VERTICAL) or columns (HORIZONTAL) of a list. */
public class LinearItemDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private Drawable mDivider;

    public LinearItemDivider(Context context, int orientation) {
        mOrientation = orientation;
    }

    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Space is reserved below every item, the last one included.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Children of a RecyclerView carry RecyclerView.LayoutParams, so the cast holds.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin, not its bottom edge.
                int top = child.getBottom() + lp.bottomMargin;
                // At least 1 px, even when the drawable reports no intrinsic height (-1).
                int bottom = top + Math.max(mDivider.getIntrinsicHeight(), 1);
                // The divider spans the list's width inside its left and right padding.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int left = child.getRight() + lp.rightMargin;
                // As with the vertical case, at least 1 px wide; it spans the height inside the
                // top and bottom padding.
                int right = left + Math.max(mDivider.getIntrinsicWidth(), 1);
                mDivider.setBounds(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
