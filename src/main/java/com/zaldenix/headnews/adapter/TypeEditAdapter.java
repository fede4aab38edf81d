/*
 * Drag-sortable channel list built on BaseItemDraggableAdapter. Each Type row shows its name and
 * an icon looked up from its icon name. Category 228 also shows an add button that opens
 * AyCodeActivity for a logged-in user and the login dialog otherwise. Row clicks go to the
 * listener, and setNewData turns swiping on or off from the new list's size before storing it.
 */
package com.zaldenix.headnews.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.core.listener.OnRecyclerViewItemClickListener;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.widget.dialog.LoginDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.AyCodeActivity;
import com.zaldenix.headnews.model.Type;
import com.zaldenix.headnews.utils.UiUtils;

import java.util.List;

/**
 * 频道编辑的适配器
 */

public class TypeEditAdapter extends BaseItemDraggableAdapter<Type, BaseViewHolder> {
    private OnRecyclerViewItemClickListener listener;

    public TypeEditAdapter(List<Type> datas) {
        super(R.layout.item_type_edit, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Type type) {
        // The listener is checked at bind time, so rows bound before setListener is called get no
        // click handler until they are bound again.
        if (listener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position, which stays right after
                    // drags reorder the list.
                    listener.onItemClick(helper.itemView, helper.getAdapterPosition());
                }
            });
        }
        helper.setText(R.id.txt_name, type.newsName)
                .setImageResource(R.id.img_type, UiUtils.getImageResIdByName(type.icon));
        // Only category_id 228 shows the add button; every other row hides it, which matters
        // because recycled views may still show it.
        if (type.category_id == 228) {
            helper.itemView.findViewById(R.id.iv_item_sort_add).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.iv_item_sort_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AccountManager.Instace(mContext).checkUserLogin()) {
                        mContext.startActivity(new Intent(mContext, AyCodeActivity.class));
                    } else {
                        LoginDialog.showDialog(mContext);
                    }
                }
            });

        } else {
            helper.itemView.findViewById(R.id.iv_item_sort_add).setVisibility(View.GONE);
        }
    }

    /**
     * Swiping is enabled only for two or more items; a null, empty or one-item list disables it.
     */
    public void isDisableSwipe(List<Type> data) {
        //设置是否可滑动
        if (data != null && data.size() > 1) {
            enableSwipeItem();
        } else {
            disableSwipeItem();
        }
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setNewData(@Nullable List<Type> data) {
        // Swipe state is set from the incoming list before the base class stores it and refreshes.
        isDisableSwipe(data);
        super.setNewData(data);
    }
}
