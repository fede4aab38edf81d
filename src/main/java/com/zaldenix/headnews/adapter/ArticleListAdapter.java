/*
 * Feeds a ListView with news article rows. Articles sit in an in-memory list that the constructors
 * and the add/replace methods fill, while category types are read once from NewsDBHelper at
 * construction. getView reuses or inflates a news_item row and fills it with text fields, a
 * thumbnail, a category label and play/video indicators chosen by the article's flag. The
 * data-changing methods never call notifyDataSetChanged, so callers must call it after changing
 * the list.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.viewholder.ViewHolder;
import com.zaldenix.headnews.dao.NewsDBHelper;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.Type;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends BaseAdapter {
    /**
     * Loaded only in the constructors, so category types added to the database later are not seen
     * by this adapter instance.
     */
    private ArrayList<Type> mTypes;
    public ArticleListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mTypes=NewsDBHelper.getInstance(mContext).getTypeList();
    }

    /**
     * The articles are copied into mDatas, so later changes to the caller's list do not change
     * what is shown.
     */
    public ArticleListAdapter(Context context, List<Article> lists) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas.addAll(lists);
        mTypes=NewsDBHelper.getInstance(mContext).getTypeList();
    }

    /**
     * This field initializer runs before either constructor body, so mDatas is already non-null
     * when the constructors call addAll.
     */
    private List<Article> mDatas = new ArrayList<Article>();
    private Context mContext;
    private LayoutInflater mInflater;

    @Override
    public int getCount() {
        int itemcount = mDatas.size() ;
        return itemcount;
    }

    /**
     * @param data
     *            最新的数据
     */
    public void addData(List<Article> data) {
        // Appends without notifying; call notifyDataSetChanged afterwards for the list to redraw.
        this.mDatas.addAll(data);
    }

    /**
     * If the argument is the list returned by getList, the clear empties it first and the adapter
     * ends up with no items.
     */
    public void replaceData(List<Article> data) {
        mDatas.clear();
        this.mDatas.addAll(data);
    }

    public void addList(List<Article> data) {
        mDatas.addAll(data);
    }

    /**
     * Returns the live backing list, so edits to it change the adapter's contents directly.
     */
    public List<Article> getList() {
        return mDatas;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * On an empty list a new blank Article is returned instead of null, so callers never need a
     * null check.
     */
    public Article getFirstItem() {
        if (mDatas.size() > 0) {
            return mDatas.get(0);
        } else {
            return new Article();
        }
    }

    /**
     * Same empty-list rule as getFirstItem: a blank Article rather than null.
     */
    public Article getLastItem() {
        if (mDatas.size() > 0) {
            return mDatas.get(mDatas.size() - 1);
        } else {
            return new Article();
        }
    }

    @Override
    public long getItemId(int position) {
        // The article's news id doubles as the row id.
        return mDatas.get(position).getNewsId();
    }
    private static final String TAG= ArticleListAdapter.class.getSimpleName();

    /**
     * Both formats are static, shared by all instances and used only from getView; they are passed
     * together to getCreatTimeInFormat.
     */
    private static final SimpleDateFormat before = new SimpleDateFormat(
            "yyyy.MM.dd");

    private static final SimpleDateFormat today = new SimpleDateFormat("HH:mm");
    @Override
    public View getView(int position, View contentView, ViewGroup arg2) {
        View view = contentView;

        // Only a missing convertView triggers inflation; recycled rows keep their previous
        // contents until overwritten below.
        if (view == null) {
            view = mInflater.inflate(R.layout.news_item, null);
        }
        final Article item = (Article) getItem(position);
        TextView titleTextView = (TextView) ViewHolder.get(view, R.id.tv_Title);
        TextView titleCnTextView = (TextView) ViewHolder.get(view, R.id.tv_Title_cn);
        TextView createTimeTextView = (TextView) ViewHolder.get(view,
                R.id.tv_createtime);
        ImageView bmpImageView = (ImageView) ViewHolder.get(view, R.id.iv_Pic);

        TextView infoView = (TextView) ViewHolder.get(view,R.id.news_info);
        TextView sourceView=(TextView)ViewHolder.get(view,R.id.news_source);
        TextView degreeView=(TextView)ViewHolder.get(view,R.id.news_degree);
        TextView readCountView=(TextView)ViewHolder.get(view,R.id.news_read_num);
        ImageView videoFlagView = (ImageView) ViewHolder.get(view, R.id.iv_video_flag);
        ImageView playImageView = (ImageView) ViewHolder.get(view, R.id.iv_Pic_play);
        TextView typeView = (TextView) ViewHolder.get(view, R.id.news_type);

        // %s accepts any value type, so the word count and difficulty are printed through their
        // string form.
        infoView.setText(String.format("单词:%s",item.getWordCount()));
        sourceView.setText(String.format("来源:%s",item.Source_ssb));
        readCountView.setText(String.format("阅读:%s",item.ReadCount_ssb));
        degreeView.setText(String.format("难度:%s",item.getHardWeight()));
        titleTextView.setText(item.Title_ssb);
        titleCnTextView.setText(item.Title_cn_ssb);
        createTimeTextView.setText(item.getCreatTimeInFormat(today, before));


        // The thumbnail URL is the small-picture path appended to the base Constant.imageUrl.
        String imgUrl = Constant.imageUrl + item.getSmallPic();

        GitHubImageLoader.Instace(mContext).setRawPic(imgUrl, bmpImageView,
                R.drawable.failed_image);
        // Reset on every bind because a recycled row may still show the flag from an earlier video
        // article; only flag 3 turns it back on.
        videoFlagView.setVisibility(View.GONE);
        // Linear scan for the first type whose category_id equals the article's category, skipping
        // null entries; when none matches, the fixed fallback label is shown.
        boolean findType=false;
        for(Type type:mTypes){
            if(type!=null&&type.category_id==item.getCategory()){
                findType=true;
                if(typeView!=null){
                    typeView.setText(type.newsName);
                }
                break;
            }
        }

        if(!findType&&typeView!=null){
            typeView.setText("爱语号");
        }


        // 处理图片播放 图片或者视频 类型
        switch (item.getFlag()) {
            case 1:
            {
                // The speak icon shows only for a non-empty audio id other than "0" and "928"; for
                // example "0" hides it and "1234" shows it.
                if (TextUtils.isEmpty(item.getAuid())
                        || "0".equals(item.getAuid())
                        || "928".equals(item.getAuid())) {
                    playImageView.setVisibility(View.GONE);
                } else {
                    playImageView.setVisibility(View.VISIBLE);
                    playImageView.setImageResource(R.drawable.icon_speak);
                }
                break;
            }
            case 2:
                playImageView.setVisibility(View.GONE);
                break;

            case 3: // 视频
                playImageView.setVisibility(View.VISIBLE);
                playImageView.setImageResource(R.drawable.icon_video);
                videoFlagView.setVisibility(View.VISIBLE);
                break;

            default:
            {
                if (TextUtils.isEmpty(item.getAuid())
                        || "0".equals(item.getAuid())
                        || "928".equals(item.getAuid())) {
                    playImageView.setVisibility(View.GONE);
                } else {
                    playImageView.setVisibility(View.VISIBLE);
                    playImageView.setImageResource(R.drawable.icon_speak);
                }
                break;
            }

        }


        return view;
    }



}
