/*
 * Feeds the search results list. Each row inflates news_item or reuses a recycled one, then fills
 * the title, title_cn, time, source, read count and picture from the Article at that position. The
 * adapter reads mDatas live, so replaceData and the screen share one list.
 */
package com.zaldenix.headnews.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.viewholder.ViewHolder;
import com.zaldenix.headnews.model.Article;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Rows of the news search results. It shows the list it is given (the screen's own list), and
 * replaceData refills that same list.
 */
public class SearchAdapter extends BaseAdapter {

    /**
     * Static, so every adapter shares these two formats: HH:mm for a time of day and yyyy.MM.dd
     * for a full date. Both are handed to getCreatTimeInFormat for each row.
     */
    private static final SimpleDateFormat before = new SimpleDateFormat("yyyy.MM.dd");
    private static final SimpleDateFormat today = new SimpleDateFormat("HH:mm");

    private Context mContext;
    private List<Article> mDatas;

    public SearchAdapter(Context context, List<Article> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void replaceData(List<Article> datas) {
        // Skipping the same list matters: clearing it first would empty the source too, so addAll
        // would add nothing. The adapter is not notified here, so a redraw must be requested
        // afterwards.
        if (datas != mDatas) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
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
        // The position serves as the id, so an id does not stay with the same article across
        // replaceData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row keeps its inflated layout, so only new rows are inflated. They are
        // inflated with attach false so the list can place them itself.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false);
        }
        Article item = mDatas.get(position);
        TextView title = ViewHolder.get(view, R.id.tv_Title);
        TextView titleCn = ViewHolder.get(view, R.id.tv_Title_cn);
        TextView createTime = ViewHolder.get(view, R.id.tv_createtime);
        TextView source = ViewHolder.get(view, R.id.news_source);
        TextView readCount = ViewHolder.get(view, R.id.news_read_num);
        ImageView pic = ViewHolder.get(view, R.id.iv_Pic);

        // Title_ssb and Title_cn_ssb, when set, take the place of the plain titles.
        title.setText(item.Title_ssb != null ? item.Title_ssb : item.getTitle());
        titleCn.setText(item.Title_cn_ssb != null ? item.Title_cn_ssb : item.getTitle_cn());
        createTime.setText(item.getCreatTimeInFormat(today, before));
        // A null source shows as the bare label rather than the word null.
        source.setText(String.format("来源:%s", item.getSource() == null ? "" : item.getSource()));
        readCount.setText(String.format("阅读:%s", item.getReadCount()));
        // Search results carry the full picture URL.
        GitHubImageLoader.Instace(mContext).setRawPic(item.getPic(), pic, R.drawable.failed_image);
        return view;
    }
}
