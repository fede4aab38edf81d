/*
 * Shows ArticleDetail sentences in a RecyclerView, one TextView row each, and colours the row
 * whose adapter position equals readPos in a fixed highlight colour while every other row is grey.
 * The inner holder reads both the shared list and readPos from the adapter. Neither setter redraws
 * rows, so callers must notify the adapter after changing them.
 */
package com.zaldenix.headnews.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headnews.R;
import com.zaldenix.headnews.model.ArticleDetail;

import java.util.List;

/**
 * 类描述:直播界面列表适配器
 */

public class LiveSentenceAdapter extends RecyclerView.Adapter<LiveSentenceAdapter.LiveSentenceVieeHolder> {

    private List<ArticleDetail> articleDetailList;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until another
     * value is set.
     */
    private int readPos = 0;

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list appear
     * once the adapter is notified.
     */
    public LiveSentenceAdapter(List<ArticleDetail> articleDetailList) {
        this.articleDetailList = articleDetailList;
    }

    public List<ArticleDetail> getArticleDetailList() {
        return articleDetailList;
    }

    public void setArticleDetailList(List<ArticleDetail> articleDetailList) {
        this.articleDetailList = articleDetailList;
    }
    public int getReadPos() {
        return readPos;
    }

    /**
     * Only stores the index; rows already on screen keep their colour until they are rebound, for
     * example through notifyItemChanged on the old and new positions.
     */
    public void setReadPos(int readPos) {
        this.readPos = readPos;
    }

    @Override
    public LiveSentenceVieeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_sentence, parent,false);
        return new LiveSentenceVieeHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveSentenceVieeHolder holder, int position) {
        // Row text comes straight from the list entry at this position; the highlight decision is
        // made inside setData.
        holder.setData(articleDetailList.get(position));
    }

    @Override
    public int getItemCount() {
        return articleDetailList.size();
    }

    public class LiveSentenceVieeHolder extends RecyclerView.ViewHolder {
        TextView ls_tv_content;
        ArticleDetail articleDetail;

        public LiveSentenceVieeHolder(View itemView) {
            super(itemView);
            ls_tv_content = itemView.findViewById(R.id.ls_tv_content);
        }

        public void setData(ArticleDetail articleDetail) {
            this.articleDetail = articleDetail;
            ls_tv_content.setText(articleDetail.getSentence());
            // getBindingAdapterPosition is this row's current position in the adapter; with
            // readPos 2, only the third row gets the highlight colour, and the else branch turns
            // recycled rows back to grey.
            if (readPos == getBindingAdapterPosition()){
                ls_tv_content.setTextColor(Color.parseColor("#333AAA"));
            }else {
                ls_tv_content.setTextColor(Color.GRAY);
            }
        }
    }

}
