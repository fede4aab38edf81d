/*
 * Sets up a content list's adapter per user type: buildWorkAdapter returns the adapter actually
 * shown, either the original or a wrapper, init attaches it, and getOriginalAdapterPosition maps
 * shown positions back, giving Strategy.NONE for items with no original.
 */
package com.zaldenix.headnews.fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 资讯内容面对vip和非vip用户的处理
 *
 */
public abstract class ContentStrategy {

    /**
     * 包住原始Adapter，有两种可能，一种另外的Adapter，一种直接就是原始的Adapter
     * 即是否加入广告
     */
    public abstract RecyclerView.Adapter buildWorkAdapter(Context context, RecyclerView.Adapter apapter);

    /**
     * 初始化
     */
    public abstract void init(RecyclerView recyclerView, RecyclerView.Adapter workAdapter);

    /**
     * 是否广告Adapter从业务的position，反算出原始Adapter节点，如果是广告的节点，则无法转换为原始节点，返回NONE
     */
    public abstract int getOriginalAdapterPosition(RecyclerView.Adapter workAdapter, int position);

    public interface Strategy {

        int NONE = -1;
        /**
         * VIP可以直接无广告那个
         */
        int VIP = 0;

        int YOUDAO = 1;

        int MIX = 9;
    }
}
