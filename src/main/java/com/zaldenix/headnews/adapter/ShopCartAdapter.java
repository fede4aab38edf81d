/*
 * A ListView adapter over the caller's list of cart books. It keeps that list by reference, so
 * changes show after notifyDataSetChanged. getView reuses row views and keeps each row's binding
 * in the view's tag. The mode picks whether a row shows a fixed amount, or an amount control and a
 * check box.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.databinding.AdapterListviewCartBinding;
import com.zaldenix.headnews.model.BookDetail;

import java.util.List;

/**
 * Books of the shop cart. Mode 1 lists the books of an order (fixed amounts, nothing to pick);
 * other modes let the user pick books and change amounts.
 */
public class ShopCartAdapter extends BaseAdapter {

    private Context mContext;
    private List<BookDetail> mBooks;
    private int mMode;

    public ShopCartAdapter(Context context, List<BookDetail> books, int mode) {
        mContext = context;
        mBooks = books;
        mMode = mode;
    }

    @Override
    public int getCount() {
        return mBooks.size();
    }

    @Override
    public Object getItem(int position) {
        return mBooks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterListviewCartBinding binding;
        // A new row view stores its binding in its tag so a recycled view can get it back without
        // inflating again.
        if (convertView == null) {
            binding = AdapterListviewCartBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AdapterListviewCartBinding) convertView.getTag();
        }
        BookDetail book = mBooks.get(position);
        binding.bookName.setText(book.name);
        // Price and amount are shown as text, for example num 2 shows as "x2".
        binding.totalPrice.setText("¥" + book.totalPrice);
        binding.amountSolid.setText("x" + book.num);
        GitHubImageLoader.Instace(mContext).setRawPic(book.getEditImg(), binding.ivAdapterListPic, R.drawable.failed_image);
        // Mode 1 shows the fixed amount and hides the amount control and check box; any other mode
        // does the reverse. All three are set on every bind because rows are recycled.
        boolean fixed = mMode == 1;
        binding.amountSolid.setVisibility(fixed ? View.VISIBLE : View.GONE);
        binding.amountView.setVisibility(fixed ? View.GONE : View.VISIBLE);
        binding.cbChoice.setVisibility(fixed ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
