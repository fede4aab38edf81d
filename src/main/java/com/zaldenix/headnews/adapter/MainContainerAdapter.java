package com.zaldenix.headnews.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.util.ArrayList;
import java.util.List;

/** Pages of the main screen's bottom tabs. The tab bar itself is tied to the pager by the activity. */
public class MainContainerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<Fragment> mFragments = new ArrayList<>();

    public MainContainerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    /** The indicator may be null; its tabs follow the fragments' order. */
    public void setFragments(List<Fragment> fragments, AlphaTabsIndicator indicator) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
