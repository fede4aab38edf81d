/*
 * Backs a ListView of news rows that mixes Article entries and NativeResponse ads in one list of
 * Object, all drawn with the same news_item layout. Entries arrive through the constructors,
 * addData, addList or replaceData, none of which notify the view, so callers must call
 * notifyDataSetChanged afterwards. getView chooses a branch by runtime type. Articles fill a
 * title, translated title, formatted time, a stats line and a picture loaded by GitHubImageLoader.
 * Ads show their title and an image fetched asynchronously, with the article-only fields hidden.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.zaldenix.headnews.model.Article;
import com.youdao.sdk.nativeads.ImageService;
import com.youdao.sdk.nativeads.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewArticleListAdapter extends BaseAdapter {
    private static final String TAG = "ArticleListAdapter";
    /**
     * May hold both Article and NativeResponse entries; an entry of any other type is counted by
     * getCount but leaves its recycled row unchanged in getView.
     */
    private List<Object> mDatas = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Both formats are handed to Article.getCreatTimeInFormat: a full date as yyyy.MM.dd here and
     * the time of day as HH:mm below.
     */
    private static final SimpleDateFormat before = new SimpleDateFormat("yyyy.MM.dd");
    private static final SimpleDateFormat today = new SimpleDateFormat("HH:mm");

    public NewArticleListAdapter(Context context) {
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen here.
     */
    public NewArticleListAdapter(Context context, List<Object> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas.clear();
        this.mDatas.addAll(list);
        Log.e("mdatasize:", "" + mDatas.size());
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * Appends without notifying the view, with the same effect as addList.
     */
    public void addData(List<Object> list) {
        this.mDatas.addAll(list);
    }

    /**
     * Clears and refills the internal list in place, so the reference returned by getList stays
     * valid.
     */
    public void replaceData(List<Object> list) {
        this.mDatas.clear();
        this.mDatas.addAll(list);
    }

    public void addList(List<Object> mDatas) {
        this.mDatas.addAll(mDatas);
    }

    public List<Object> getList() {
        return mDatas;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * On an empty list this returns a new Article that is never added to the list, so callers get
     * an object rather than null.
     */
    public Object getFirstItem() {
        if (mDatas.size() > 0)
            return mDatas.get(0);
        else
            return new Article();
    }

    /**
     * Same empty-list rule as getFirstItem, applied to the last entry.
     */
    public Object getLastItem() {
        if (mDatas.size() > 0)
            return mDatas.get(mDatas.size() - 1);
        else
            return new Article();
    }

    /**
     * Ids are plain positions, so an item's id changes when entries are inserted before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows may come from either branch, which is why the article branch sets the
        // three fields back to VISIBLE after the ad branch has hidden them.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.news_item, null);
        }
        final Object obj = mDatas.get(position);
        if (obj instanceof Article) {
            final Article article = (Article) obj;
            TextView tv_Title = ViewHolder.get(convertView, R.id.tv_Title);
            TextView tv_Title_cn = ViewHolder.get(convertView, R.id.tv_Title_cn);
            TextView tv_createtime = ViewHolder.get(convertView, R.id.tv_createtime);
            ImageView iv_Pic = ViewHolder.get(convertView, R.id.iv_Pic);
            TextView etAuthor = ViewHolder.get(convertView, R.id.news_info);
            tv_Title_cn.setVisibility(View.VISIBLE);
            tv_createtime.setVisibility(View.VISIBLE);
            etAuthor.setVisibility(View.VISIBLE);
            tv_Title.setText(article.Title_ssb);
            tv_Title_cn.setText(article.Title_cn_ssb);
            tv_createtime.setText(article.getCreatTimeInFormat(today, before));
            StringBuilder author = new StringBuilder();
            author.append("单词:")
                    .append(article.getWordCount())
                    .append(" | 难度:")
                    .append(article.getHardWeight())
                    .append(" | 阅读:")
                    .append(article.ReadCount_ssb)
                    .append(" | 来源:")
                    .append(article.Source_ssb);
            etAuthor.setText(author);
            // The image URL is the configured base URL followed by the article's small picture
            // path.
            String url = Constant.imageUrl + article.getSmallPic();
            GitHubImageLoader.Instace(mContext).setRawPic(url, iv_Pic, R.drawable.failed_image);
            // Tagging the ImageView with the bound item lets the ad branch's async callback tell
            // whether the row was rebound.
            iv_Pic.setTag(R.id.iv_Pic, article);
        } else if (obj instanceof NativeResponse) {
            NativeResponse responseNew = (NativeResponse) obj;
            // Reports the ad as shown, using the whole row view.
            responseNew.recordImpression(convertView);
            TextView tv_Title = ViewHolder.get(convertView, R.id.tv_Title);
            TextView tv_Title_cn = ViewHolder.get(convertView, R.id.tv_Title_cn);
            TextView tv_createtime = ViewHolder.get(convertView, R.id.tv_createtime);
            final ImageView iv_Pic = ViewHolder.get(convertView, R.id.iv_Pic);
            TextView etAuthor = ViewHolder.get(convertView, R.id.news_info);

            tv_Title.setText(responseNew.getTitle());
            tv_Title_cn.setVisibility(View.INVISIBLE);
            tv_createtime.setVisibility(View.INVISIBLE);
            iv_Pic.setTag(R.id.iv_Pic, responseNew);
            etAuthor.setText("推广");
            // The icon URL is preferred, and the main image is used only when the icon URL is null
            // or empty.
            final String imageUrl;
            if (TextUtils.isEmpty(responseNew.getIconImageUrl())) {
                imageUrl = responseNew.getMainImageUrl();
            } else {
                imageUrl = responseNew.getIconImageUrl();
            }
            final List<String> list = new ArrayList<>();
            // If the fallback URL is also null, the request list stays empty and onSuccess returns
            // early.
            if (imageUrl != null) {
                list.add(imageUrl);
            }
            ImageService.get(mContext, list, new ImageService.ImageServiceListener() {

                @Override
                public void onSuccess(Map<String, Bitmap> bitmaps) {
                    if (imageUrl == null) return;
                    Bitmap bitmap = bitmaps.get(imageUrl);
                    if (bitmap == null) return;
                    // If the row was rebound to another item while the image loaded, its tag
                    // points elsewhere and the bitmap is dropped, so an ad image never lands on a
                    // different row.
                    if (iv_Pic.getTag(R.id.iv_Pic) != responseNew) return;
                    iv_Pic.setImageDrawable(new BitmapDrawable(bitmap));
                    // A second impression is recorded on the image view once its picture is
                    // actually shown.
                    responseNew.recordImpression(iv_Pic);
                }

                @Override
                public void onFail() {
                    Log.e("aaaaaaaaaaa", "sssssssssssss");
                }
            });
            Log.e("item", "有道广告");
        }
        return convertView;
    }
}
