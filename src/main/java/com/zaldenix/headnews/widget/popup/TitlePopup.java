/*
 * Shows a drop-down ListView whose adapter reads mActionItems. addAction appends an item and
 * refreshes the list. A tap closes the window, then hands the tapped item and its index to the
 * listener. show measures the content to right-align it under the anchor. Subclasses such as
 * MainPopup pass their own layout through the protected constructor.
 */
package com.zaldenix.headnews.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.databinding.ItemTitlePopBinding;
import com.zaldenix.headnews.databinding.TitlebarPopupBinding;

import java.util.ArrayList;
import java.util.List;

/** Menu that drops down from the home screen's title bar. A tap closes it and reports the item and its index. */
public class TitlePopup extends PopupWindow {

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private final Context mContext;
    /**
     * Shared by the adapter and the click handler; a list position is the index into it.
     */
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private OnItemOnClickListener mItemOnClickListener;
    /**
     * Field initialisers run before the constructor body, so the adapter already exists when
     * setAdapter is called.
     */
    private final ItemAdapter mAdapter = new ItemAdapter();

    public TitlePopup(Context context, int width, int height) {
        this(context, width, height, TitlebarPopupBinding.inflate(LayoutInflater.from(context)).getRoot());
    }

    /** The content must hold a ListView with the id title_list. */
    protected TitlePopup(Context context, int width, int height, View content) {
        super(context);
        mContext = context;
        setWidth(width);
        setHeight(height);
        // Focusable plus outside-touchable, with a background drawable, lets Back and taps outside
        // close the menu.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(content);
        ListView list = content.findViewById(R.id.title_list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The menu is already closed when the listener runs.
            dismiss();
            if (mItemOnClickListener != null) {
                mItemOnClickListener.onItemClick(mActionItems.get(position), position);
            }
        });
    }

    public void addAction(ActionItem action) {
        // A null item is ignored; anything else is appended and the list is refreshed.
        if (action != null) {
            mActionItems.add(action);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        mItemOnClickListener = listener;
    }

    /** Shows the menu below the given view, aligned to its right edge. */
    public void show(View anchor) {
        // The content has no size before its first showing. Measuring it unbounded gives its
        // natural width.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With a 300 px anchor and 200 px content, xoff is 100, so both right edges line up.
        // Content wider than the anchor gives a negative offset that shifts it left.
        int xoff = anchor.getWidth() - getContentView().getMeasuredWidth();
        showAsDropDown(anchor, xoff, 0);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mActionItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mActionItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Items have no ids of their own, so the position serves as one.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemTitlePopBinding item;
            // New rows store their binding in the view's tag, and recycled rows read it back, so
            // each layout is inflated only once.
            if (convertView == null) {
                item = ItemTitlePopBinding.inflate(LayoutInflater.from(mContext), parent, false);
                convertView = item.getRoot();
                convertView.setTag(item);
            } else {
                item = (ItemTitlePopBinding) convertView.getTag();
            }
            ActionItem action = mActionItems.get(position);
            item.textview.setText(action.mTitle);
            item.image.setImageDrawable(action.mDrawable);
            return convertView;
        }
    }
}
