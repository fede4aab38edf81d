/*
 * Shows one writer's header (avatar, name, read and article counts) and pages through that
 * writer's articles in a list, ten rows at a time. onCreate and a scroll to the bottom both send
 * message 2 to handler, which raises pageCount and starts GetWriterArticlesThread. That thread's
 * callback fills dataList and posts binderAdapterDataRunnable, which appends the newest page on
 * the main thread. pageCount, isLoading and scorllable are the shared state that keeps one request
 * in flight and stops loading after a short page. Article ids already opened are read from the
 * Have_Read table into haveRead, and colorCtrl uses them to tint titles.
 */
package com.zaldenix.headnews.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.widget.dialog.LoginDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ArticleListAdapter;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.WriterInfo;
import com.zaldenix.headnews.protocol.GetWriterArticlesRequest;
import com.zaldenix.headnews.protocol.GetWriterArticlesResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;

public class WriterAriticleActivity extends SwipeBackActivity {
    TextView writer_detail;
    /**
     * Holds the rows of the latest response, not the whole list; an item click resets it to the
     * adapter's full list.
     */
    private List<Article> dataList = new ArrayList<>();
    /**
     * Index just past the last row requested; it grows by 10 before each request and drops back by
     * 10 on error.
     */
    private int pageCount = 0;
    private ArticleListAdapter articleListAdapter;
    RelativeLayout writer_play;
    TextView titlebar_title;
    ListView writer_article;
    private LayoutInflater inflater;
    private View listFooter;
    TextView writer_name;
    private Intent intent;
    private Bundle bd;
    private WriterInfo wi = new WriterInfo();
    private List<Article> dataListt = new ArrayList<>();
    /**
     * Cleared once a page returns fewer than 10 rows, which stops the scroll listener from asking
     * for more.
     */
    private boolean scorllable = true;
    /**
     * Set when a request starts and cleared on the main thread when it ends either way, so two
     * requests never overlap.
     */
    private boolean isLoading = false;
    private Context mContext;
    private SQLiteDatabase mDB;
    private DBHelper mDBHelper;
    /**
     * NewsId values treated as read; filled from Have_Read in onCreate and added to on each item
     * click.
     */
    private List<Integer> haveRead = new ArrayList<Integer>();
    private String userId;
    ImageButton iv_title_back;
    ImageButton titlebar_overflow_button;
    ImageView writer_face;
    private String date;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
    /**
     * Static, so every instance of this class shares it; it records the mode the last onCreate
     * applied, and onResume compares it with the current setting to spot a day/night switch.
     */
    private static boolean isNight = false;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dataListt.clear();
                    dataListt.addAll(dataList);
                    articleListAdapter = new ArticleListAdapter(mContext, dataListt);
                    WriterAriticleActivity.this.writer_article.setAdapter(articleListAdapter);
                    listFooter.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // Case 2 loads the next page. The first message moves pageCount from 0 to 10,
                    // so each request carries the end of the page wanted. The footer stays hidden
                    // until the rows arrive or the request fails. A second message while loading
                    // is ignored.
                    if (isLoading) {
                        break;
                    }
                    isLoading = true;
                    pageCount += 10;
                    new GetWriterArticlesThread().start();
                    listFooter.setVisibility(View.GONE);
                    break;
            }


        }
    };

    /**
     * Created with the activity, so runnables posted here from the request callback run on the
     * main thread, where the adapter and footer may be touched.
     */
    private Handler binderAdapterDataHandler = new Handler();
    private Runnable binderAdapterDataRunnable = new Runnable() {
        @Override
        public void run() {
            isLoading = false;

            // Returns when the response has no rows past the previous page, e.g. pageCount 20 with
            // 10 rows returned; the footer then stays hidden and scorllable stays true.
            if (pageCount - 10 >= dataList.size()) {
                return;
            }
            // Takes the tail of the response as the new page: with pageCount 20 and 18 rows
            // returned, this is indices 10 to 17.
            List<Article> appendList = dataList.subList(pageCount - 10,
                    dataList.size());
            colorCtrl(appendList);


            // 表明数据已经加载完毕
            if (appendList.size() < 10) {
                // A short page, such as the 8 rows above, is taken as the last one: the footer is
                // hidden and scorllable is cleared so no further request is sent.
                articleListAdapter.addList(appendList);
                articleListAdapter.notifyDataSetChanged();
                listFooter.setVisibility(View.GONE);
                scorllable = false;
            } else {
                articleListAdapter.addList(appendList);
                articleListAdapter.notifyDataSetChanged();
                listFooter.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initView() {
        writer_play = (RelativeLayout) this.findViewById(R.id.writer_play);
        titlebar_title = (TextView) this.findViewById(R.id.titlebar_title);
        writer_article = (ListView) this.findViewById(R.id.writer_article);
        writer_name = (TextView) this.findViewById(R.id.writer_name);
        writer_detail = (TextView) this.findViewById(R.id.writer_detail);
        iv_title_back = (ImageButton) this.findViewById(R.id.iv_title_back);
        titlebar_overflow_button = (ImageButton) this.findViewById(R.id.titlebar_overflow_button);
        writer_face = (ImageView) findViewById(R.id.writer_face);
        // The header area opens the writer's personal page, or a login prompt when no user is
        // logged in.
        writer_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //暗色主题的设置
        if (!SettingConfig.Instance().isNight()) {
            //在day时切换主题
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    this.isNight = false;
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    this.isNight = false;
                    break;
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    this.isNight = false;
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    this.isNight = false;
                    break;
            }
        } else {
            //在night下不能切换主题
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            this.isNight = true;
        }
        // super.onCreate and setContentView run after setTheme so the chosen theme applies to the
        // inflated layout; if skinColor matches none of the four cases, no theme is set and
        // isNight keeps its previous value.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.writer_circle);
        initView();


        inflater = getLayoutInflater();
        listFooter = inflater.inflate(com.zaldenix.lib.R.layout.comment_footer, null);
        // The footer is added before any adapter is set, which older ListView versions require; it
        // is the last row, the one the scroll listener watches for.
        writer_article.addFooterView(listFooter);

        titlebar_title.setText("作者文章");
        titlebar_overflow_button.setVisibility(View.GONE);
        intent = this.getIntent();
        bd = intent.getExtras();
        // Expects the string extras uid, cnt, username and ReadCount, as WriterDisplayActivity
        // puts them.
        wi.uid = bd.getString("uid");
        wi.cnt = bd.getString("cnt");
        wi.username = bd.getString("username");
        wi.ReadCount = bd.getString("ReadCount");

        // Loads the writer's avatar by uid into writer_face, falling back to a bundled placeholder
        // drawable.
        GitHubImageLoader.Instace(mContext).setRawPic("http://api." + Constant.ZALDENIX_COM + "v2/api.zaldenix?protocol=10005" +
                "&size=middle&uid=" + wi.uid, writer_face, com.zaldenix.lib.R.drawable.noavatar_small);

        writer_name.setText(wi.username);
        writer_detail.setText(wi.ReadCount + "人阅读," + wi.cnt + "篇文章");
        mDBHelper = DBHelper.getInstance(mContext);
        mDB = mDBHelper.getWritableDatabase();
        userId = ConfigManager.Instance().loadString("userId");
        // Reads distinct NewsId values from every Have_Read row, without filtering by userId; the
        // cursor is closed on both branches.
        Cursor cursorRead = mDB.query(true, "Have_Read", new String[]{"NewsId"}, null, null, null, null, null, null);
        if (cursorRead.moveToFirst()) {
            do {
                Integer id = cursorRead.getInt(0);
                haveRead.add(id);
            } while (cursorRead.moveToNext());
            cursorRead.close();
        } else {
            cursorRead.close();
        }

        writer_article.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for the next page once scrolling stops with the last row (the footer) in
                // view, unless a short page has cleared scorllable.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1
                        && scorllable) {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        writer_article.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the end of dataList give null, and the click then does nothing.
                Object obj = position < dataList.size() ? dataList.get(position) : null;
                if (obj instanceof Article) {
                    Intent t_Intent = new Intent(mContext, ReadActivity.class);
                    Article article = (Article) obj;
                    t_Intent.putExtra("article", article);
                    date = sdf.format(new Date());
                    ContentValues values = new ContentValues();
                    values.put("NewsId", article.getNewsId());
                    values.put("Date", date);
                    values.put("UserId", AccountManager.Instace(mContext).userId);
                    // Stores the read mark with today's date as yyyy-MM-dd and the logged-in
                    // user's id, then adds it to haveRead so colorCtrl tints it.
                    mDB.insert("Have_Read", null, values);
                    haveRead.add(article.getNewsId());
                    // dataList is rebuilt from the adapter's full list and re-tinted so the
                    // clicked title shows as read on return; the next response clears it again.
                    dataList.clear();
                    dataList.addAll(articleListAdapter.getList());
                    colorCtrl(dataList);
                    articleListAdapter.replaceData(dataList);
                    articleListAdapter.notifyDataSetChanged();
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 0);
                    t_Intent.putExtras(bundle);
                    startActivity(t_Intent);
                }
            }
        });

        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts with an empty adapter that binderAdapterDataRunnable appends to; the message then
        // requests the first ten rows.
        articleListAdapter = new ArticleListAdapter(mContext);
        writer_article.setAdapter(articleListAdapter);
        handler.sendEmptyMessage(2);
    }

    void showDialog() {
        // Logged-in users go to the writer's personal page, with uid parsed to an int; others get
        // the login dialog.
        if (AccountManager.Instace(mContext).checkUserLogin())
            startActivity(PersonalHomeActivity.buildIntent(mContext, Integer.parseInt(wi.uid), wi.username, 0));
        else
            LoginDialog.showDialog(mContext);
    }

    private class GetWriterArticlesThread extends Thread {
        @Override
        public void run() {
            // Runs off the main thread and reads pageCount as message 2 already raised it.
            GetWriterArticlesRequest getWriterArticlesRequest = new GetWriterArticlesRequest(pageCount, wi.uid);
            ExeProtocol.exe(getWriterArticlesRequest, new ProtocolResponse() {

                @Override
                public void finish(BaseHttpResponse bhr) {
                    GetWriterArticlesResponse getWriterArticlesResponse = (GetWriterArticlesResponse) bhr;
                    // The response replaces dataList rather than extending it; the runnable then
                    // picks the new page out of it by index.
                    dataList.clear();
                    dataList.addAll(getWriterArticlesResponse.infos);
                    binderAdapterDataHandler.post(binderAdapterDataRunnable);
                }

                @Override
                public void error() {
                    binderAdapterDataHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Undoes the increment so the same page is asked for again, and shows
                            // the footer so that scrolling to the bottom retries.
                            pageCount -= 10;
                            isLoading = false;
                            listFooter.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recreates when day/night mode changed since the last onCreate, or when a skin color
        // change was flagged; the flag is then cleared so a later resume does not recreate again.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        } else {
            if (ConfigManager.Instance().loadBoolean("isColorChange")) {
                recreate();
                ConfigManager.Instance().putBoolean("isColorChange", false);
            }
        }
    }

    /**
     * Rebuilds the display strings of each article in the given list, which shadows the field;
     * fresh builders drop any older spans, so tinting always reflects the current haveRead. Source
     * and ReadCount always get the same fixed color span.
     */
    private void colorCtrl(List<Article> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).Title_ssb = new SpannableStringBuilder(dataList.get(i).getTitle());
            dataList.get(i).Title_cn_ssb = new
                    SpannableStringBuilder(dataList.get(i).getTitle_cn());
            dataList.get(i).Source_ssb = new
                    SpannableStringBuilder(dataList.get(i).Source);
            dataList.get(i).Source_ssb.setSpan(new
                            ForegroundColorSpan(-8092540),
                    0, dataList.get(i).Source_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataList.get(i).ReadCount_ssb = new
                    SpannableStringBuilder(String.valueOf(dataList.get(i).ReadCount));
            dataList.get(i).ReadCount_ssb.setSpan(new ForegroundColorSpan(-8092540),
                    0, dataList.get(i).ReadCount_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //是否已读
            for (int j = 0; j < haveRead.size(); j++) {
                if (dataList.get(i).getNewsId() == haveRead.get(j)) {
                    dataList.get(i).Title_cn_ssb.setSpan(new
                                    ForegroundColorSpan(-8092540),
                            0, dataList.get(i).Title_cn_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dataList.get(i).Title_ssb.setSpan(new
                                    ForegroundColorSpan(-8092540),
                            0, dataList.get(i).Title_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
        }
    }
}
