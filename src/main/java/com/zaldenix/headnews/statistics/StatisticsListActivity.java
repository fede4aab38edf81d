/*
 * Shows a paged list of the signed-in user's study records for one category and one period,
 * started through instance with "type" and "date" extras. onCreate reads both extras, initView
 * derives the title and column headers from them, and initData wires the adapter and refresh
 * listeners before requesting page 0. Pull-to-refresh restarts at page 0, while load-more asks for
 * the page after pageNum. The request callback moves to the UI thread, edits the list that the
 * adapter shares, and ends both refresh indicators. The ten fields declared at the top are the
 * views bound in initView1.
 */
package com.zaldenix.headnews.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.protocol.GetStudyDetailRequest;
import com.zaldenix.headnews.protocol.GetStudyDetailResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StatisticsListActivity extends AppCompatActivity implements OnRefreshListener,OnLoadMoreListener {

    ImageView iv_back;
    TextView tv_title;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    SmartRefreshLayout smart_refresh_layout;
    RecyclerView recycler;

    /**
     * Header labels for the five columns; each array whose fifth label is empty is passed with isG
     * true, so tv5 is hidden for those categories.
     */
    private String[] listenStrs = {"课程","标题","听力时长(h)","时间",""};
    private String[] speakStrs = {"课程","标题","句子序号","分数","时间"};
    private String[] wordStrs = {"课程","总单词数","已背单词数","时间",""};
    private String[] testStrs = {"课程","题号","分数","时间",""};
    private String[] courseStrs = {"课程","标题","总时长(h)","学习时长(h)","时间"};
    private String[] readStrs = {"标题","总单次数","阅读速度","时间",""};

    private String type; //listen, speak, word, test, course, read
    private String date; //D,M,W

    /**
     * Last page that returned records; load-more requests pageNum + 1 and refresh sets it back to
     * 0.
     */
    private int pageNum = 0;
    private static final int PAGE_SIZE = 20;
    /**
     * The adapter is given this same list instance, so loadPage changes it in place and then
     * notifies the adapter.
     */
    private List<StatisticsDetail> list = new ArrayList<>();
    private StatisticsAdapter adapter;

    private void initView1() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        smart_refresh_layout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    /**
     * type is expected to be one of Type's category values and date one of its period codes; other
     * values fall back to default title text and leave the headers as inflated.
     */
    public static void instance(Context context, String type, String date){
        Intent intent = new Intent(context, StatisticsListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_list);

        // Lets the layout extend under a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        initView1();

        // The extras have to be read before initView, because initTitle and initHeadText switch on
        // them.
        type = getIntent().getStringExtra("type");
        date = getIntent().getStringExtra("date");

        initView();
        initData();
    }

    private void initView() {
        initTitle();
        initHeadText();
    }

    private void initData() {
        Log.e("加载数据", "===");
        // The adapter is set before loadPage(0) so the response can notify it.
        adapter = new StatisticsAdapter(list, this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        smart_refresh_layout.setOnRefreshListener(this);
        smart_refresh_layout.setOnLoadMoreListener(this);
        loadPage(0);
    }

    /** Loads a page of the user's records of the type in the period; page 0 replaces the list. */
    private void loadPage(final int page) {
        String uid = ConfigManager.Instance().getUserId();
        ExeProtocol.exe(new GetStudyDetailRequest(uid, type, date, page, PAGE_SIZE), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final GetStudyDetailResponse response = (GetStudyDetailResponse) bhr;
                // All list, adapter and refresh-layout work is posted to the UI thread from the
                // callback.
                runOnUiThread(() -> {
                    // Page 0 replaces the list, so a refresh after three loaded pages shows only
                    // the new first page.
                    if (page == 0) {
                        list.clear();
                    }
                    // an empty page keeps the page number, so the next pull asks for it again
                    if (!response.details.isEmpty()) {
                        pageNum = page;
                    }
                    list.addAll(response.details);
                    adapter.notifyDataSetChanged();
                    // Both are finished because the same callback serves refresh and load-more.
                    smart_refresh_layout.finishRefresh();
                    smart_refresh_layout.finishLoadMore();
                });
            }

            @Override
            public void error() {
                // On failure the list and pageNum are left as they were, so the next load-more
                // asks for the same page again.
                runOnUiThread(() -> {
                    smart_refresh_layout.finishRefresh();
                    smart_refresh_layout.finishLoadMore();
                });
            }
        });
    }

    private void initTitle() {
        // Joins the period prefix and category suffix, e.g. date "W" with type "word" gives
        // "本周单词学习报告详情".
        tv_title.setText(String.format("%s%s", getTitleH(), getTitleF()));
    }

    private void initHeadText() {

        // An unrecognised type matches no case and leaves the header text from the layout.
        switch (type){
            case Type.LISTEN:
                //听力没有最后一个子
                setHeadText(listenStrs, true);
                break;
            case Type.SPEAK:
                setHeadText(speakStrs, false);
                break;
            case Type.WORD:
                setHeadText(wordStrs, true);
                break;
            case Type.TEST:
                setHeadText(testStrs, true);
                break;
            case Type.COURSE:
                setHeadText(courseStrs, false);
                break;
            case Type.READ:
                setHeadText(readStrs, true);
                break;
        }
    }

    private void setHeadText(String[] strings, boolean isG){
        // tv5 is only ever hidden here, never shown again; its text is still set, to the empty
        // fifth label.
        if (isG) tv5.setVisibility(View.GONE);
        tv1.setText(strings[0]);
        tv2.setText(strings[1]);
        tv3.setText(strings[2]);
        tv4.setText(strings[3]);
        tv5.setText(strings[4]);
    }

    private String getTitleH(){
        // Any date other than the three period codes gets the same label as Type.DAY.
        switch (date){
            case Type.DAY:
                return "今日";
            case Type.WEEK:
                return "本周";
            case Type.MONTH:
                return "本月";
        }
        return "今日";
    }

    private String getTitleF(){
        switch (type){
            case Type.LISTEN:
                return "听力学习报告详情";
            case Type.SPEAK:
                return "口语评测报告详情";
            case Type.WORD:
                return "单词学习报告详情";
            case Type.TEST:
                return "习题测试报告详情";
            case Type.COURSE:
                return "微课学习报告详情";
            case Type.READ:
                return "阅读学习报告详情";
        }
        // Any unrecognised type gets the same title as Type.SPEAK.
        return "口语评测报告详情";
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With pageNum 2 this asks for page 3; if page 3 is empty, pageNum stays 2 and the next
        // pull asks for page 3 again.
        loadPage(pageNum + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // pageNum is reset right away, but the list is only cleared when page 0 answers.
        pageNum = 0;
        loadPage(0);
    }

}
