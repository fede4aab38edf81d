/*
 * Shows the signed-in user's recently read articles in a list that closes on a swipe from the left
 * edge. Loading runs through numbered handler messages: message 5 fetches up to 100 read records
 * from the server, copies them into the local WPM store when allowed, and keeps their article ids,
 * or reads an id string from that store instead. Message 3 then fetches those articles, fills the
 * shared list and redraws it, and caches them; if that request fails, cached articles are shown
 * sorted by CreatTime. newsidlist, datalist and readInfos are shared between these steps, and
 * newsidlist must be set before message 3 runs.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ArticleRecyclerViewAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.dao.UserWPMDao;
import com.zaldenix.headnews.httpapi.GetUserWPMApi;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.ReadInfo;
import com.zaldenix.headnews.protocol.GetArticlesByIdsRequest;
import com.zaldenix.headnews.protocol.GetArticlesByIdsResponse;
import com.zaldenix.headnews.protocol.GetRecentReadInfoRequest;
import com.zaldenix.headnews.protocol.GetRecentReadInfoResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * All network and database results reach the screen through the handler's message codes rather
 * than through direct view updates.
 */
public class RecentlyActivity extends SwipeBackActivity {

    private static final String TAG = "RecentlyActivity";
    private TextView title_tv;
    private ImageButton back_btn;
    private ImageButton overflow_btn;
    private Context mContext;
    private int edgeFlag;
    private SwipeBackLayout mSwipeBackLayout;
    private WindowManager mWindowManager;
    private CustomDialog waitingDialog;
    /**
     * Comma-separated article ids, written by the callbacks of message 5 and read by message 3, so
     * it must be set before 3 is sent.
     */
    private String newsidlist;
    RecyclerView lv_recent;
    ImageButton titlebar_refresh;
    /**
     * The adapter is given this same list object in onCreate, so loads clear and refill it in
     * place and then send message 0 to redraw.
     */
    private List<Object> datalist = new ArrayList<Object>();
    private ArticleRecyclerViewAdapter articleRecyclerViewAdapter;
    /**
     * Read records from the last successful server reply; formatDataList matches them to articles
     * by position.
     */
    private List<ReadInfo> readInfos = new ArrayList<>();
    /**
     * Static, so the value outlives one instance; it records the mode the theme was chosen for,
     * letting onResume detect a later night-mode switch.
     */
    private static boolean isNight = false;

    private void initView() {
        lv_recent = (RecyclerView) findViewById(R.id.lv_recent);
        titlebar_refresh = (ImageButton) findViewById(R.id.titlebar_refresh);
    }

    /**
     * Handler(Callback) with no Looper binds to the looper of the thread creating the activity, so
     * the cases below run there, including adapter and dialog calls.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Codes: 0 redraw list, 1 no-data toast, 2 server-error toast, 3 load articles for
            // newsidlist, 4 close the waiting dialog, 5 show the dialog and fetch read records.
            // Message 5 normally leads to 3, and the callback paths below finish by sending 4.
            switch (msg.what) {
                case 0:
                    articleRecyclerViewAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    CustomToast.showToast(HeadNewsApplication.getContext(), R.string.no_data);
                    break;
                case 2:
                    CustomToast.showToast(HeadNewsApplication.getContext(), R.string.server_error);
                    break;
                case 3:
                    // The request uses whatever newsidlist holds when this message is handled.
                    ExeProtocol.exe(new GetArticlesByIdsRequest(newsidlist),
                            new ProtocolResponse() {

                                @Override
                                public void finish(BaseHttpResponse bhr) {
                                    GetArticlesByIdsResponse response = (GetArticlesByIdsResponse) bhr;
                                    // On a legal reply the list is replaced and formatted, the
                                    // view redrawn, and the articles stored through ArticleDao so
                                    // the error path below can show them later.
                                    if (response.hasLegalData()) {
                                        datalist.clear();
                                        datalist.addAll(response.articles);
                                        formatDataList();
                                        handler.sendEmptyMessage(0);
                                        new ArticleDao(getApplicationContext())
                                                .insertAndRefreshArticles(response.articles);
                                        // Sent after the DAO insert, so the dialog stays up while
                                        // articles are stored.
                                        handler.sendEmptyMessage(4);
                                    }
                                    else {
                                        // The dialog is closed before the no-data toast is posted.
                                        handler.sendEmptyMessage(4);
                                        handler.sendEmptyMessage(1);
                                    }
                                }

                                @Override
                                public void error() {
                                    Log.e("RecentlyActivity",
                                            "GetArticlesByIdsRequest error, local data. ");
                                    // 网络错，从数据库拿数据显示
                                    ArticleDao dao = new ArticleDao(getApplicationContext());
                                    // dealIdList turns the id string into unique ints, newest
                                    // first; the stored articles for them are then reordered by
                                    // CreatTime through sortList.
                                    List<Article> temp = dao.getArticles(dealIdList(newsidlist));
                                    sortList(temp);
                                    // The stored articles are no longer in read-record order, so
                                    // no texts are taken from the read records by index.
                                    readInfos = new ArrayList<>();
                                    // Refills the adapter's list in place, the same way the
                                    // success path does.
                                    datalist.clear();
                                    datalist.addAll(temp);
                                    formatDataList();
                                    handler.sendEmptyMessage(0);
                                    handler.sendEmptyMessage(4);
                                }
                            });
                    break;
                case 4:
                    waitingDialog.dismiss();
                    break;
                case 5:
                    waitingDialog.show();
                    // Declared final so both anonymous callbacks can use it; the same DAO takes
                    // writes on the server path and serves reads on the local fallback.
                    final UserWPMDao userWPMDao = new UserWPMDao(mContext);
                    // Asks for the read records of the configured user id, passing 100 as the
                    // second argument.
                    ExeProtocol.exe(new GetRecentReadInfoRequest(ConfigManager.Instance()
                                    .getUserId(), 100),
                            new ProtocolResponse() {
                                @Override
                                public void finish(BaseHttpResponse bhr) {
                                    // 网络有数据则存入数据库
                                    GetRecentReadInfoResponse response = (GetRecentReadInfoResponse) bhr;
                                    if (response.hasReadInfo()) {
                                        readInfos = response.infos;
                                        // Records are copied to the local store only when the list
                                        // is non-empty, a user is logged in and Isfrist returns
                                        // false; otherwise nothing is written but the reply's ids
                                        // are still used.
                                        if (readInfos != null && readInfos.size() > 0 && AccountManager.Instace(mContext).checkUserLogin() && (!AccountManager.Instace(mContext).Isfrist())) {
                                            for (int i = 0; i < readInfos.size(); i++) {
                                                GetUserWPMApi.RecentRV.DataBean dataBean;
                                                dataBean = new GetUserWPMApi.RecentRV.DataBean();
                                                // newsid and wpm are numeric in ReadInfo and are
                                                // converted to String for the bean.
                                                dataBean.setNewsid(readInfos.get(i).newsid + "");
                                                dataBean.setTime(readInfos.get(i).time);
                                                dataBean.setTimecount(readInfos.get(i).time);
                                                dataBean.setTitle(readInfos.get(i).title);
                                                dataBean.setWordcount(readInfos.get(i).wordcount);
                                                dataBean.setWpm(readInfos.get(i).wpm + "");

                                                // A failure storing one record is printed and the
                                                // loop continues with the next record.
                                                try {
                                                    userWPMDao.updateData(ConfigManager.Instance()
                                                            .getUserId(), dataBean);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        // Ids from the reply; message 3 then fetches those
                                        // articles.
                                        newsidlist = response.getIdsString();
                                        handler.sendEmptyMessage(3);
                                    } else {
                                        // 从本地读阅读记录
                                        newsidlist = userWPMDao.findWpmById(
                                                ConfigManager.Instance().getUserId());
                                        Log.e(TAG, "findWpmById response " + newsidlist);
                                        // With no locally stored ids there is nothing to load, so
                                        // the dialog is closed and the no-data toast shown;
                                        // otherwise the stored ids are loaded.
                                        if (TextUtils.isEmpty(newsidlist)) {
                                            handler.sendEmptyMessage(4);
                                            handler.sendEmptyMessage(1);
                                        } else {
                                            handler.sendEmptyMessage(3);
                                        }
                                    }
                                }

                                @Override
                                public void error() {
                                    // 从本地读阅读记录
                                    newsidlist = userWPMDao.findWpmById(
                                            ConfigManager.Instance().getUserId());
                                    Log.e(TAG, "findWpmById error " + newsidlist);
                                    // Same local fallback as in finish, except that with no stored
                                    // ids the server-error toast is shown instead of no-data.
                                    if (TextUtils.isEmpty(newsidlist)) {
                                        handler.sendEmptyMessage(4);
                                        handler.sendEmptyMessage(2);
                                    } else {
                                        handler.sendEmptyMessage(3);
                                    }
                                }
                            }
                    );
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so inflated views use it. A
        // skinColor other than the four listed leaves the default theme and isNight unchanged.
        if (!SettingConfig.Instance().isNight()) {
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "blue": {
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    // Only the blue skin sets the status bar color explicitly here.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                }
                case "red": {
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                }
                case "green": {
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                }
                case "black": {
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                }
            }
        } else {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.recently);
        // Registers this activity with CrashApplication's activity tracking.
        CrashApplication.getInstance().addActivity(this);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Created here but shown only by message 5 and dismissed by message 4.
        waitingDialog = WaittingDialog.showDialog(mContext);
        waitingDialog.setTitle("请稍后");

        initView();
        initTitlebar();
        // Only left-edge swipes are tracked for closing.
        edgeFlag = SwipeBackLayout.EDGE_LEFT;
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);

        articleRecyclerViewAdapter = new ArticleRecyclerViewAdapter(this, datalist);
        lv_recent.setLayoutManager(new LinearLayoutManager(this));
        lv_recent.setAdapter(articleRecyclerViewAdapter);
        // Refresh reruns the whole load starting from message 5.
        titlebar_refresh.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(5);
                    }
                }
        );
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The first load starts after creation, when the content view, adapter and dialog exist.
        super.onPostCreate(savedInstanceState);
        // 网络请求数据，在handler中存入数据库
        handler.sendEmptyMessage(5);
    }

    private void initTitlebar() {
        title_tv = (TextView) findViewById(R.id.titlebar_title);
        title_tv.setText(this.getString(R.string.recent_title));

        back_btn = (ImageButton) findViewById(R.id.iv_title_back);
        back_btn.setImageResource(R.drawable.return02);
        back_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * 转换后，去除重复；按照添加的先后顺序排序。
     */
    private ArrayList<Integer> dealIdList(String list) {
        // Trace for "5,7,5,9": the loop visits 9, 5, 7, 5; the last 5 is already present, so the
        // result is [9, 5, 7]. Integer.parseInt throws NumberFormatException for any piece that is
        // not a decimal integer.
        String[] ids = list.split(",");
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (int i = ids.length - 1; i >= 0; --i) {
            int id = Integer.parseInt(ids[i]);
            // contains scans the whole list, so work grows with the square of the id count; the
            // boxed ids compare by value through equals.
            if (!result.contains(id)) {
                result.add(id);
            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Night mode changed since this instance picked its theme: recreate to rebuild with the
        // matching theme, and update the static flag so later checks see the new mode.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        }
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        } else {
            // With night mode unchanged, a stored isColorChange flag triggers a recreate to apply
            // the new skin, and clearing it limits that to once per change.
            if (ConfigManager.Instance().loadBoolean("isColorChange")) {
                recreate();
                ConfigManager.Instance().putBoolean("isColorChange", false);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Prepares each article for display by filling missing text, then building spannables for
     * title, Chinese title, source and read count. Each element is cast to Article, so datalist
     * must hold only Articles.
     */
    private void formatDataList() {
        for (int i = 0; i < datalist.size(); i++) {
            Article article = (Article) datalist.get(i);
            // Text counts as missing when empty or equal to "null" in any letter case.
            if (TextUtils.isEmpty(article.Texts) || "null".equalsIgnoreCase(article.Texts)) {
                // Fills in missing text from the read record at the same index, so this assumes
                // datalist is in the same order as readInfos. On the local-fallback paths
                // readInfos is not refreshed; it starts as an empty list and is emptied when the
                // article request fails.
                if (readInfos != null && i < readInfos.size() && readInfos.get(i) != null) {
                    article.Texts = readInfos.get(i).texts;
                }
            }
            article.Title_ssb = new SpannableStringBuilder(article.getTitle());
            article.Title_cn_ssb = new SpannableStringBuilder(article.getTitle_cn());
            article.Source_ssb = new SpannableStringBuilder(article.Source);
            // Source and read count get a gray foreground span over their whole text;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end uncolored.
            article.Source_ssb.setSpan(new ForegroundColorSpan(0xFF848484),
                    0, article.Source_ssb.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            article.ReadCount_ssb = new SpannableStringBuilder(String.valueOf(article.ReadCount));
            article.ReadCount_ssb.setSpan(new ForegroundColorSpan(0xFF848484),
                    0, article.ReadCount_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Sorts in place; a null or empty list is left untouched.
     */
    private void sortList(List<Article> list) {
        if (list != null && list.size() >= 1) {
            Comparator comp = new Comparator<Article>() {

                public int compare(Article p1, Article p2) {
                    // A null element compares before any non-null one, so nulls gather at the
                    // front.
                    if (p1 == null) {
                        return -1;
                    } else if (p2 == null)
                        return 1;
                    // Comparing p2 to p1 reverses CreatTime's natural order, so articles with the
                    // greatest CreatTime come first.
                    return p2.CreatTime.compareTo(p1.CreatTime);
                }

            };
            // Collections.sort is stable, so articles with equal CreatTime keep the order
            // getArticles returned them in.
            Collections.sort(list, comp);
        }
    }
}
