/*
 * Feeds a list view with leaderboard rows. The adapter keeps its own copy of RankBean items, and
 * getView inflates or reuses the rank_info_item layout for each row, then fills the rank badge,
 * the avatar, the name and two stat lines. Rankings "1" to "3" get a medal image as the badge, and
 * other rankings show the ranking text. The avatar goes through GitHubImageLoader unless its URL
 * is the server's default no-avatar image; in that case a coloured tile shows one character chosen
 * by getFirstChar. setinfo builds the stat lines according to the rankType fixed in the
 * constructor, while resetList and addList change the rows and call notifyDataSetChanged so the
 * list redraws.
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
import com.zaldenix.headnews.model.RankBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RankListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The adapter's own list: getCount, getItem and getView all index into it by position, so
     * every change must go through resetList or addList, which also trigger the redraw.
     */
    private List<RankBean> rankUserList=new ArrayList<RankBean>();
    private LayoutInflater mInflater;
    /**
     * Category label that setinfo compares against fixed labels such as "口语" or "测试"; a value that
     * matches none of them leaves the two stat lines unset.
     */
    private String rankType;
    /**
     * Pattern and matcher for the Latin-letter test in getView; both are rebuilt for every row and
     * only hold the last row's result.
     */
    private java.util.regex.Pattern p;
    private Matcher m;
    /**
     * Copies the caller's items into the adapter's own list, so later edits to the passed list do
     * not show until resetList or addList is called; a null list throws here.
     */
    public RankListAdapter(Context mContext, List<RankBean> rankUserList, String rankType) {
        this.mContext = mContext;
        this.rankUserList.addAll(rankUserList);
        this.rankType=rankType;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return rankUserList.size();
    }

    @Override
    public Object getItem(int position) {
        return rankUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the bean's sort value parsed as an integer, so a non-numeric sort string
        // throws NumberFormatException.
        return Integer.valueOf(rankUserList.get(position).getSort());
    }

    /**
     * Drops every current row and shows the given ones instead, which suits reloading the board
     * from its first page.
     */
    public void resetList( List<RankBean> rankUserList) {
        this.rankUserList.clear();
        this.rankUserList.addAll(rankUserList);
        this.notifyDataSetChanged();
    }
    public void addList( List<RankBean> rankUserList) {
        // Rankings are compared only when both lists hold rows: if the first incoming ranking is
        // not above the last one shown, the whole batch is treated as already loaded and dropped.
        // Example: last shown "20" and incoming starts at "11", so it is ignored; incoming starts
        // at "21", so it is appended. Both rankings must parse as integers.
        if (rankUserList.size()>0 && this.rankUserList.size()>0){
            int lastRank=Integer.valueOf(this.rankUserList.get(this.rankUserList.size()-1).getRanking());
            int newRank=Integer.valueOf(rankUserList.get(0).getRanking());
            if (newRank<=lastRank){
                return;
            }
        }
        // An empty batch also reaches this point and only triggers a redraw.
        this.rankUserList.addAll(rankUserList);
        this.notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still carries the previous item's visibility and text, which is why every
        // branch below sets both badge views and both avatar views explicitly.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.rank_info_item, null);
        }
        final RankBean rankUser = rankUserList.get(position);
        // A missing or empty name falls back to the uid, and the value is written back into the
        // bean, so later calls see the uid as the name.
        if (rankUser.getName()==null || "".equals(rankUser.getName())){
            rankUser.setName(rankUser.getUid());
        }
        final ImageView rank_logo_image = ViewHolder.get(convertView,
                R.id.rank_logo_image);
        final TextView rank_logo_text = ViewHolder.get(convertView,
                R.id.rank_logo_text);
        final ImageView user_image = ViewHolder.get(convertView,
                R.id.user_image);
        final TextView user_image_text = ViewHolder.get(convertView,
                R.id.user_image_text);
        final TextView rank_user_name = ViewHolder.get(convertView,
                R.id.rank_user_name);
        final TextView rank_user_info = ViewHolder.get(convertView,
                R.id.rank_user_info);
        final TextView rank_user_words = ViewHolder.get(convertView,
                R.id.rank_user_words);
        // Character for the avatar tile, computed once per row and shown only when the default
        // avatar URL is detected.
        String first=getFirstChar(rankUser.getName());
        // The ranking is matched as text, so a value such as "01" falls to the default branch.
        switch (rankUser.getRanking()) {
            // Rank 1 shows the gold medal image and hides the text badge.
            case "1":
                rank_logo_text.setVisibility(View.INVISIBLE);
                rank_logo_image.setVisibility(View.VISIBLE);
                rank_logo_image.setImageResource(R.drawable.rank_gold);
                // The default no-avatar URL means the user has no picture, so the image view is
                // hidden and a coloured tile with the first character is shown instead.
                if (rankUser.getImgSrc().equals("http://static1."+Constant.ZALDENIX_CN+"uc_server/images/noavatar_middle.jpg")) {
                    user_image.setVisibility(View.INVISIBLE);
                    user_image_text.setVisibility(View.VISIBLE);
                    p = Pattern.compile("[a-zA-Z]");
                    m = p.matcher(first);
                    // Latin letters get the blue tile, and digits, CJK characters or anything else
                    // get the green one. Example: "Tom" gives "T" on blue; "3abc" gives "3" on
                    // green.
                    if (m.matches()) {
                        user_image_text.setBackgroundResource(R.drawable.rank_blue);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    } else {
                        user_image_text.setBackgroundResource(R.drawable.rank_green);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    }
                } else {
                    user_image.setVisibility(View.VISIBLE);
                    user_image_text.setVisibility(View.INVISIBLE);
                    // Hands the URL, the target view and the noavatar_small drawable to the shared
                    // image loader.
                    GitHubImageLoader.Instace(mContext)
                            .setRawPic(rankUser.getImgSrc(),
                                    user_image, com.zaldenix.lib.R.drawable.noavatar_small);
                    rank_user_name.setText(rankUser.getName());
                    setinfo(rank_user_info, rank_user_words, rankUser);
                }
                break;
            // Same layout as rank 1, with the silvery medal.
            case "2":
                rank_logo_text.setVisibility(View.INVISIBLE);
                rank_logo_image.setVisibility(View.VISIBLE);
                rank_logo_image.setImageResource(R.drawable.rank_silvery);
                if (rankUser.getImgSrc().equals("http://static1."+Constant.ZALDENIX_CN+"uc_server/images/noavatar_middle.jpg")) {
                    user_image.setVisibility(View.INVISIBLE);
                    user_image_text.setVisibility(View.VISIBLE);
                    p = Pattern.compile("[a-zA-Z]");
                    m = p.matcher(first);

                    if (m.matches()) {
                        user_image_text.setBackgroundResource(R.drawable.rank_blue);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    } else {
                        user_image_text.setBackgroundResource(R.drawable.rank_green);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    }
                } else {
                    user_image.setVisibility(View.VISIBLE);
                    user_image_text.setVisibility(View.INVISIBLE);
                    GitHubImageLoader.Instace(mContext)
                            .setRawPic(rankUser.getImgSrc(),
                                    user_image, com.zaldenix.lib.R.drawable.noavatar_small);
                    rank_user_name.setText(rankUser.getName());
                    setinfo(rank_user_info, rank_user_words, rankUser);
                }
                break;
            // Same layout again, with the copper medal.
            case "3":
                rank_logo_text.setVisibility(View.INVISIBLE);
                rank_logo_image.setVisibility(View.VISIBLE);
                rank_logo_image.setImageResource(R.drawable.rank_copper);
                if (rankUser.getImgSrc().equals("http://static1."+Constant.ZALDENIX_CN+"uc_server/images/noavatar_middle.jpg")) {
                    user_image.setVisibility(View.INVISIBLE);
                    user_image_text.setVisibility(View.VISIBLE);
                    p = Pattern.compile("[a-zA-Z]");
                    m = p.matcher(first);
                    if (m.matches()) {
                        user_image_text.setBackgroundResource(R.drawable.rank_blue);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    } else {
                        user_image_text.setBackgroundResource(R.drawable.rank_green);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    }
                } else {
                    user_image_text.setVisibility(View.INVISIBLE);
                    user_image.setVisibility(View.VISIBLE);
                    GitHubImageLoader.Instace(mContext)
                            .setRawPic(rankUser.getImgSrc(),
                                    user_image, com.zaldenix.lib.R.drawable.noavatar_small);
                    rank_user_name.setText(rankUser.getName());
                    setinfo(rank_user_info, rank_user_words, rankUser);
                }
                break;
            // Ranks 4 and 5 show the number as single-line text in place of a medal; unlike the
            // default branch, they leave the view's selected and focus state untouched.
            case "4":
            case "5":
                rank_logo_image.setVisibility(View.INVISIBLE);
                rank_logo_text.setVisibility(View.VISIBLE);
                rank_logo_text.setText(rankUser.getRanking());
                rank_logo_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                rank_logo_text.setSingleLine(true);
                if (rankUser.getImgSrc().equals("http://static1."+Constant.ZALDENIX_CN+"uc_server/images/noavatar_middle.jpg")) {
                    user_image.setVisibility(View.INVISIBLE);
                    user_image_text.setVisibility(View.VISIBLE);
                    p = Pattern.compile("[a-zA-Z]");
                    m = p.matcher(first);
                    if (m.matches()) {
                        user_image_text.setBackgroundResource(R.drawable.rank_blue);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    } else {
                        user_image_text.setBackgroundResource(R.drawable.rank_green);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    }
                } else {
                    user_image_text.setVisibility(View.INVISIBLE);
                    user_image.setVisibility(View.VISIBLE);
                    GitHubImageLoader.Instace(mContext)
                            .setRawPic(rankUser.getImgSrc(),
                                    user_image, com.zaldenix.lib.R.drawable.noavatar_small);
                    rank_user_name.setText(rankUser.getName());
                    setinfo(rank_user_info, rank_user_words, rankUser);
                }
                break;
            default:
                rank_logo_image.setVisibility(View.INVISIBLE);
                rank_logo_text.setVisibility(View.VISIBLE);
                rank_logo_text.setText(rankUser.getRanking());
                rank_logo_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                rank_logo_text.setSingleLine(true);
                // Selecting the text view and making it focusable lets the marquee ellipsis scroll
                // ranking numbers that are too long to fit.
                rank_logo_text.setSelected(true);
                rank_logo_text.setFocusable(true);
                rank_logo_text.setFocusableInTouchMode(true);
                if (rankUser.getImgSrc().equals("http://static1."+Constant.ZALDENIX_CN+"uc_server/images/noavatar_middle.jpg")) {
                    user_image.setVisibility(View.INVISIBLE);
                    user_image_text.setVisibility(View.VISIBLE);
                    p = Pattern.compile("[a-zA-Z]");
                    m = p.matcher(first);
                    if (m.matches()) {
                        user_image_text.setBackgroundResource(R.drawable.rank_blue);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    } else {
                        user_image_text.setBackgroundResource(R.drawable.rank_green);
                        user_image_text.setText(first);
                        rank_user_name.setText(rankUser.getName());
                        setinfo(rank_user_info, rank_user_words, rankUser);
                    }
                } else {
                    user_image_text.setVisibility(View.INVISIBLE);
                    user_image.setVisibility(View.VISIBLE);
                    GitHubImageLoader.Instace(mContext)
                            .setRawPic(rankUser.getImgSrc(),
                                    user_image, com.zaldenix.lib.R.drawable.noavatar_small);
                    rank_user_name.setText(rankUser.getName());
                    setinfo(rank_user_info, rank_user_words, rankUser);
                }
                break;
        }
        return convertView;
    }

    /**
     * Scans the name from left to right and returns the first character that is an ASCII digit, a
     * Latin letter or a CJK ideograph in U+4E00–U+9FA5, skipping symbols and other scripts. If no
     * character qualifies, the result is "A". Example: "_李明" gives "李"; "!!" gives "A".
     */
    private String getFirstChar(String s){
        String name="A";
        for(int i=0;i<s.length();i++){
            char charAt = s.charAt(i);
            String index=String.valueOf(charAt);
            // Each test runs on a one-character string, so "[0-9]*" works as a single-digit check;
            // all three patterns are compiled again for every character scanned.
            Pattern pattern=Pattern.compile("[0-9]*");
            Matcher isNum=pattern.matcher(index);
            if(isNum.matches()){
                name=index;
                break;
            }else{
                pattern=Pattern.compile("[a-zA-Z]");
                isNum=pattern.matcher(index);
                if(isNum.matches()){
                    name=index;
                    break;
                }else{
                    pattern=Pattern.compile("[\u4E00-\u9FA5]");
                    isNum=pattern.matcher(index);
                    if(isNum.matches()){
                        name=index;
                        break;
                    }
                }
            }
        }
        return name;
    }

    /**
     * Fills the two stat lines from the bean according to rankType. The numeric fields arrive as
     * strings and are parsed here, so a non-numeric value throws NumberFormatException.
     */
    private void setinfo(TextView rank_user_info, TextView rank_user_words, RankBean rankUser) {
        switch (rankType) {
            case "口语":
                // The average is scores divided by count, formatted to two decimals; a count of
                // "0" shows 0.00 in place of the infinite quotient. Example: scores 45 and count
                // 10 give "4.50".
                rank_user_info.setText("总分:" + rankUser.getScores()
                        + "\n" + "平均分:"
                        + new DecimalFormat("0.00").format(rankUser.getCount().equals("0") ? 0.0
                        : (Double.valueOf(rankUser.getScores()) / Double
                        .valueOf(rankUser.getCount()))));
                rank_user_words.setText("句子数:" + rankUser.getCount());
                break;
            case "测试":
                // The correct rate is the plain fraction right/total, not a percentage: 8 right
                // out of 10 shows "0.80", and zero tests shows "0.00".
                rank_user_info.setText("正确数:"
                        + rankUser.getTotalRight() + "\n" + "正确率:"
                        + new DecimalFormat("0.00").format(Double.valueOf(rankUser.getTotalTest()) == 0 ? 0.0
                        : Double
                        .valueOf(rankUser.getTotalRight())
                        / Double.valueOf(rankUser.getTotalTest())));
                rank_user_words.setText("总题数:"
                        + rankUser.getTotalTest());
                break;
            case "阅读":
                // Reading rows show the counts and WPM as received, with no parsing or formatting.
                rank_user_info.setText("文章数:"+ rankUser.getCnt() + "\n" + "WPM:"+rankUser.getWpm());
                rank_user_words.setText("单词数:"
                        + rankUser.getWords());
                break;
            case "学习":
                // Essay and word counts are shown as received; only the time line is formatted,
                // e.g. a total time of 5400 gives "1.50小时".
                rank_user_info.setText("文章数:" + rankUser.getTotalEssay()
                        + "\n" + "单词数:" + rankUser.getTotalWord());
                // total time is in seconds, shown in hours
                rank_user_words.setText(new DecimalFormat("0.00").format(Double.valueOf(rankUser
                        .getTotalTime()) / 3600.0) + "小时");
                break;
            case "听力":
                rank_user_info.setText("文章数:" + rankUser.getTotalEssay()
                        + "\n" + "单词数:" + rankUser.getTotalWord());
                // Integer division truncates to whole minutes, so 150 becomes "2分钟"; the time must
                // parse as an int.
                rank_user_words.setText((Integer.valueOf(rankUser
                        .getTotalTime()) / 60 + "") + "分钟");
                break;
            // An unknown rankType leaves both text views as they were.
            default:
                break;
        }

    }
}
