// Stand-in for com.yinglan.alphatabs.AlphaTabsIndicator (AlphaTabsIndicator, not served): the row of
// AlphaTabViews under a ViewPager. Tab i is page i: tapping a tab shows its page, and a page change
// selects its tab.
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class AlphaTabsIndicator extends LinearLayout {
    private ViewPager mViewPager;
    private int mCurrentItem;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tabs as they are now, in order (removed tabs no longer count). */
    private List<AlphaTabView> tabs() {
        List<AlphaTabView> tabs = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                tabs.add((AlphaTabView) child);
            }
        }
        return tabs;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        List<AlphaTabView> tabs = tabs();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            tabs.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabCurrenItem(position);
                }
            });
        }
        selectTab(viewPager.getCurrentItem());
    }

    /** Selects tab {@code position} and shows its page. */
    public void setTabCurrenItem(int position) {
        if (position < 0 || position >= tabs().size()) {
            return;
        }
        selectTab(position);
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void selectTab(int position) {
        List<AlphaTabView> tabs = tabs();
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        mCurrentItem = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == mCurrentItem);
        }
    }
}
