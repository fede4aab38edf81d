/*
 * Lays children out left to right and wraps them onto a new row when the next one would pass the
 * container width. onMeasure computes a Position for each child and stores it in map, and onLayout
 * only applies those stored positions. Horizontal offsets come from getPosition, which sums the
 * widths of the earlier children in the same row.
 */
package com.zaldenix.headnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class AutoNextLineLinearlayout extends LinearLayout {

    public AutoNextLineLinearlayout(Context context, int left, int top) {
        super(context);
    }

    public AutoNextLineLinearlayout(Context context) {
        super(context);
    }

    public AutoNextLineLinearlayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    /**
     * Keyed by child View and filled in onMeasure; a child gets a position only after a measure
     * pass has run.
     */
    Hashtable map = new Hashtable();

    private class Position {

        int left;
        int top;
        int right;
        int bottom;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 获取当前容器的宽度
        int parentWidthSize = MeasureSpec.getSize(widthMeasureSpec);

        int childCount = getChildCount();
        map.clear();
        // 设置当前容器的初始位置
        mLeft = 0;
        mRight = 0;
        mTop = 5;
        mBottom = 0;

        int lineWidth = 0;

        int lineStart = 0;
        int oldtop=0;
        for (int i = 0; i < childCount; i++) {
            // 依次获取里面的childView
            View childView = getChildAt(i);
            // 测量childView的宽和高
            childView.measure(0, 0);
            // childView的宽
            int childWeight = childView.getMeasuredWidth();
            // childView的高
            int childHeight = childView.getMeasuredHeight();
            // 行宽叠加
            lineWidth += childWeight;
            Position pos=new Position();
            mLeft=getPosition(i-lineStart,i);
            mRight=mLeft+childView.getMeasuredWidth();
            // The wrap test uses the child's right edge, including padding, gaps and the 30 px
            // shift.
            if (i > lineStart && mRight+30>parentWidthSize) {
                // A new row starts at the left padding; its top is the previous child's top plus
                // this child's height plus 15.
                lineWidth = childWeight;
                lineStart=i;
                mLeft=getPaddingLeft();
                mRight=mLeft+childView.getMeasuredWidth();
                mTop=oldtop+childHeight+15;
            }

            mBottom=mTop+childView.getMeasuredHeight();
            oldtop=mTop;

            // Each child is stored 30 px to the right and 3 px lower than computed, e.g. left 126
            // becomes 156.
            pos.left=mLeft+30;
            pos.top=mTop+3;
            pos.right=mRight+30;
            pos.bottom=mBottom+3;
            map.put(childView,pos);
        }
        // Height ends 3 px below the last child's bottom, and is zero with no children.
        setMeasuredDimension(parentWidthSize, childCount == 0 ? 0 : mBottom + 3);
    }

    int mLeft;
    int mRight;
    int mTop;
    int mBottom;

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get 0x0 ones; measure(0, 0) uses an UNSPECIFIED spec, so
        // their natural sizes are taken anyway.
        return new LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            Position curPos = (Position) map.get(childView);
            // A child missing from the map, e.g. one added after the last measure, is not
            // positioned.
            if(curPos != null) {
                // 调用childView的layout方法确定childView的位置
                childView.layout(curPos.left, curPos.top, curPos.right, curPos.bottom);
            }

        }
    }

    /**
     * Recursively adds, to the left padding, the widths of the `distance` children before `child`,
     * with an 8 px gap after each; e.g. padding 0, widths 50 and 60, distance 2 -> 0+50+8+60+8 =
     * 126.
     */
    public int getPosition(int distance, int child) {
        if(distance > 0){
            return getPosition(distance-1, child-1)+this.getChildAt(child-1).getMeasuredWidth()+8;
        }
        return getPaddingLeft();
    }
}
