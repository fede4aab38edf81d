package com.zaldenix.headnews.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldenix.headnews.fragment.HeadlinesFragment;
import com.zaldenix.headnews.model.Type;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Page order here, in mTypes and in tagList must match by index, since titles and tags are
	 * looked up by position.
	 */
	private List<Fragment> list;
	private List<String> tagList;
	private FragmentManager fm;
	ArrayList<Type> mTypes;

	public MainPagerAdapter(FragmentManager fm, List<Fragment> list, ArrayList<Type> types) {
		super(fm);
		this.fm = fm;
		this.list = list;
		this.mTypes = types;
		tagList = new ArrayList<>();
		// One tag per page, in the format makeFragmentName produces; instantiateItem sets the pager's id.
		for (int i = 0; i < list.size(); i++) {
			tagList.add(makeFragmentName(-1, i));
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The pager's id is known only here: the tag is the one FragmentPagerAdapter gives the page.
		tagList.set(position, makeFragmentName(container.getId(), getItemId(position)));
		return super.instantiateItem(container, position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTypes.get(position).newsName;
	}

	@Override
	public Fragment getItem(int pos) {
		return list.get(pos);
	}

	/** A page is known by its category, so a reordered pager finds each category's page again. */
	@Override
	public long getItemId(int position) {
		return mTypes.get(position).category_id;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	public static String makeFragmentName(int viewId, long id) {
		return "android:switcher:" + viewId + ":" + id;
	}

	public void update(int position) {
		// The cast assumes every page is a HeadlinesFragment; pages not found under their tag are
		// skipped.
		HeadlinesFragment fragment = (HeadlinesFragment) fm.findFragmentByTag(tagList.get(position));
		if (fragment != null) {
			fragment.update();
		}
	}

}
