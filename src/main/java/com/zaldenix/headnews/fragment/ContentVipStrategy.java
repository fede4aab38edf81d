/*
 * Pass-through strategy: the original adapter is the work adapter, init attaches it directly, and
 * positions map one-to-one, so NONE is never returned.
 */
package com.zaldenix.headnews.fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * vip用户接口
 *
 */
public final class ContentVipStrategy extends ContentStrategy {

    @Override
    public void init(RecyclerView recyclerView, RecyclerView.Adapter workAdapter) {
        recyclerView.setAdapter(workAdapter);
    }

    @Override
    public RecyclerView.Adapter buildWorkAdapter(Context context, RecyclerView.Adapter adapter) {
        return adapter;
    }

    @Override
    public int getOriginalAdapterPosition(RecyclerView.Adapter workAdapter, int position) {
        return position;
    }
}
