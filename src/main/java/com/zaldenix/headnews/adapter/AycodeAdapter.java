/*
 * Lists subscribable categories with a subscribe toggle. Each row shows an image whose URL is
 * built from type and the item's categoryid, its English name and description, and a button whose
 * state comes from the item's num field. A tap flips the button, writes the new state back into
 * the item, sends an add or del request through ExeProtocol and shows a toast. setValue swaps
 * contents without notifying, so the caller must call notifyDataSetChanged.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.viewholder.ViewHolder;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.model.Aycode;
import com.zaldenix.headnews.protocol.AddFocusRequest;
import com.zaldenix.headnews.protocol.AddFocusResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;

public class AycodeAdapter extends BaseAdapter {
	private Context mContext;
	private List<Aycode> mDatas = new ArrayList<Aycode>();
	private LayoutInflater mInflater;
	/**
	 * Folder segment of the image URL; set by the constructor and by setValue.
	 */
	private String type;
	public AycodeAdapter(Context context, List<Aycode> lists, String flag) {
		mContext = context;
		type = flag;
		mDatas.clear();
		mDatas.addAll(lists);
		mInflater = LayoutInflater.from(context);

	}

	/**
	 * Replaces both list and type; the view does not redraw until notifyDataSetChanged is called.
	 */
	public void setValue(List<Aycode> lists, String flag) {
		mDatas.clear();
		mDatas.addAll(lists);
		type = flag;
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
		// Row ids are positions, so they are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Aycode aycode = mDatas.get(position);
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.aycode_item, null);
		}
		ImageView imgImageView = (ImageView) ViewHolder.get(view, R.id.ay_img);
		TextView nameTextView = (TextView) ViewHolder.get(view, R.id.ay_name);
		TextView descTextView = (TextView) ViewHolder.get(view, R.id.ay_desc);
		final ImageButton ayFocus = (ImageButton) ViewHolder.get(view, R.id.aycode_focus);
		String imgUrl = "http://static2." + Constant.ZALDENIX_CN + "images/news/" + type + "/" + aycode.categoryid + "@2x.png";
		GitHubImageLoader.Instace(mContext).setRawPic(imgUrl, imgImageView, R.drawable.failed_image);
		nameTextView.setText(aycode.EnglishName);
		descTextView.setText(aycode.Desc);
		// num must be non-null; "0" means not subscribed and any other value means subscribed.
		if (aycode.num.equals("0")) {
			ayFocus.setSelected(false);
			ayFocus.setImageResource(R.drawable.ic_news_subscribe_sure);
		} else {
			ayFocus.setSelected(true);
			ayFocus.setImageResource(R.drawable.ic_new_subscribe_cancle);
		}
		// A new listener is set on every bind, replacing the old one, so a recycled button acts on
		// the item now shown.
		ayFocus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The branch follows the button's selected state, which was just set from num, and
                // both are updated together.
                if (ayFocus.isSelected()) {
                    ayFocus.setSelected(false);
                    // Writing num back to the model keeps the new state when the row scrolls away
                    // and is bound again.
                    aycode.num = "0";
                    sendFocusInfo("del", aycode.categoryid);
                    ayFocus.setImageResource(R.drawable.ic_news_subscribe_sure);
                    // Icon and toast change at once, before the request answers.
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "订阅已取消");
                } else {
                    ayFocus.setSelected(true);
                    aycode.num = "1";
                    sendFocusInfo("add", aycode.categoryid);
                    ayFocus.setImageResource(R.drawable.ic_new_subscribe_cancle);
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "订阅成功");
                }
			}

		});
		return view;
	}

	/**
	 * Builds the request from the current user id, the mode ("add" or "del") and the category id,
	 * then runs it with ExeProtocol.exe.
	 */
	private void sendFocusInfo(String mode, String articalid) {
		AddFocusRequest request = new AddFocusRequest(AccountManager
				.Instace(mContext).userId, mode, articalid);
		ExeProtocol.exe(request, new ProtocolResponse() {
			@Override
			public void finish(BaseHttpResponse bhr) {
				AddFocusResponse response = (AddFocusResponse) bhr;
			}
			@Override
			public void error() {
			}
		});
	}

}
