/*
 * ListView adapter for writer entries that shows each writer's name, a count followed by 篇, and an
 * avatar. The avatar is loaded from an image URL built from the writer's uid, with a small default
 * avatar passed to the loader. Row views are reused through convertView, and child views are
 * fetched through ViewHolder.get. Item ids are the list positions.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.viewholder.ViewHolder;
import com.zaldenix.headnews.model.WriterInfo;

import java.util.ArrayList;
import java.util.List;

public class WriterListAdapter extends BaseAdapter {
	private Context mContext;
	private List<WriterInfo> mDatas = new ArrayList<>();
	private LayoutInflater mInflater;

	public WriterListAdapter(Context context, List<WriterInfo> datas) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		// Keeps the caller's list reference, so changes the caller makes appear after
		// notifyDataSetChanged.
		mDatas = datas;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			// Inflates with a null parent only when there is no view to reuse, so recycled rows
			// skip inflation.
			convertView = mInflater.inflate(R.layout.writer_detail, null);
		}
		TextView name = (TextView) ViewHolder.get(convertView, R.id.writer_name);
		RoundTextView cnt = (RoundTextView) ViewHolder.get(convertView, R.id.writer_cnt);
		ImageView face = (ImageView) ViewHolder.get(convertView, R.id.writer_face);
		name.setText(mDatas.get(position).username);
		cnt.setText(mDatas.get(position).cnt + "篇");
		// The avatar URL asks for the middle size by uid; the loader gets the default avatar
		// drawable along with it.
		GitHubImageLoader.Instace(mContext).setRawPic("http://api."
				+ Constant.ZALDENIX_COM + "v2/api.zaldenix?protocol=10005&size=middle&uid="
				+ mDatas.get(position).uid, face, com.zaldenix.lib.R.drawable.noavatar_small);
		return convertView;
	}
}
