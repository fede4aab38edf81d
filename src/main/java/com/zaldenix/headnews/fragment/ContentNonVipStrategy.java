package com.zaldenix.headnews.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 添加/更新广告
 *
 */
public abstract class ContentNonVipStrategy extends ContentStrategy {

    /**
     * 请求广告内容
     */
    public abstract void loadAd(RecyclerView.Adapter adapter);

    /**
     * 刷新广告
     */
    public abstract void refreshAd(RecyclerView recyclerView, RecyclerView.Adapter originalAdapter);
}
