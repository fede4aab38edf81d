/*
 * List adapter for market books. It keeps its own copy of the books; addBooks appends and
 * replaceBooks swaps contents, and both call notifyDataSetChanged so the list redraws. getView
 * reuses or inflates a book_item row and fills it with the cover image, description, publisher,
 * current price and struck-through original price.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.viewholder.ViewHolder;
import com.zaldenix.headnews.model.MarketBook;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private List<MarketBook> books = new ArrayList<MarketBook>();
	public BookListAdapter(Context context,List<MarketBook> lists) {
		this.mContext=context;
		books.addAll(lists);
		inflater=LayoutInflater.from(context);
	}
	/**
	 * Notifies right away, so it must be called on the UI thread like any adapter change.
	 */
	public void addBooks(List<MarketBook> lists){
		books.addAll(lists);
		notifyDataSetChanged();
	}
	/**
	 * The list is cleared before the copy, so passing an empty list leaves the adapter empty.
	 */
	public void replaceBooks(List<MarketBook> lists){
		books.clear();
		books.addAll(lists);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, not book ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MarketBook marketBook=new MarketBook();
		marketBook=books.get(position);
		View view=convertView;
		if (view==null) {
			view=inflater.inflate(R.layout.book_item, null);
		}
		ImageView logoImg=(ImageView) ViewHolder.get(view, R.id.book_logo);
		TextView contentText=(TextView) ViewHolder.get(view, R.id.book_content);
		TextView pressText=(TextView) ViewHolder.get(view, R.id.book_press);
		TextView nowPriceText=(TextView) ViewHolder.get(view, R.id.book_now_price);

		TextView originPrice=(TextView) ViewHolder.get(view, R.id.book_origin_price);
		//中间划一条线
		originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// The book's image URL is used as given, with no base prefix added.
		GitHubImageLoader.Instace(mContext).setRawPic(marketBook.getEditImg(), logoImg, R.drawable.failed_image);
		contentText.setText(marketBook.getEditInfo());
		pressText.setText(marketBook.getPublishHouse());
		nowPriceText.setText(marketBook.getTotalPrice());
		originPrice.setText(marketBook.getOriginalPrice());
		return view;
	}

}
