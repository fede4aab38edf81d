/*
 * Binds a ranking list of readers to RecyclerView rows and opens an audio-reading screen when a
 * row is tapped. onBindViewHolder picks the rank badge from the ranking number: a gold, silver or
 * copper image for ranks 1 to 3, and scrolling number text for any other rank. It then shows
 * either the remote avatar or, when the avatar URL equals the site's default no-avatar image, a
 * coloured badge holding the first usable character that getFirstChar finds in the name. setinfo
 * fills the score and sentence-count texts in every branch. The click handler reads newsId and
 * detailList at tap time, so setNewsId and setDetailList should be called before users tap rows.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.ReadAudioActivity;
import com.zaldenix.headnews.model.ArticleDetail;
import com.zaldenix.headnews.model.ReadRankInfo;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 排行榜适配器
 */
public class ReadRankAdapter extends RecyclerView.Adapter<ReadRankAdapter.MyViewHolder> {
    /**
     * Backing data; the constructor replaces it with the caller's list reference, so changes the
     * caller makes to that list show up in binding and getItemCount once the adapter is notified.
     */
    private List<ReadRankInfo.DataBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Scratch regex state shared by onBindViewHolder and getFirstChar; every use compiles a fresh
     * pattern before matching, so nothing carries over between calls.
     */
    private Pattern pattern;
    private Matcher matcher;
    /**
     * Article id forwarded to ReadAudioActivity on click; it stays null until setNewsId is called.
     */
    private String newsId;
    /**
     * Sent as a Serializable extra on click; the initial empty ArrayList is what gets sent if
     * setDetailList is never called.
     */
    private List<ArticleDetail> detailList = new ArrayList<>();

    public ReadRankAdapter(Context context, List<ReadRankInfo.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setDetailList(List<ArticleDetail> list) {
        this.detailList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rank_info_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final ReadRankInfo.DataBean ru = list.get(i);
        // A null or empty name is replaced on the bean itself with the uid, so the row text, the
        // badge and the userName extra all use it; uid 1024 gives name "1024" and badge "1".
        if (ru.getName() == null || "".equals(ru.getName())) {
            ru.setName("" + ru.getUid());
        }
        String firstChar = getFirstChar(ru.getName());
        // The switch uses the ranking as a string: 1, 2 and 3 get medal images, and any other
        // value, such as 4, falls to default.
        switch ("" + ru.getRanking()) {
            case "1":
                // Both rank views are set on every bind because holders are recycled and may still
                // show the other view from an earlier row.
                myViewHolder.rankLogoText.setVisibility(View.INVISIBLE);
                myViewHolder.rankLogoImage.setVisibility(View.VISIBLE);
                myViewHolder.rankLogoImage.setImageResource(R.drawable.rank_gold);
                // An avatar URL equal to the default no-avatar image means the user has no
                // picture, so a text badge is shown instead of loading an image.
                if (ru.getImgSrc().equals("http://static1." + Constant.ZALDENIX_CN + "uc_server/images/noavatar_middle.jpg")) {
                    myViewHolder.userImage.setVisibility(View.INVISIBLE);
                    myViewHolder.userImageText.setVisibility(View.VISIBLE);
                    pattern = Pattern.compile("[a-zA-Z]");
                    matcher = pattern.matcher(firstChar);
                    // Latin first letters get a blue badge and everything else gets green: "bob"
                    // shows a blue "b", "张三" a green "张", "7x" a green "7", and the fallback "A"
                    // is blue.
                    if (matcher.matches()) {
                        myViewHolder.userImageText.setBackgroundResource(R.drawable.rank_blue);
                        myViewHolder.userImageText.setText(firstChar);
                        myViewHolder.userName.setText(ru.getName());
                        setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                    } else {
                        myViewHolder.userImageText.setBackgroundResource(R.drawable.rank_green);
                        myViewHolder.userImageText.setText(firstChar);
                        myViewHolder.userName.setText(ru.getName());
                        setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                    }

                } else {
                    myViewHolder.userImage.setVisibility(View.VISIBLE);
                    myViewHolder.userImageText.setVisibility(View.INVISIBLE);
                    // Real-avatar path: the image view is shown, the badge is hidden, and the URL
                    // goes to the shared loader with the library module's noavatar_small drawable.
                    GitHubImageLoader.Instace(mContext).setRawPic(ru.getImgSrc(),
                            myViewHolder.userImage, com.zaldenix.lib.R.drawable.noavatar_small);
                    myViewHolder.userName.setText(ru.getName());
                    setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                }
                break;
            case "2":
                // Same steps as rank 1 but with the silver medal; the avatar branches follow rank
                // 1's rules.
                myViewHolder.rankLogoText.setVisibility(View.INVISIBLE);
                myViewHolder.rankLogoImage.setVisibility(View.VISIBLE);
                myViewHolder.rankLogoImage.setImageResource(R.drawable.rank_silvery);
                if (ru.getImgSrc().equals("http://static1." + Constant.ZALDENIX_CN + "uc_server/images/noavatar_middle.jpg")) {
                    myViewHolder.userImage.setVisibility(View.INVISIBLE);
                    myViewHolder.userImageText.setVisibility(View.VISIBLE);
                    pattern = Pattern.compile("[a-zA-Z]");
                    matcher = pattern.matcher(firstChar);
                    if (matcher.matches()) {
                        myViewHolder.userImageText.setBackgroundResource(R.drawable.rank_blue);
                        myViewHolder.userImageText.setText(firstChar);
                        myViewHolder.userName.setText(ru.getName());
                        setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                    } else {
                        myViewHolder.userImageText.setBackgroundResource(R.drawable.rank_green);
                        myViewHolder.userImageText.setText(firstChar);
                        myViewHolder.userName.setText(ru.getName());
                        setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                    }

                } else {
                    myViewHolder.userImage.setVisibility(View.VISIBLE);
                    myViewHolder.userImageText.setVisibility(View.INVISIBLE);
                    GitHubImageLoader.Instace(mContext).setRawPic(ru.getImgSrc(), myViewHolder.userImage, com.zaldenix.lib.R.drawable.noavatar_small);
                    myViewHolder.userName.setText(ru.getName());
                    setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                }
                break;
            case "3":
                // Copper medal for rank 3; the avatar handling matches ranks 1 and 2.
                myViewHolder.rankLogoText.setVisibility(View.INVISIBLE);
                myViewHolder.rankLogoImage.setVisibility(View.VISIBLE);
                myViewHolder.rankLogoImage.setImageResource(R.drawable.rank_copper);
                if (ru.getImgSrc().equals("http://static1." + Constant.ZALDENIX_CN + "uc_server/images/noavatar_middle.jpg")) {
                    myViewHolder.userImage.setVisibility(View.INVISIBLE);
                    myViewHolder.userImageText.setVisibility(View.VISIBLE);
                    pattern = Pattern.compile("[a-zA-Z]");
                    matcher = pattern.matcher(firstChar);
                    if (matcher.matches()) {
                        myViewHolder.userImageText.setBackgroundResource(R.drawable.rank_blue);
                        myViewHolder.userImageText.setText(firstChar);
                        myViewHolder.userName.setText(ru.getName());
                        setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                    } else {
                        myViewHolder.userImageText.setBackgroundResource(R.drawable.rank_green);
                        myViewHolder.userImageText.setText(firstChar);
                        myViewHolder.userName.setText(ru.getName());
                        setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                    }
                } else {
                    myViewHolder.userImageText.setVisibility(View.INVISIBLE);
                    myViewHolder.userImage.setVisibility(View.VISIBLE);
                    GitHubImageLoader.Instace(mContext).setRawPic(ru.getImgSrc(), myViewHolder.userImage, com.zaldenix.lib.R.drawable.noavatar_small);
                    myViewHolder.userName.setText(ru.getName());
                    setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                }
                break;
            // Ranks outside 1 to 3, including 0 or negative values, show the raw number as text.
            default:
                myViewHolder.rankLogoImage.setVisibility(View.INVISIBLE);
                myViewHolder.rankLogoText.setVisibility(View.VISIBLE);
                myViewHolder.rankLogoText.setText("" + ru.getRanking());
                //设置跑马灯效果
                myViewHolder.rankLogoText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                myViewHolder.rankLogoText.setSingleLine(true);
                // Marquee scrolling only runs while the TextView is single-line and selected or
                // focused, so these calls are what start the scrolling.
                myViewHolder.rankLogoText.setSelected(true);
                myViewHolder.rankLogoText.setFocusable(true);
                myViewHolder.rankLogoText.setFocusableInTouchMode(true);

                // Same avatar rules as the medal ranks.
                if (ru.getImgSrc().equals("http://static1." + Constant.ZALDENIX_CN + "uc_server/images/noavatar_middle.jpg")) {
                    myViewHolder.userImage.setVisibility(View.INVISIBLE);
                    myViewHolder.userImageText.setVisibility(View.VISIBLE);
                    pattern = Pattern.compile("[a-zA-Z]");
                    matcher = pattern.matcher(firstChar);
                    if (matcher.matches()) {
                        myViewHolder.userImageText.setBackgroundResource(R.drawable.rank_blue);
                        myViewHolder.userImageText.setText(firstChar);
                        myViewHolder.userName.setText(ru.getName());
                        setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                    } else {
                        myViewHolder.userImageText.setBackgroundResource(R.drawable.rank_green);
                        myViewHolder.userImageText.setText(firstChar);
                        myViewHolder.userName.setText(ru.getName());
                        setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                    }
                } else {
                    myViewHolder.userImageText.setVisibility(View.INVISIBLE);
                    myViewHolder.userImage.setVisibility(View.VISIBLE);
                    GitHubImageLoader.Instace(mContext).setRawPic(ru.getImgSrc(), myViewHolder.userImage, com.zaldenix.lib.R.drawable.noavatar_small);
                    myViewHolder.userName.setText(ru.getName());
                    setinfo(myViewHolder.userInfo, myViewHolder.userWords, ru);
                }
                break;
        }

        // A new listener is set on each bind so a recycled row opens the bean it now shows; ru is
        // captured, while newsId and detailList are read from the fields when the tap happens.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReadAudioActivity.class);
                intent.putExtra("newsId", newsId);
                intent.putExtra("list", (Serializable) detailList);
                // The uid is sent as a string, so 42 becomes "42".
                intent.putExtra("uid", "" + ru.getUid());
                intent.putExtra("userName", ru.getName());
                intent.putExtra("userPic", ru.getImgSrc());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's seven views once per inflated layout so that each bind only sets content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView rankLogoImage;
        private TextView rankLogoText;
        private ImageView userImage;
        private TextView userImageText;
        private TextView userName;
        private TextView userInfo;
        private TextView userWords;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rankLogoImage = (ImageView) itemView.findViewById(R.id.rank_logo_image);
            rankLogoText = (TextView) itemView.findViewById(R.id.rank_logo_text);
            userImage = (ImageView) itemView.findViewById(R.id.user_image);
            userImageText = (TextView) itemView.findViewById(R.id.user_image_text);
            userName = (TextView) itemView.findViewById(R.id.rank_user_name);
            userInfo = (TextView) itemView.findViewById(R.id.rank_user_info);
            userWords = (TextView) itemView.findViewById(R.id.rank_user_words);
        }
    }

    /**
     * Scans left to right and returns the first character that is a digit, a Latin letter or a CJK
     * ideograph in U+4E00 to U+9FA5, skipping spaces and punctuation; "  _Tom" returns "T". The
     * caller has already replaced a null name, so text is non-null here.
     */
    private String getFirstChar(String text) {
        for (int i = 0; i < text.length(); i++) {
            String t = text.substring(i, i + 1);
            // t is a single character, so "[0-9]*" matches exactly one digit here and never an
            // empty string.
            pattern = Pattern.compile("[0-9]*");
            matcher = pattern.matcher(t);
            if (matcher.matches()) {
                return t;
            }
            pattern = Pattern.compile("[a-zA-Z]");
            matcher = pattern.matcher(t);
            if (matcher.matches()) {
                return t;
            }
            pattern = Pattern.compile("[\u4e00-\u9fa5]");
            matcher = pattern.matcher(t);
            if (matcher.matches()) {
                return t;
            }
        }
        // Fallback when no character qualifies, such as "!!!"; the caller then colours it blue
        // because it is a Latin letter.
        return "A";
    }

    /**
     * Writes total score and average per sentence into infoText and the sentence count into the
     * second view; every call site passes the row's userWords view as that second argument,
     * despite the parameter name.
     */
    private void setinfo(TextView infoText, TextView userInfo, ReadRankInfo.DataBean ru) {
        double pingjun;
        // A zero count is caught before dividing, since a double 0/0 would be NaN; the average
        // then shows 0.00.
        if (ru.getCount() == 0) {
            pingjun = 0.0f;
        } else {
            // Converting both values to double keeps the fraction: scores 17 over count 4 gives
            // 4.25, not 4.
            pingjun = Double.valueOf(ru.getScores()) / Double.valueOf(ru.getCount());
        }
        // The "0.00" pattern always prints two decimals: 10/3 shows 3.33, 2/3 shows 0.67 and zero
        // shows 0.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        infoText.setText("总分:" + ru.getScores() + "\n" + "平均分:" + decimalFormat.format(pingjun));
        userInfo.setText("句子数:" + ru.getCount());
    }

}
