/*
 * Declares a RecyclerView adapter that reports zero items, so a RecyclerView using it displays no
 * rows.
 */
package com.zaldenix.headnews.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ArticleAdsAdapter extends RecyclerView.Adapter {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
