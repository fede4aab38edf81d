/*
 * Fills a list view with course rows, each showing an icon bitmap, a course name and a difficulty
 * text. It reuses convertView and keeps a ViewHolder in the view's tag.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.model.CourseDeffDetail;

import java.util.List;

public class CourseDiffAdapter extends BaseAdapter {

	public static class ViewHolder {
		ImageView image;
		TextView courseName;
		TextView courseDiff;
	}

	private List<CourseDeffDetail> mDatas;
	private LayoutInflater mInflater;
	/**
	 * Holds only the holder of the row currently being built. getView overwrites it on every call,
	 * so it holds no state between rows.
	 */
	private ViewHolder curViewHolder;
	private Context mContext;

	public CourseDiffAdapter(Context mContext, List<CourseDeffDetail> mDatas) {
		this.mContext = mContext;
		mInflater = LayoutInflater.from(this.mContext);
		this.mDatas = mDatas;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no own id, so the position is used as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CourseDeffDetail courseDeff = mDatas.get(position);

		if (convertView == null) {
			// A null parent means the root's layout params from the XML are not applied; the row
			// is sized by the list instead.
			convertView = mInflater.inflate(R.layout.course_diff_detail, null);
			curViewHolder = new ViewHolder();
			curViewHolder.image = (ImageView) convertView
					.findViewById(R.id.course_icon);
			curViewHolder.courseName = (TextView) convertView
					.findViewById(R.id.course_name);
			curViewHolder.courseDiff = (TextView) convertView
					.findViewById(R.id.course_diffnum);
			convertView.setTag(curViewHolder);
		} else {
			// A recycled view always has a holder in its tag, because only this method creates row
			// views and it tags each one.
			curViewHolder = (ViewHolder) convertView.getTag();
		}

		curViewHolder.image.setImageBitmap(courseDeff.imageSrc);
		curViewHolder.courseName.setText(courseDeff.courseName);
		curViewHolder.courseDiff.setText(courseDeff.courseDiff);
		return convertView;
	}
}
