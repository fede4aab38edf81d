/*
 * Shows the user's collected articles as a list, merging favourites stored on the server with
 * those saved in the local database. Work is chained through handler messages: 1 fetches the
 * server collection ids, 2 fetches the articles for the merged ids, and 3 cleans the article list,
 * decorates its text and installs the adapter. With no connection, or when a request fails, the
 * list is read from the local database for the locally stored ids and step 3 runs directly.
 * Tapping a row opens the reader with that article, and onResume recreates the screen when night
 * mode or the skin colour changed.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.NetWorkState;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ArticleListAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.dao.UserArticleDao;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.CollectRecord;
import com.zaldenix.headnews.protocol.GetArticlesByIdsRequest;
import com.zaldenix.headnews.protocol.GetArticlesByIdsResponse;
import com.zaldenix.headnews.protocol.GetCollectRequest;
import com.zaldenix.headnews.protocol.GetCollectResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 收藏页面
 *
 */
public class CollectActivity extends SwipeBackActivity {
    private TextView titleTv;
    private ImageButton back_btn;
    private ImageButton overflow_btn;
    /**
     * Collected article ids built up in step 1, with server ids first and local ids appended after
     * them.
     */
    private List<Integer> idList = new ArrayList<>();
    ListView listView1;
    private Context mContext;
    private String userId;
    private List<Integer> localidlist;
    /**
     * Created only in step 3, and only when the list is not empty; item clicks read articles back
     * from it.
     */
    private ArticleListAdapter mAdapter;

    private WindowManager mWindowManager;

    private SwipeBackLayout mSwipeBackLayout;
    private int edgeFlag;

    /**
     * Static: remembers the night mode this activity was last themed with, shared across
     * instances, so onResume can detect a change.
     */
    private static boolean isNight;

    private static final String TAG = "CollectActivity";
    /**
     * Filled either by appending server articles in getDataList2 or by being replaced with a
     * database result on the offline and error paths.
     */
    private List<Article> datalist = new ArrayList<>();
    /**
     * Message codes: 0 refreshes the adapter, 1 fetches the server collection ids, 2 fetches the
     * articles for idList, and 3 builds the list view.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    //带有账号信息，获取本人收藏
                    ExeProtocol.exe(new GetCollectRequest(userId, 10000),
                            new ProtocolResponse(){
                                @Override
                                public void finish(BaseHttpResponse bhr) {
                                    GetCollectResponse response = (GetCollectResponse) bhr;
                                    // A result other than "1" posts no further message, so the
                                    // chain stops here and no list is shown.
                                    if (response.result.equals("1")) {
                                        for (CollectRecord record : response.collectRecords)
                                            idList.add(Integer.valueOf(record.voaid));
                                        List<Integer> ids = getNewsId(userId);//本地保存的收藏
                                        // Removing the local ids and then appending them leaves
                                        // each shared id once, after the server-only ids: server
                                        // [5, 7] and local [7, 9] give [5, 7, 9].
                                        idList.removeAll(ids);
                                        idList.addAll(ids);
                                        handler.sendEmptyMessage(2);
                                    }
                                }

                                @Override
                                public void error() {
                                    // On a request failure the server collection is ignored and
                                    // only the local database is shown.
                                    List<Integer> newsId = getNewsId(userId);
                                    datalist = getDatalist(newsId);
                                    handler.sendEmptyMessage(3);
                                }
                            }
                    );
                    break;
                case 2:
                    getDataList2(idList);
                    break;
                case 3:
                    // An empty list only shows the no-data toast; no adapter is set, so the list
                    // stays blank.
                    if(datalist.size()==0){
                        CustomToast.showToast(HeadNewsApplication.getContext(),
                                R.string.no_data,1000);
                    }else {
                        // Stepping i back after a removal re-checks the element that shifted into
                        // slot i: [a, null, null, b] becomes [a, b] instead of skipping the second
                        // null.
                        for (int i = 0; i < datalist.size(); i++) {
                            if (datalist.get(i) == null) {
                                datalist.remove(i);
                                i--;
                            }
                        }
                        // Every remaining article gets spannable copies of its titles, source and
                        // read count; the source and read count are tinted with one fixed opaque
                        // colour over their whole length.
                        for (int i = 0; i < datalist.size(); i++) {
                            datalist.get(i).Title_ssb = new SpannableStringBuilder(datalist.get(i).getTitle());
                            datalist.get(i).Title_cn_ssb = new SpannableStringBuilder(datalist.get(i).getTitle_cn());
                            datalist.get(i).Source_ssb = new SpannableStringBuilder(datalist.get(i).Source);
                            datalist.get(i).Source_ssb.setSpan(new ForegroundColorSpan(0xFF848484), 0, datalist.get(i).Source_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            datalist.get(i).ReadCount_ssb = new SpannableStringBuilder(String.valueOf(datalist.get(i).ReadCount));
                            datalist.get(i).ReadCount_ssb.setSpan(new ForegroundColorSpan(0xFF848484), 0, datalist.get(i).ReadCount_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // A new adapter is created each time step 3 runs, so expressItemClick
                        // always reads from the list that is on screen.
                        mAdapter = new ArticleListAdapter(mContext, datalist);
                        listView1.setAdapter(mAdapter);
                        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                expressItemClick(position);
                            }
                        });
                    }
                    break;
            }
            return true;
        }
    });

    private void initView() {
        listView1 = findViewById(R.id.listView1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the layout inflates with
        // it; an unrecognised skin colour keeps the default theme and leaves isNight as it was.
        if(!SettingConfig.Instance().isNight()){
            switch (ConfigManager.Instance().loadString("skinColor")){
                case "red":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight=false;
                    break;

                case "blue":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight=false;
                    break;

                case "black":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight=false;
                    break;
                case "green":
                    this.setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight=false;
                    break;
            }
        }else {
            this.setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight=true;
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        this.setContentView(R.layout.collect);
        CrashApplication.getInstance().addActivity(this);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        initView();
        initTitlebar();

        // Swipe-back is limited to the left edge.
        mSwipeBackLayout = getSwipeBackLayout();
        edgeFlag = SwipeBackLayout.EDGE_LEFT;
        mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);

        // Any failure reading the account falls back to "0", which getNewsId then parses as user
        // 0.
        try {
            userId = AccountManager.Instace(mContext).userId;
        } catch (Exception e1) {
            userId = "0";
        }
        // When online, the chain starts at step 1; when offline, the server is skipped and the
        // list is built from the database.
        if (NetWorkState.isConnectingToInternet()) {
            handler.sendEmptyMessage(1);
        } else {
            List<Integer> newsId = getNewsId(userId);
            datalist = getDatalist(newsId);
            handler.sendEmptyMessage(3);
        }
    }

    private void expressItemClick(int position) {
        Intent intent = new Intent(mContext, ReadActivity.class);
        // The article is taken from the adapter, which holds the list with nulls removed, so the
        // position matches the tapped row.
        Article finalInfo = (Article) mAdapter.getItem(position);
        intent.putExtra("article", finalInfo);
        startActivity(intent);
    }


    private void initTitlebar() {
        titleTv = (TextView) findViewById(R.id.titlebar_title);
        titleTv.setText(getResources().getString(R.string.collect_title));
        back_btn = (ImageButton) findViewById(R.id.iv_title_back);
        back_btn.setImageResource(R.drawable.return02);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        overflow_btn = (ImageButton) findViewById(R.id.titlebar_overflow_button);
        overflow_btn.setVisibility(View.GONE);
    }

    private List<Integer> getNewsId(String userID) {
        UserArticleDao dao = new UserArticleDao(getApplicationContext());
        // Integer.valueOf throws NumberFormatException if the id is not a decimal integer, so
        // userId must be numeric here.
        return dao.getUserCollectedArticleIds(Integer.valueOf(userID));
    }

    private List<Article> getDatalist(List<Integer> idlist) {
        ArticleDao dao = new ArticleDao(getApplicationContext());
        return dao.getArticles(idlist);
    }

    /**
     * Server articles are appended to datalist rather than replacing it, and are cached through
     * ArticleDao. Step 3 runs only when hasLegalData is true; on error the list falls back to
     * articles cached in the local database for the locally stored collection ids.
     */
    private void getDataList2(List<Integer> idlist) {
        ExeProtocol.exe(new GetArticlesByIdsRequest(idlist),
                new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        GetArticlesByIdsResponse response = (GetArticlesByIdsResponse) bhr;
                        if (response.hasLegalData()) {
                            datalist.addAll(response.articles);
                            if (response.articles != null) {
                                new ArticleDao(mContext).insertAndRefreshArticles(response.articles);
                            }
                            handler.sendEmptyMessage(3);
                        }
                    }

                    @Override
                    public void error() {
                        Log.e(TAG, "WTF server");
                        List<Integer> newsId = getNewsId(userId);
                        datalist = getDatalist(newsId);
                        handler.sendEmptyMessage(3);
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();

        //如果切换了日夜间模式，重启当前页面
        if(SettingConfig.Instance().isNight()!=isNight){
            this.recreate();
            isNight = SettingConfig.Instance().isNight();
        }else {

            //如果切换了主题颜色，重启当前页面
            if (ConfigManager.Instance().loadBoolean("isColorChange")) {
                this.recreate();
                ConfigManager.Instance().putBoolean("isColorChange", false);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Records each id in the list as collected by this user in the local database, one DAO call
     * per id; a non-numeric userId throws NumberFormatException before anything is written.
     */
    private void saveIntenetCollectionId(String userId, List<Integer> idList) {
        int userID = Integer.valueOf(userId);
        UserArticleDao dao = new UserArticleDao(mContext);
        for (Integer id : idList) {
            dao.userCollectArticle(userID, id);
        }
    }

}
