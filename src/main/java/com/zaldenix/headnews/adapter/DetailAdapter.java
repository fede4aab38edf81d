/*
 * Binds an article's sentences to rows that show the English text as a selectable TextPage, an
 * optional Chinese translation and an optional picture. Callers set the data with setData first,
 * because getItemCount returns 0 while mList is null. Display mode, font size, the highlighted row
 * and the hide flag are adapter-wide fields. Each setter triggers a full rebind through
 * notifyDataSetChanged, and onBindViewHolder applies all of these fields to every row.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.widget.subtitle.TextPage;
import com.zaldenix.core.widget.subtitle.TextPageSelectTextCallBack;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.ArticleDetail;
import com.zaldenix.headnews.util.GlideUtil;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.MyViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Starts at 0, so the first sentence is highlighted until setLightPosition is called.
     */
    private int lightPosition=0;
    private boolean isHide = false;

    private List<ArticleDetail> mList;
    private static final String TAG = "DetailAdapter";
    private Article article;
    /**
     * Starts as MODE_ENG, which shows English only.
     */
    private int mode;// 当前显示模式

    public static final int MODE_ENG=1;
    public static final int MODE_CHNENG=2;

    private float fontsize;
    private static final float INIT_FONT_SIZE = 16f;

    private TextPageSelectTextCallBack mSelectTextCallBack;

    public DetailAdapter(Context context,TextPageSelectTextCallBack selectTextCallBack) {


        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mSelectTextCallBack = selectTextCallBack;
        mode = 1;

        // The stored level is 0 to 3, so the size is 16, 20, 24 or 28 sp; for example, level 2
        // gives 2*4+16 = 24.
        fontsize = ConfigManager.Instance().loadInt("fontSizeLevel")*4+INIT_FONT_SIZE;

    }

    public void setData(List<ArticleDetail> datas, Article article){
        mList = datas;
        ArticleDetail detail = new ArticleDetail();
        // Appends an empty ArticleDetail to the caller's own list, so the list shown and the list
        // passed in both grow by one trailing row.
        mList.add(detail);
        this.article = article;

    }
    public void setHide(boolean isHide){
        this.isHide = isHide;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.details_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
        ArticleDetail articleDetail = mList.get(i);
        viewHolder.tp_Sentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        viewHolder.tv_Sentence_cn.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize);
        // Only the two known modes set visibility; another value leaves the views as the recycled
        // row had them.
        switch (mode){
            case MODE_ENG:// 英文模式
                viewHolder.tp_Sentence.setVisibility(View.VISIBLE);
                viewHolder.tv_Sentence_cn.setVisibility(View.GONE);
                break;
            case MODE_CHNENG:// 中英对照
                viewHolder.tp_Sentence.setVisibility(View.VISIBLE);
                viewHolder.tv_Sentence_cn.setVisibility(View.VISIBLE);
                break;
        }
        viewHolder.tp_Sentence.setText(articleDetail.getSentence());
        viewHolder.tp_Sentence.setTextpageSelectTextCallBack(mSelectTextCallBack);
        viewHolder.tv_Sentence_cn.setText(articleDetail.getSentence_cn());
        if (articleDetail.hasNoPicture()) {
            // 没有图片则隐藏图片
            viewHolder.iv_sentence_pic.setVisibility(View.GONE);
        } else {// 有图片
            viewHolder.iv_sentence_pic.setVisibility(View.VISIBLE);
            String url = Constant.imageUrl + articleDetail.getImgPath();
            // 文章图片带目录时，加上该目录
            if (!(null == article) && !TextUtils.isEmpty(article.getPic()) && article.getPic().lastIndexOf("/") > 0) {
                String fileName = article.getPic().substring(0, article.getPic().lastIndexOf("/") + 1);
                url = Constant.imageUrl + fileName + articleDetail.getImgPath();
            }
            GlideUtil.setFreshImage(url, context,R.drawable.failed_image,viewHolder.iv_sentence_pic);
        }


        // Both colors are set on every bind, because recycled rows would otherwise keep a
        // highlight color from another position.
        if (lightPosition == i){
            viewHolder.tp_Sentence.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.tv_Sentence_cn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            viewHolder.tp_Sentence.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.tv_Sentence_cn.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Hides only the inner ll_item layout. The row itself stays in the list, so the item count
        // does not change.
        if (isHide){
            viewHolder.ll_item.setVisibility(View.GONE);
        }else {
            viewHolder.ll_item.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        if (null != mList) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getShowMode() {
        return mode;
    }
    public void setShowMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Steps through the levels 0→1→2→3→0 and saves the new level. For example, at level 3, (3+1)%4
     * = 0 gives 16 sp. The size is computed with the same formula as the constructor, so a restart
     * shows the same size.
     */
    public void changeFontSize() {
        //循环在 0，+1，+2，+3  之间变化
        int level =  ConfigManager.Instance().loadInt("fontSizeLevel");
        level++;
        level = level % 4;
        ConfigManager.Instance().putInt("fontSizeLevel", level);
        float size = INIT_FONT_SIZE + 4*level;
        fontsize = size;

        notifyDataSetChanged();

    }

    // 高亮显示
    public void setLightPosition(int position){
        lightPosition = position;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_sentence_pic;
        TextPage tp_Sentence;
        TextView tv_Sentence_cn;
        LinearLayout ll_item;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_sentence_pic = itemView.findViewById(R.id.iv_sentence_pic);
            tp_Sentence = itemView.findViewById(R.id.tp_Sentence);
            tv_Sentence_cn = itemView.findViewById(R.id.tv_Sentence_cn);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }

}
