/*
 * Binds a mixed list of objects into news rows for a RecyclerView, filling in only the Article
 * entries: a thumbnail loaded through one of two image loaders depending on whether the article
 * was created today, a title in the chosen language that is bolded once a WPM record exists, a
 * read-state color, a category label, evaluation progress and media icons. Tapping a row opens
 * ReadActivity. The more button opens a favorite/share popup for a logged-in user whose id is not
 * "0", and otherwise shows a dialog that offers login. The second half runs a one-tap carrier
 * login. verify starts SecVerify, tokenToPhone sends its result to registerByMob, and
 * goResultActivity either finishes the login or opens registration with generated credentials.
 * Failures and fallbacks post a LoginEventbus event.
 */
package com.zaldenix.headnews.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.dao.NewsDBHelper;
import com.zaldenix.headnews.dao.UserWPMDao;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.RegisterMobResponse;
import com.zaldenix.headnews.model.Type;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.util.GlideUtil;
import com.zaldenix.headnews.util.TheCollectHelper;
import com.zaldenix.headnews.utils.ShareUtils;
import com.zaldenix.headnews.widget.CommonProgressDialog;
import com.zaldenix.headnews.widget.LoginResult;
import com.zaldenix.headnews.widget.popup.ActionItem;
import com.zaldenix.headnews.widget.popup.MainPopup;
import com.zaldenix.module.favor.data.DataManager;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyErr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleRecyclerViewAdapter extends RecyclerView.Adapter<ArticleRecyclerViewAdapter.MyViewHolder> {
    /**
     * Kept in a field so the button lambdas of the login prompt can dismiss it; each tap on the
     * more button while logged out replaces it with a new dialog.
     */
    private MaterialDialog dialog;
    private Context mContext;
    /**
     * The caller's list reference is stored as is, with items of any type; getItemCount and
     * getLastItem read it directly, so the owner must call the adapter's notify methods after
     * changing it.
     */
    private List<Object> list;
    private String TAG = "ArticleRecyclerViewAdapter";

    private UserWPMDao userWPMDao;
    private long starttime;

    /**
     * Creates both DAOs for this context and reads the category list from NewsDBHelper once, so
     * category changes made later are not seen by this adapter.
     */
    public ArticleRecyclerViewAdapter(Context mContext, List<Object> list) {
        this.mContext = mContext;
        this.list = list;
        userWPMDao = new UserWPMDao(mContext);
        evaluateDao = new ArticleEvaluateDao(mContext);
        // Field initializers run before the constructor body, so this assignment replaces the
        // empty list created in the declaration of mTypes.
        mTypes =NewsDBHelper.getInstance(mContext).getTypeList();
    }

    private ArrayList<Type> mTypes=new ArrayList<>();
    private ArticleEvaluateDao evaluateDao;

    /**
     * Returns the last element, or a fresh empty Article when the list is empty, so callers avoid
     * an IndexOutOfBoundsException on an empty list.
     */
    public Object getLastItem() {
        if (list.size() > 0) {
            return list.get(list.size() - 1);
        }else {
            Object object=new Article();
            return object;
        }
    }

    /**
     * Inflates news_item with the parent only for its layout parameters; attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = mContext;
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.news_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        // Items that are not Article get no binding at all; their holder keeps whatever the layout
        // or an earlier binding left in it.
        Object object = list.get(i);
        if (object instanceof Article) {

            Article article = (Article) object;
            // The separate English title view is hidden; tv_Title_cn shows whichever language the
            // setting below selects.
            myViewHolder.tv_Title.setVisibility(View.GONE); //去除主要标题
            myViewHolder.tv_Title_cn.setVisibility(View.VISIBLE);
            myViewHolder.tv_createtime.setVisibility(View.VISIBLE);

            final String pic = Constant.imageUrl + article.getSmallPic();
            LogUtil.e("图片url", pic + "===" + article.getPic());
            //判断是不是当天
            try {
                // The creation time must match yyyy-MM-dd HH:mm:ss; a string that cannot be parsed
                // lands in the catch block below.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(article.getCreatTime());
                // Articles from today load through GlideUtil.setFreshImage and older ones through
                // GitHubImageLoader.setRawPic; both use failed_image when the load fails.
                if (isToday(date))
                    GlideUtil.setFreshImage(pic, mContext, R.drawable.failed_image, myViewHolder.ntImageView);
                else {
                    GitHubImageLoader.Instace(mContext).setRawPic(pic, myViewHolder.ntImageView, R.drawable.failed_image);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                //日期解析失败时按非当天处理
                GitHubImageLoader.Instace(mContext).setRawPic(pic, myViewHolder.ntImageView,
                        R.drawable.failed_image);
            }

            int flag = article.getFlag();
            myViewHolder.newsInfo.setVisibility(View.VISIBLE);
            myViewHolder.tv_Title.setText(article.Title_ssb);
            // wpm is the stored reading speed for this article and user; an empty value means
            // there is no record, and that choice drives both the bold title and the WPM text.
            String wpm = userWPMDao.findDataById(article.NewsId + "", ConfigManager.Instance().getUserId());
            String readid = userWPMDao.findWpmById(ConfigManager.Instance().getUserId());
            boolean isEngTitle = ConfigManager.Instance().isEnglishTitle();
            TypedValue colorTitle = new TypedValue();
            mContext.getTheme().resolveAttribute(com.zaldenix.lib.R.attr.mainBackground, colorTitle, true);
            // readid holds this user's read article ids, split on runs of non-digits. For example,
            // "12,45;78" gives 12, 45 and 78, so NewsId 45 turns the title grey and NewsId 4 does
            // not, because only whole elements match. Any other id gets black text.
            if (Arrays.asList(readid.split("\\D+")).contains(article.NewsId + ""))
            {
                myViewHolder.tv_Title_cn.setTextColor(Color.parseColor("#DBDBDB"));
            }
            else
            {
                myViewHolder.tv_Title_cn.setTextColor(Color.parseColor("#000000"));
            }
                // The language setting picks Title_ssb or Title_cn_ssb. A title with a WPM record
                // is wrapped in <b> and parsed with Html.fromHtml; otherwise it is set as plain
                // text.
                if (isEngTitle)
                {
                    if (TextUtils.isEmpty(wpm))
                    {
                        myViewHolder.tv_Title_cn.setText( article.Title_ssb);
                    }
                    else
                    {
                        myViewHolder.tv_Title_cn.setText(Html.fromHtml("<b>"  + article.Title_ssb + "</b>"));
                    }
                }
                else
                {
                    if (TextUtils.isEmpty(wpm))
                    {
                        myViewHolder.tv_Title_cn.setText(article.Title_cn_ssb);
                    }
                    else
                    {
                        myViewHolder.tv_Title_cn.setText(Html.fromHtml("<b>" + article.Title_cn_ssb + "</b>"));
                    }
                }


            myViewHolder.newsSource.setText(article.Source_ssb);
            // Passes the two shared static formatters to getCreatTimeInFormat, which picks the
            // output form.
            myViewHolder.tv_createtime .setText(article.getCreatTimeInFormat(today, before));



            // With no record the text shows "WPM: 0" and the default color is restored; without
            // that restore, a recycled row could keep the primary color from an earlier binding.
            if (TextUtils.isEmpty(wpm)) {
                myViewHolder.newsInfo.setText("WPM: " + 0);
                myViewHolder.newsInfo.setTextColor(myViewHolder.newsInfoDefaultColor);
            } else {
                myViewHolder.newsInfo.setText(String.format("WPM: %s", wpm));
                myViewHolder.newsInfo.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            myViewHolder.news_read_num.setText(article.getReadCount() + "");
            boolean typeFound = false;
            // A linear search over mTypes: null entries are skipped and the first entry whose
            // category_id equals the article's category supplies the label.
            for (Type type : mTypes) {
                if (type != null) {
                    if (type.category_id==article.getCategory()) {
                        if (myViewHolder.news_type != null)
                            myViewHolder.news_type.setText(type.newsName);
                        typeFound = true;
                        break;
                    }
                }
            }
            //如果没有要,就加一个
            if (!typeFound && myViewHolder.news_type != null)
                myViewHolder.news_type.setText("爱语号");
            //更多按钮的点击事件
            if (myViewHolder.iv_more != null) {
                // Both conditions must hold: checkUserLogin returns true and the stored user id is
                // not "0". A logged-in session with id "0" still gets the login dialog.
                myViewHolder.iv_more.setOnClickListener(view -> {
                    if (AccountManager.Instace(mContext).checkUserLogin()&&!"0".equals(ConfigManager.Instance().getUserId()))
                    {
                        newInitPop(article,myViewHolder.iv_more);
                    }else {
                        // The positive button calls AccountManager.clickLogin and then closes the
                        // dialog; the negative button only closes it.
                        dialog=new MaterialDialog(mContext)
                                .setTitle("提示")
                                .setMessage("登录注册后才能使用此功能")
                                .setNegativeButton("取消", view1 -> dialog.dismiss())
                                .setPositiveButton("确定", view1 -> {
                                    AccountManager.Instace(mContext).clickLogin();
                                    dialog.dismiss();
                                });
                        dialog.show();
                    }

                });
            }
            //评测进度
            myViewHolder.news_degree.setText(String.format("评测: %s", evaluateDao.findDataByvoaId(article.NewsId,ConfigManager.Instance().getUserId()).size()+"/"+article.Texts));
            LogUtil.e("item"," | 来源:"+article.Source_ssb+article.getTitle_cn());

            // The flag icon is hidden first so a recycled row cannot keep it; the branches below
            // show it again where needed.
            myViewHolder.iv_video_flag.setVisibility(View.GONE);
            // Flag 3 shows only the video icon on iv_video_flag. Any other flag shows the speak
            // icon on both image views, but only when Auid is non-empty and not "0" or "928";
            // otherwise both views are hidden.
            if (flag != 3) {
                if (!TextUtils.isEmpty(article.getAuid()) && !"0".equals(article.getAuid()) && !"928".equals(article.getAuid())) {
                    myViewHolder.iv_Pic_play.setVisibility(View.VISIBLE);
                    myViewHolder.iv_video_flag.setVisibility(View.VISIBLE);
                    myViewHolder.iv_Pic_play.setImageResource(R.drawable.icon_speak);
                    myViewHolder.iv_video_flag.setImageResource(R.drawable.icon_speak);
                } else {
                    myViewHolder.iv_Pic_play.setVisibility(View.GONE);
                    myViewHolder.iv_video_flag.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.iv_Pic_play.setVisibility(View.GONE);
                myViewHolder.iv_Pic_play.setImageResource(R.drawable.icon_video);
                myViewHolder.iv_video_flag.setImageResource(R.drawable.icon_video);
                myViewHolder.iv_video_flag.setVisibility(View.VISIBLE);
            }


            // Opens ReadActivity with the bound article sent as the "article" extra; the lambda
            // captures the article of this binding, so a rebind installs a new listener.
            myViewHolder.itemView.setOnClickListener(v -> {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Intent intent = new Intent(mContext, ReadActivity.class);
                intent.putExtra("article", article);
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Returns true only when the day-of-month matches and less than 24 hours have passed. For
     * example, created on day 5 at 01:00 and now day 5 at 08:00 is 7 hours apart, so true. The
     * same day number one month earlier is far beyond 24 hours, so false. A future time gives a
     * negative difference, which counts as today if the day number matches.
     */
    private boolean isToday(Date date) {
        Date now = new Date();
        if (now.getDate() == date.getDate()) {
            if ((now.getTime() - date.getTime()) < 24 * 60 * 60 * 1000) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // The count includes items that are not Article, so each of them still takes up a row.
        return list.size();
    }

    /**
     * Static, so one pair of formatters is shared by every adapter instance and every row.
     */
    private static final SimpleDateFormat before = new SimpleDateFormat("yyyy.MM.dd");
    private static final SimpleDateFormat today = new SimpleDateFormat("HH:mm");

    /**
     * Looks up each row's views once per inflation; the bind code checks news_type and iv_more for
     * null before using them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 条目布局
         */
        RelativeLayout rl_news_item;
        TextView tv_Title,tv_Title_cn, tv_createtime,newsInfo,newsSource, news_degree, news_read_num, news_type;
        ImageView ntImageView,iv_Pic_play, iv_video_flag, iv_more;
        ColorStateList newsInfoDefaultColor;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_news_item = itemView.findViewById(R.id.rl_news_item);
            this.tv_Title = itemView.findViewById(R.id.tv_Title);
            this.tv_Title_cn = itemView.findViewById(R.id.tv_Title_cn);
            this.tv_createtime = itemView.findViewById(R.id.tv_createtime);
            this.ntImageView =itemView.findViewById(R.id.iv_Pic);
            this.newsInfo = itemView.findViewById(R.id.news_info);
            // Captures the layout's own newsInfo colors before any binding changes them, so rows
            // without a WPM record can restore them.
            this.newsInfoDefaultColor = this.newsInfo.getTextColors();
            this.iv_Pic_play = itemView.findViewById(R.id.iv_Pic_play);
            this.iv_video_flag = itemView.findViewById(R.id.iv_video_flag);
            this.newsSource = itemView.findViewById(R.id.news_source);
            this.news_degree = itemView.findViewById(R.id.news_degree);
            this.news_read_num=itemView.findViewById(R.id.news_read_num);
            this.iv_more = itemView.findViewById(R.id.iv_more);
            this.news_type = itemView.findViewById(R.id.news_type);
        }
    }

    private MainPopup titlePopup;

    /**
     * Builds a new MainPopup on every tap. Actions are added in a fixed order, favorite first and
     * share second, and that order is what the position switch below relies on.
     */
    private void newInitPop(Article article,View view) {
        //处理弹出窗口
        titlePopup = new MainPopup(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //复写变量
         Article currentArticle = article;
        // A null part, or a flag other than "1", means the article is not in the favorites; the
        // first action's icon reflects that state.
        BasicFavorPart favorPart = TheCollectHelper.getCollectPart(currentArticle, ConfigManager.Instance().getUserId());
        if (favorPart != null && "1".equals(favorPart.getFlag())) {
            titlePopup.addAction(new ActionItem(mContext, mContext.getResources().getString(R.string.toolbar_menu_shoucang), com.zaldenix.lib.R.drawable.ic_main_collect));
        } else {
            titlePopup.addAction(new ActionItem(mContext, mContext.getResources().getString(R.string.toolbar_menu_shoucang), com.zaldenix.lib.R.drawable.ic_main_collect_no));
        }
        titlePopup.addAction(new ActionItem(mContext, mContext.getResources().getString(R.string.toolbar_menu_share), com.zaldenix.lib.R.drawable.ic_main_share));



        //设置按钮的点击事件
        titlePopup.setItemOnClickListener(new MainPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, final int position) {
                //此处position为弹出菜单中被点击项的下标
                switch (position) {
                    case 0:
                        // To remove a favorite, the in-memory flag is set to "0" at once, then the
                        // local cancel and the server "del" update run on the sub-handler thread.
                        // The toast appears immediately, without waiting for either call.
                        if (favorPart != null && "1".equals(favorPart.getFlag())) {
                            favorPart.setFlag("0");
                            HeadNewsApplication.getSubHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    TheCollectHelper.cancel(favorPart);
                                    DataManager.getInstance().updateCollect(ConfigManager.Instance().getUserId(), "del",
                                            favorPart.getId(), "news");

                                }
                            });
                            ToastUtil.showToast(HeadNewsApplication.getContext(), "取消收藏成功，您可在我的收藏中确认");

                        } else {
                            //在子线程中添加收藏
                            HeadNewsApplication.getSubHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    TheCollectHelper.add(ConfigManager.Instance().getUserId(),
                                            currentArticle);
                                    DataManager.getInstance().updateCollect(ConfigManager.Instance().getUserId(),
                                            "insert", String.valueOf(currentArticle.getNewsId()), "news");

                                }
                            });
                            ToastUtil.showToast(HeadNewsApplication.getContext(), "收藏成功，您可在我的收藏中查看");


                        }
                        break;
                    case 1:
                        // Sharing uses the full pic rather than the small pic for the thumbnail;
                        // the link is built from Constant.ZALDENIX_CN and the news id.
                        String thumb = Constant.imageUrl + currentArticle.getPic();
                        String title = currentArticle.getTitle();
                        String text = "我正在读:" + currentArticle.getTitle_cn();
                        String shareurl="http://m."+ Constant.ZALDENIX_CN+"news.html?type=news&id="+currentArticle.getNewsId();
                        // The share outcome is only logged; nothing in the row or the favorite
                        // state changes.
                        PlatformActionListener listener=new PlatformActionListener() {
                            @Override
                            public void onError(Platform arg0, int arg1, Throwable e) {
                                // 操作失败的处理代码
                                if(e!=null) {
                                    Log.e("HeadlinesFragment", "share onError " + e.toString());
                                }
                            }

                            @Override
                            public void onComplete(Platform arg0, int arg1,
                                                   HashMap<String, Object> arg2) {
                                Log.e("HeadlinesFragment", "share onComplete " + arg1);
                            }

                            @Override
                            public void onCancel(Platform arg0, int arg1) {
                                Log.e("HeadlinesFragment", "share onCancel " + arg1);
                            }
                        };
                        ShareUtils.showShare(mContext, currentArticle.getNewsId(), thumb, shareurl, title, text,listener);
                        break;

                    default:
                        break;
                }
            }

        });
        // Anchors the popup to the tapped more button.
        titlePopup.show(view);
    }



    /**
     * Closes any progress dialog, logs whether one-tap verification is supported, and then posts
     * LoginEventbus whatever that support check returned.
     */
    public void clickLogin() {
        CommonProgressDialog.dismissProgressDialog();
        boolean bOneKey = SecVerify.isVerifySupport();
        Log.e(TAG, "SecVerify.isVerifySupport()  " + bOneKey);
            EventBus.getDefault().post(new LoginEventbus());
    }

    /**
     * Shows a progress dialog, registers page callbacks that only log apart from the close
     * callback, and starts SecVerify.verify. Another-login requests post LoginEventbus, a cancel
     * closes the page, a completion goes to tokenToPhone, and a failure shows a message and posts
     * LoginEventbus.
     */
    private void verify() {
        Log.e(TAG, "Verify called");

        CommonProgressDialog.showProgressDialog(mContext);

        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventResultCallback cb) {
                cb.pageOpenCallback(new PageOpenedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageOpened");
                    }
                });
                cb.loginBtnClickedCallback(new LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " loginBtnClicked");
                    }
                });
                cb.agreementPageClosedCallback(new AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageClosed");
                    }
                });
                cb.agreementPageOpenedCallback(new AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageOpened");
                    }
                });
                cb.cusAgreement1ClickedCallback(new CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                    }
                });
                cb.cusAgreement2ClickedCallback(new CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                    }
                });
                cb.checkboxStatusChangedCallback(new CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean isChecked) {
                        Log.i(TAG, System.currentTimeMillis() + " current status is " + isChecked);
                    }
                });
                cb.pageCloseCallback(new PageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageClosed");
                        // Closing the authorization page dismisses the progress dialog, so the
                        // spinner does not stay on screen after the user leaves.
                        CommonProgressDialog.dismissProgressDialog();
                    }
                });
            }
        });

        starttime = System.currentTimeMillis();
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onOtherLogin called");
                EventBus.getDefault().post(new LoginEventbus());
            }

            @Override
            public void onUserCanceled() {
                CommonProgressDialog.dismissProgressDialog();
                SecVerify.finishOAuthPage();
                Log.e(TAG, "onUserCanceled called");
            }

            @Override
            public void onComplete(VerifyResult data) {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onComplete called");
                tokenToPhone(data);

            }

            @Override
            public void onFailure(VerifyException e) {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onFailure called");
                showExceptionMsg(e);
                EventBus.getDefault().post(new LoginEventbus());
            }
        });
    }

    /**
     * A null result dismisses progress and posts LoginEventbus. Otherwise a parameter map is built
     * and registerByMob runs asynchronously, with the progress dialog shown again until
     * goResultActivity dismisses it.
     */
    private void tokenToPhone(VerifyResult data) {
        if (data != null) {
            Log.e(TAG, "data.getOperator()  " + data.getOperator());
            CommonProgressDialog.showProgressDialog(mContext);
            Map<String, String> map = new HashMap<>();
            map.put("protocol", "10010");
            try {
                // The token is URL-encoded as UTF-8. Java guarantees UTF-8 support, so the
                // raw-token fallback in the catch block does not run in practice.
                map.put("token", URLEncoder.encode(data.getToken(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                map.put("token", data.getToken());
            }
            map.put("opToken", data.getOpToken());
            map.put("operator", data.getOperator());
            map.put("appId", "YOUR_APP_ID");
            map.put("appkey", "YOUR_MOB_APPKEY");

            HeadNewsRequestFactory.getAuthorApi().registerByMob(map).enqueue(new Callback<RegisterMobResponse>() {
                @Override
                public void onResponse(Call<RegisterMobResponse> call,
                                                      Response<RegisterMobResponse> stringResponse) {
                    if (stringResponse != null && stringResponse.body() != null) {
                        RegisterMobResponse response=stringResponse.body();

                        Log.e(TAG, "registerByMob onResponse result " + response.isLogin);
                        // An isLogin of 1 means the server logged the user in: an empty
                        // LoginResult takes the auto-login-only branch, and then the account is
                        // refreshed, the recent user name is stored with an empty password, and
                        // VIpChangeEvent is posted. Any other value sends the returned phone to
                        // registration, or falls back when res is null.
                        if (1 == response.isLogin) {
                            goResultActivity(new LoginResult());
                            Toast.makeText(HeadNewsApplication.getContext(),
                                    "您已经登录成功，可以进行学习了。", Toast.LENGTH_SHORT).show();
                            if (response.userinfo != null) {
                                AccountManager.Instace(mContext).Refresh(response.userinfo);
                                ConfigManager.Instance().putString("recentUserName", response.userinfo.username);
                                ConfigManager.Instance().putString("recentUserPwd", "");
                            } else
                                Log.e(TAG, "registerByMob onNext response.userinfo is null.");
                            EventBus.getDefault().post(new VIpChangeEvent());
                        } else {
                            if (response.res != null) {
                                RegisterMobResponse.MobBean dataBean = response.res;
                                LoginResult result=new LoginResult();
                                result.setPhone(dataBean.phone);
                                goResultActivity(result);
                            } else {
                                Log.e(TAG, "registerByMob onNext response.res is null.");
                                goResultActivity(null);
                            }
                        }

                    } else {
                        Log.e(TAG, "registerByMob onResponse is null. ");
                        goResultActivity(null);
                    }
                }

                @Override
                public void onFailure(Call<RegisterMobResponse> call,
                                                      Throwable e) {

                    // Any transport failure takes the same fallback as an empty response:
                    // goResultActivity(null).
                    if (e != null) {
                        Log.e(TAG, "ChangeUserName onFailure " + e.getMessage());
                    }
                    goResultActivity(null);
                }
            });
        } else {
            CommonProgressDialog.dismissProgressDialog();
            Log.e(TAG, "tokenToPhone data is null.");
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    /**
     * Closes the authorization page and builds the text from the code, message and cause. In
     * devMode that full text is shown. Otherwise only the no-SIM, unsupported-operator and
     * cellular-disabled codes show the SDK message, and every other code shows a generic network
     * warning.
     */
    public void showExceptionMsg(VerifyException exception) {
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
        Log.e(TAG, "verify failed", exception);
        int code = exception.getCode();
        String msg = exception.getMessage();
        Throwable throwable = exception.getCause();
        String cause = null;
        if (throwable != null) {
            cause = throwable.getMessage();
        }

        String showText = "错误码: " + code + "\n" + "错误信息: " + msg;
        if (!TextUtils.isEmpty(cause)) {
            showText = showText + "\n" + "详细信息: " + cause;
        }
        String evx_msg = "当前网络不稳定";
        if (Constant.devMode) {
            evx_msg = showText;
        } else {
            if (code == VerifyErr.C_NO_SIM.getCode() || code == VerifyErr.C_UNSUPPORTED_OPERATOR.getCode()
                    || code == VerifyErr.C_CELLULAR_DISABLED.getCode()) {
                evx_msg = msg;
            }
        }
        Toast.makeText(HeadNewsApplication.getContext(), evx_msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null result shows a prompt to log in with username and password and posts LoginEventbus. A
     * result with a phone generates credentials and opens RegistSubmitActivity. A result without a
     * phone only turns on auto-login. Every branch ends by closing the page and the progress
     * dialog.
     */
    public void goResultActivity(LoginResult result) {
        if (result == null) {
            Log.e(TAG, "goResultActivity LoginResult is null. ");
            Toast.makeText(HeadNewsApplication.getContext(),
                    "请使用用户名密码登录。", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new LoginEventbus());
        } else {
            if (!TextUtils.isEmpty(result.getPhone())) {
                //1.用户名为 zaldenix + 当前毫秒数的后四位 + 手机号的后四位
                SettingConfig.Instance().setAutoLogin(true);
                String user = "" + System.currentTimeMillis();
                // The name is "zaldenix" followed by the last four digits of the current
                // milliseconds and the last four characters of the phone; for example, millis
                // ending 4821 and a phone ending 9036 give "zaldenix48219036". The phone must have
                // at least four characters, or substring throws.
                user = "zaldenix" + user.substring(user.length() - 4) + result.getPhone().substring(result.getPhone().length() - 4);

                //2 密码是六位随机数字
                String pwd = String.format("%06d", new SecureRandom().nextInt(1000000));

                Log.e(TAG, "goResultActivity.user  " + user);
                // The generated credentials are saved as the recent login before the registration
                // screen opens.
                ConfigManager.Instance().putString("recentUserName", user);
                ConfigManager.Instance().putString("recentUserPwd", pwd);

                Intent intent = new Intent(mContext, RegistSubmitActivity.class);
                intent.putExtra(RegistSubmitActivity.PhoneNum, result.getPhone());
                intent.putExtra(RegistSubmitActivity.UserName, user);
                intent.putExtra(RegistSubmitActivity.PassWord, pwd);
                intent.putExtra(RegistSubmitActivity.RegisterMob, 1);
                mContext.startActivity(intent);
            } else {
                SettingConfig.Instance().setAutoLogin(true);
                Log.e(TAG, "goResultActivity LoginResult is ok. ");
            }
        }
        // Runs after every branch, so the page and progress dialog close on both success and
        // fallback.
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
    }

}
