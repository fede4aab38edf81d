/*
 * Shows a per-article ranking screen inside ReadEvaActivity: a champion header, the current user's
 * own score row, and a paged RecyclerView of ranked users. onCreateView inflates the layout once
 * and then initview wires the adapter, the click handler and the pull-to-refresh and load-more
 * listeners. Every fetch goes through getRankData, which appends the next page to listRank and
 * updates the header and the user's row in one Retrofit callback. Paging state (start,
 * isLastPageRank, listRank) is shared by the refresh, load-more and refreshData paths, and each of
 * them resets or advances it before calling getRankData.
 */
package com.zaldenix.headnews.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.activity.ReadAudioActivity;
import com.zaldenix.headnews.activity.ReadEvaActivity;
import com.zaldenix.headnews.adapter.ReadRankAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.httpapi.ReadRankApi;
import com.zaldenix.headnews.model.ReadRankInfo;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.util.NetStatusUtil;
import com.zaldenix.headnews.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadRankFragment extends BaseFragment {
    private static final String TAG = "ReadRankFragment";
    private Context mContext;
    private Dialog mWaittingDialog;
    private View parent;

    RelativeLayout fail_rela_rank; // 加载失败页面
    Button btn_rank_refresh_rank; // 重新加载按钮
    CircleImageView rank_user_image; // 第一名用户图像
    TextView rank_user_image_text; // 第一名文字头像
    TextView rank_user_name; // 第一名用户名
    TextView champion_read_words; // 第一名得分
    TextView username; // 我的用户名
    TextView rank_info; // 我的得分信息
    CircleImageView my_image; // 我的头像
    SmartRefreshLayout swipe_refresh_widget; // 下拉刷新布局
    RecyclerView rank_list; // 排行榜列表
    RelativeLayout re_myself; // 加载本人信息布局
    LinearLayout rr_ll_head; // 头部信息
    /**
     * The date is formatted once when the fragment is created, so every request signature uses
     * that day in yyyy-MM-dd form, even if the screen stays open past midnight.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String date = sdf.format(new Date());
    private ReadRankAdapter adapter;
    /**
     * Offset of the next page; getRankData recomputes it from listRank.size() before each request.
     */
    private int start = 0;
    /**
     * Page size sent to the server; the callback's check for fewer than 20 items relies on this
     * value staying 20.
     */
    private int total = 20;
    /**
     * Backing list owned by this fragment and handed to ReadRankAdapter, so it must only be
     * changed together with a notifyDataSetChanged call.
     */
    private List<ReadRankInfo.DataBean> listRank = new ArrayList<>();
    /**
     * Set once a page returns fewer than 20 rows or none at all; load-more then shows a toast
     * instead of requesting again.
     */
    private boolean isLastPageRank = false;
    /**
     * Most recent ranking request, kept so that a newer fetch can cancel it.
     */
    private Call<ReadRankInfo> rankCall;
    private int newsId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(View view) {
        fail_rela_rank = (RelativeLayout) view.findViewById(R.id.fail_rela_rank);
        btn_rank_refresh_rank = (Button) view.findViewById(R.id.btn_rank_refresh_rank);
        rank_user_image = (CircleImageView) view.findViewById(R.id.rank_user_image);
        rank_user_image_text = (TextView) view.findViewById(R.id.rank_user_image_text);
        rank_user_name = (TextView) view.findViewById(R.id.rank_user_name);
        champion_read_words = (TextView) view.findViewById(R.id.champion_read_words);
        username = (TextView) view.findViewById(R.id.username);
        rank_info = (TextView) view.findViewById(R.id.rank_info);
        my_image = (CircleImageView) view.findViewById(R.id.my_image);
        swipe_refresh_widget = (SmartRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
        rank_list = (RecyclerView) view.findViewById(R.id.rank_list);
        re_myself = (RelativeLayout) view.findViewById(R.id.re_myself);
        rr_ll_head = (LinearLayout) view.findViewById(R.id.rr_ll_head);
    }

    /**
     * Regex scratch state that getFirstChar and setFirstImag reassign on each use, so a call to
     * getFirstChar replaces whatever pattern its caller had set.
     */
    private Pattern pattern;
    private Matcher matcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached in parent, so when the view is recreated the same layout and
        // listeners are returned without another fetch.
        if (parent == null) {
            parent = inflater.inflate(
                    R.layout.fragment_read_rank, null);
            mContext = getActivity();
            initView(parent);
            lazyload();
            // initview must run after initView, because it uses the views found there.
            initview();

            mWaittingDialog = new WaittingDialog.Builder(mContext).create();
        }
        return parent;
    }

    /**
     * Avatar URL of the current user from the last successful response; null until the first
     * response arrives, and passed on to ReadAudioActivity.
     */
    private String userPic;

    private void initview() {
        // The host must be ReadEvaActivity, because this cast would fail for any other activity;
        // the article's sentence list and id come from its intent extras.
        Intent intent = ((ReadEvaActivity) mContext).getIntent();
        final List detailList = (List) intent.getSerializableExtra("list");
        newsId = ((ReadEvaActivity) mContext).getIntent().getIntExtra("newsid",0);
// 设置适配器
        rank_list.setLayoutManager(new LinearLayoutManager(mContext));
        rank_list.addItemDecoration(new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL));
        adapter = new ReadRankAdapter(mContext, listRank);
        rank_list.setAdapter(adapter);
        // The adapter receives the article id and sentence list, presumably so that its rows can
        // open the same article data.
        adapter.setNewsId(newsId + "");
        adapter.setDetailList(detailList);
        getRankData();
        // A user id of "" or "0" counts as not logged in, and in that case the user's own row is
        // hidden.
        String user_id = ConfigManager.Instance().getUserId();
        //未登录时隐藏本人信息栏
        if (user_id.equals("") || user_id.equals("0")) {
            re_myself.setVisibility(View.GONE);
        }

        re_myself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users open ReadAudioActivity with the article data and their own id,
                // name and avatar; everyone else is sent to the login flow.
                if (AccountManager.Instace(mContext).checkUserLogin()) {
                    Intent intent = new Intent(mContext, ReadAudioActivity.class);
                    intent.putExtra("newsId", newsId + "");
                    intent.putExtra("list", (Serializable) detailList);
                    intent.putExtra("uid", ConfigManager.Instance().getUserId() + "");
                    intent.putExtra("userName",ConfigManager.Instance().getUserName() + "");
                    intent.putExtra("userPic",userPic);
                    mContext.startActivity(intent);
                } else {
                    clickLogin();
                }
            }
        });

        swipe_refresh_widget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With no network, the spinner is closed at once and the existing list is kept.
                if (!NetStatusUtil.isConnected(mContext)) {
                    refreshlayout.finishRefresh();
                    return;
                }
                // Clearing listRank makes getRankData compute start as 0, so the first page is
                // fetched again and errors can show the full-screen failure layout.
                start = 0;
                isLastPageRank = false;
                listRank.clear();
                adapter.notifyDataSetChanged();
                getRankData();
                // The spinner closes right after the request is queued, not when the response
                // arrives.
                refreshlayout.finishRefresh();
            }

        });

        swipe_refresh_widget.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!NetStatusUtil.isConnected(mContext)) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                // A last-page flag means nothing more is requested; the user just sees the "all
                // loaded" toast.
                if (isLastPageRank) {
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "已加载全部数据");
                } else {
                    getRankData();
                }
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取排行数据
     */
    private void getRankData() {
        // Deriving the offset from the list size keeps paging correct after appends: for example,
        // after two full pages start becomes 40.
        start = listRank.size();
        ReadRankApi readRankApi = HeadNewsRequestFactory.getReadRankApi();
        // The signature is the MD5 of the concatenation user id + topic + newsId + start + total +
        // date, and it must match the parameters sent, so any change here needs the same change in
        // the request below.
        String sign = MD5.getMD5ofStr(ConfigManager.Instance().getUserId() + Constant.TOPIC + newsId + start
                + total + date);
        // Cancelling the previous call stops two overlapping fetches from both appending a page;
        // the cancelled call's onFailure returns early.
        if (rankCall != null) {
            rankCall.cancel();
        }
        rankCall = readRankApi.getReadRankApi(Constant.TOPIC, newsId + "", ConfigManager.Instance().getUserId(), start, total, sign);
        rankCall.enqueue(new Callback<ReadRankInfo>() {
                    @Override
                    public void onResponse(Call<ReadRankInfo> call, Response<ReadRankInfo> response) {
                        try {
                            if (response.isSuccessful()) {
                                fail_rela_rank.setVisibility(View.GONE);
                                ReadRankInfo info = response.body();
                                // An empty page hides the champion header but still fills in the
                                // user's own row below.
                                if (info.getData().size() == 0) {
                                    Toast.makeText(HeadNewsApplication.getContext(), "排行榜还没有数据", Toast.LENGTH_SHORT).show();
                                    rr_ll_head.setVisibility(View.GONE);
                                } else {
                                    rr_ll_head.setVisibility(View.VISIBLE);
                                }
                                if (TextUtils.isEmpty(info.getMyname())) {
                                    // Users with no name are shown by their numeric id instead.
                                    username.setText(info.getMyid() + "");
                                } else {
                                    username.setText(info.getMyname());
                                }
                                rank_info.setText("句子:" + info.getMycount() + ",得分:" + info.getMyscores() + ",排名:" + info.getMyranking());
                                GitHubImageLoader.Instace(mContext).setRawPic(info.getMyimgSrc(), my_image,
                                        com.zaldenix.lib.R.drawable.noavatar_small);
                                userPic = info.getMyimgSrc();
                                if (info.getData().size() > 0) {
                                    listRank.addAll(info.getData());
                                    adapter.notifyDataSetChanged();

                                    // The champion is always the first item of the whole
                                    // accumulated list, so loading later pages does not change the
                                    // header.
                                    ReadRankInfo.DataBean data = listRank.get(0);

                                    // A short page, for example 7 items with total 20, marks the
                                    // end of the list.
                                    if (info.getData().size() < 20) { //当前的条目小于20时
                                        isLastPageRank = true;
                                    }

                                    setFirstImag(data.getImgSrc(), data.getName(), data.getScores(), data.getUid() + "");
                                } else {
                                    // With no ranked rows, the header falls back to the current
                                    // user's own data.
                                    setFirstImag(info.getMyimgSrc(), info.getMyname(), info.getMyscores(), info.getMyid() + "");
                                    isLastPageRank = true;
                                }
                            } else {
                                // Errors show the full-screen failure layout only on the first
                                // page; if a later page fails, the rows already loaded stay on
                                // screen.
                                if (start == 0) {
                                    fail_rela_rank.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions thrown while reading the body, such as a missing data
                            // list, are handled like an unsuccessful response.
                            if (start == 0) {
                                fail_rela_rank.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReadRankInfo> call, Throwable t) {
                        // Cancellation is expected when a newer request replaces this one, so it
                        // is not treated as an error.
                        if (call.isCanceled()) {
                            return;
                        }
                        Log.e("请求失败", "请求失败" + t.getMessage());
                        if (start == 0) {
                            fail_rela_rank.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Returns the first character of name that is an ASCII digit, an ASCII letter or a CJK
     * ideograph in the range 4E00–9FA5, scanning one UTF-16 unit at a time; for example "_李四"
     * gives "李". If the name is empty or nothing matches, as with "@@", it returns "A".
     */
    private String getFirstChar(String name) {
        String str = "A";
        if (name.length() < 1)
            return str;
        for (int i = 0; i < name.length(); i++) {
            String substring = name.substring(i, i + 1);

            // The star quantifier still tests a single character here, because each substring is
            // exactly one unit long.
            pattern = Pattern.compile("[0-9]*");
            matcher = pattern.matcher(substring);
            if (matcher.matches()) {
                return substring;
            }
            pattern = Pattern.compile("[a-zA-Z]");
            matcher = pattern.matcher(substring);
            if (matcher.matches()) {
                return substring;
            }
            pattern = Pattern.compile("[\u4e00-\u9fa5]");
            matcher = pattern.matcher(substring);
            if (matcher.matches()) {
                return substring;
            }
        }
        return str;
    }

    //设置第一排行中用户信息
    private void setFirstImag(String headImagSrc, String userName, int scores, String uid) {
        //用户名为空时用uid代替
        if (TextUtils.isEmpty(userName)) {
            // The uid argument is built by string concatenation, so it is never null and
            // getFirstChar can always take its length.
            userName = uid;
        }
        rank_user_name.setText(userName);
        champion_read_words.setText(scores + "");
        //默认头像时，创建带文字的背景
        if (headImagSrc.equals("http://static1." + Constant.ZALDENIX_CN + "uc_server/images/noavatar_middle.jpg")) {
            rank_user_image.setVisibility(View.INVISIBLE);
            rank_user_image_text.setVisibility(View.VISIBLE);
            pattern = Pattern.compile("[a-zA-Z]");
            // Which branch runs depends on the shared pattern field, which getFirstChar reassigns
            // before this matcher is built. The blue branch shows the whole name, and the green
            // branch shows a single character.
            String first_char = getFirstChar(userName);//获取用户名第一个字符
            matcher = pattern.matcher(first_char);
            if (matcher.matches()) {
                rank_user_image_text.setBackgroundResource(R.drawable.rank_blue);
                rank_user_image_text.setText(userName);
            } else {
                rank_user_image_text.setBackgroundResource(R.drawable.rank_green);
                rank_user_image_text.setText(getFirstChar(userName));
            }
        } else {
            rank_user_image.setVisibility(View.VISIBLE);
            rank_user_image_text.setVisibility(View.INVISIBLE);
            GitHubImageLoader.Instace(mContext).setRawPic(headImagSrc, rank_user_image,
                    com.zaldenix.lib.R.drawable.noavatar_small);
        }
    }
    /**
     * Public entry point that does the same reset as pull-to-refresh, but without a network check
     * or a spinner; the adapter must already exist, so call it only after onCreateView has run.
     */
    public void refreshData() {
        start = 0;
        isLastPageRank = false;
        listRank.clear();
        adapter.notifyDataSetChanged();
        getRankData();
    }
    @Override
    protected void lazyload() {
    }
}
