/*
 * Shows the user's credit count, rank position and total study time. The data comes either from a
 * rank record cached on AccountManager or from a rank API call. loadData either reuses the cached
 * record or calls onRefresh, whose callback stores rankPos and duration, caches a copy of the
 * response and posts message 1. The handler then animates the numbers and formats the time,
 * reading rankPos, duration and the account's icoins, so these must be set before message 1 is
 * sent. Three click targets open Web pages: a credit details list, a mall page gated on login and
 * non-temporary users, and a rules page.
 */
package com.zaldenix.core.activity.me;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.BaseActivity;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.entity.RankEntity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.widget.SwipeRefreshLayout.MySwipeRefreshLayout;
import com.zaldenix.core.widget.boundnumber.RiseNumberTextView;
import com.zaldenix.core.widget.recycleview.CustomSwipeToRefresh;
import com.zaldenix.lib.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 积分
 */
public class CreditActivity extends BaseActivity implements MySwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    private TextView tv_nav_title;
    private TextView tv_web_more;
    private RiseNumberTextView counts;
    private RiseNumberTextView rank;
    /**
     * Rank position and total study time as strings, written by loadData or the API callback and
     * parsed by the handler.
     */
    private String rankPos;

    private View creditDetail;
    private View creditHelp;

    private TextView creditDuration;
    private String duration;
    private CustomSwipeToRefresh swipeRefreshLayout;
    /**
     * Runs on the looper of the thread that created the activity, so message 1 may be sent from
     * the network callback. Message 1 needs icoins, rankPos and duration to be decimal integer
     * strings, since each goes through Integer.parseInt.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    counts.withNumber(Integer.parseInt(AccountManager.Instace(mContext).userInfo.icoins)).start();
                    rank.withNumber(Integer.parseInt(rankPos)).start();
                    creditDuration.setText(mContext.getString(R.string.credits_study_time, exeStudyTime(Integer.parseInt(duration))));
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing
            // here.
            return false;
        }
    });

    @Override
    protected int getLayoutResId() {
        return R.layout.act_lib_credit;
    }

    @Override
    protected void initVariables() {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tv_nav_title = (TextView) findView(R.id.tv_nav_title);
        tv_web_more = (TextView) findView(R.id.tv_web_more);
        counts = (RiseNumberTextView) findViewById(R.id.credit_counts);
        rank = (RiseNumberTextView) findViewById(R.id.credit_rank);
        creditDetail = findViewById(R.id.credit_detail);
        creditHelp = findViewById(R.id.credit_helper);
        creditDuration = (TextView) findViewById(R.id.credit_duration);
        swipeRefreshLayout = (CustomSwipeToRefresh) findViewById(R.id.swipe_refresh_widget);
        // Spinner colours cycle through these five while a refresh is shown.
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.CYAN, Color.GREEN, Color.RED, Color.YELLOW);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner before loadData runs; both branches of loadData end with it cleared,
        // directly or through the request callback.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh(int type) {
        // The type argument is ignored; every call requests the rank record in "json" form for the
        // current user and app.
        LibRequestFactory.getRankApi().rankApi("json", AccountManager.Instace(mContext).userId, Constant.AppName)
                .enqueue(new Callback<RankEntity>() {
                    @Override
                    public void onResponse(Call<RankEntity> call, Response<RankEntity> response) {
                        if (response.isSuccessful()) {
                            // Stored before message 1 is posted so the handler reads this
                            // response's values, not stale ones.
                            rankPos = response.body().getPositionByTime();
                            duration = response.body().getTotalTime();
                            // A copy of the response fields is cached on AccountManager, so later
                            // visits take the cached branch in loadData and skip the request.
                            RankEntity rankInfo = new RankEntity();
                            rankInfo.setPositionByTime(response.body().getPositionByTime());
                            rankInfo.setTotalUser(response.body().getTotalUser());
                            rankInfo.setTotalTime(response.body().getTotalTime());
                            rankInfo.setTotalTest(response.body().getTotalTest());
                            rankInfo.setPositionByTest(response.body().getPositionByTest());
                            rankInfo.setTotalRate(response.body().getTotalRate());
                            rankInfo.setWordInfo(response.body().getWordInfo());
                            AccountManager.Instace(mContext).rankInfo = rankInfo;
                            // Spinner is cleared on success, on an unsuccessful status and on
                            // failure, but only success posts message 1 and updates the views.
                            swipeRefreshLayout.setRefreshing(false);
                            handler.sendEmptyMessage(1);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<RankEntity> call, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void loadData() {
        tv_nav_title.setText(getResources().getString(R.string.credits_title));
        // With a cached record no request is made; pulling to refresh is then the only way to
        // fetch fresh numbers.
        if (AccountManager.Instace(mContext).rankInfo != null) {
            rankPos = AccountManager.Instace(mContext).rankInfo.getPositionByTime();
            duration = AccountManager.Instace(mContext).rankInfo.getTotalTime();
            swipeRefreshLayout.setRefreshing(false);
            handler.sendEmptyMessage(1);
        } else {
            onRefresh(0);
        }
        creditDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Web.class);
                intent.putExtra("title", mContext.getString(
                        R.string.credits_details));
                // The details page is addressed by user id only, with no sign parameter.
                intent.putExtra("url", "http://api." + Constant.ZALDENIX_CN +
                        "credits/useractionrecordmobileList1.jsp" + "?uid=" + AccountManager.Instace(mContext).userId
                );
                startActivity(intent);
            }
        });
        creditHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users trigger a LoginEventbus post; logged-in users for whom isfrist
                // is true get the dialog instead of the mall.
                if (AccountManager.Instace(mContext).checkUserLogin()) {
                    if (AccountManager.isfrist()) {
                        showNormalDialog();
                    } else {
                        Intent intent;
                        intent = new Intent();
                        intent.setClass(mContext, Web.class);
                        // sign is the MD5 of the user id wrapped in fixed text before and after
                        // it, and the user name is passed through TextAttr.encode before it goes
                        // into the query.
                        intent.putExtra("url", "http://m." + Constant.ZALDENIX_CN + "mall/index.jsp?&uid="
                                + AccountManager.Instace(mContext).userId + "&sign=" + MD5.getMD5ofStr("zaldenix" + AccountManager.Instace(mContext).userId + "YOUR_SIGN_SALT")
                                + "&username=" + TextAttr.encode(AccountManager.Instace(mContext).userName) + "&platform=android&appid=YOUR_APP_ID");
                        intent.putExtra("title", mContext.getString(R.string.discover_exgift));
                        startActivity(intent);
                    }
                } else {
                    EventBus.getDefault().post(new LoginEventbus());
                }
            }
        });
        tv_web_more.setVisibility(View.VISIBLE);
        // The rules button is hidden by default and is only shown here, with the same uid, sign
        // and username parameters as the mall link.
        tv_web_more.setText("积分规则");
        tv_web_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent();
                intent.setClass(mContext, Web.class);
                intent.putExtra("url", "http://m." + Constant.ZALDENIX_CN + "mall/ruleOfintegral.jsp?&uid="
                        + AccountManager.Instace(mContext).userId + "&sign=" + MD5.getMD5ofStr("zaldenix" + AccountManager.Instace(mContext).userId + "YOUR_SIGN_SALT")
                        + "&username=" + TextAttr.encode(AccountManager.Instace(mContext).userName) + "&platform=android&appid=YOUR_APP_ID");
                intent.putExtra("title", mContext.getString(R.string.discover_rule));
                startActivity(intent);
            }
        });
    }

    // Formats seconds as [h:]m:s, always with at least one ':'
    private String exeStudyTime(int sec) {
        StringBuffer stringBuffer = new StringBuffer();
        // Splits seconds into hours, minutes and seconds without zero padding, e.g. 3725 gives
        // lsec 5, min 62, lmin 2, hour 1, so "1:2:5".
        int lsec = sec % 60;
        int min = sec / 60;
        int lmin = min % 60;
        int hour = min / 60;

        if (hour > 0)
            stringBuffer.append(hour).append(':');
        // Minutes are written whenever hours are, even if zero, so 3605 becomes "1:0:5" rather
        // than "1:5".
        if (lmin > 0 || hour > 0)
            stringBuffer.append(lmin).append(':');

        stringBuffer.append(lsec);
        // Only a value under 60 seconds has no ':' here, so 45 becomes "0:45".
        if (stringBuffer.toString().contains(":")) {
            return stringBuffer.toString();
        } else {
            return "0:" + stringBuffer.toString();
        }
    }

    /**
     * The positive button sends the same LoginEventbus as the logged-out path; the negative button
     * has no action beyond the dialog closing.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(mContext);
        normalDialog.setIcon(R.drawable.iyubi_icon);
        normalDialog.setTitle("提示！");
        normalDialog.setMessage("临时用户无法进入积分商城!");
        normalDialog.setPositiveButton("登录",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new LoginEventbus());
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    @Override
    public void onLoad(int type) {

    }
}
