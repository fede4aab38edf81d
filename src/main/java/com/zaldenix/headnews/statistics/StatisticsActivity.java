/*
 * Shows statistics in five swipeable tabs (listening, speaking, words, exercises, reading), each a
 * StatisticsFragment, and lets the user switch the period between day, week and month. The chosen
 * period lives in the field date as "D", "W" or "M". Changing it repaints the three period labels
 * and calls refreshData on every fragment. Landing on a page refreshes that page one second later
 * with the period current at that moment. onCreate must call initView1 before initView, because
 * initView1 looks up the pager and tabs that initView wires together.
 */
package com.zaldenix.headnews.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.headnews.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends AppCompatActivity {

    private String type;
    /**
     * Starts as "D", so the fragments are created for the day period and a first tap on the day
     * label does nothing.
     */
    private String date = "D";
    private Context mContext;

    private StatisticsFragment listenFragment, speakFragment, wordFragment, testFragment, courseFragment, readFragment;
    TabLayout tabs;
    ViewPager view_pager;

    /**
     * Puts type in the "type" extra, which onCreate reads back and the detail button forwards.
     */
    static public void instance(Context context, String type) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    TextView tv_day, tv_month, tv_week;
    ImageView iv_back;

    /**
     * Every listener forwards to onclick, which chooses what to do by view id.
     */
    private void initView1() {
        iv_back = findViewById(R.id.iv_back);
        tv_day = findViewById(R.id.tv_day);
        tv_month = findViewById(R.id.tv_month);
        tv_week = findViewById(R.id.tv_week);
        tabs = findViewById(R.id.tabs);
        view_pager = findViewById(R.id.view_pager);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick(view);

            }
        });
        tv_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick(view);
            }
        });
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick(view);
            }
        });
        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick(view);

            }
        });
        findViewById(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick(view);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // Lets the layout extend under the status bar, which is made transparent on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        initView1();
        mContext = this;
        type = getIntent().getStringExtra("type");
        initView();
        initData();
        // Highlights the day label to match the initial "D" period.
        selectDate(tv_day);
        date = "D";
    }

    private void initView() {
        // Fragment order here must match the title order below, because the tab at index i is
        // labelled by titles[i] and onPageSelected looks up list.get(i).
        List<Fragment> list = new ArrayList<>();
        listenFragment = StatisticsFragment.instance("listen", date);
        speakFragment = StatisticsFragment.instance("speak", date);
        wordFragment = StatisticsFragment.instance("word", date);
        testFragment = StatisticsFragment.instance("test", date);
        courseFragment = StatisticsFragment.instance("course", date);
        readFragment = StatisticsFragment.instance("read", date);
        list.add(listenFragment);
        list.add(speakFragment);
        list.add(wordFragment);
        list.add(testFragment);
        list.add(readFragment);
        List<String> titles = new ArrayList<>();
        titles.add("听力");
        titles.add("口语");
        titles.add("单词");
        titles.add("习题");
        titles.add("阅读");
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), list, titles);
        view_pager.setAdapter(adapter);
        tabs.setupWithViewPager(view_pager);
        // With five pages, a limit of 5 keeps every page's fragment alive, so each one is still
        // there when getData or a delayed refresh reaches it.
        view_pager.setOffscreenPageLimit(5);
        view_pager.setPageTransformer(false, new DepthPageTransformer());
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Redraws on each scroll step so the scaling from DepthPageTransformer shows while
                // the page moves.
                view_pager.invalidate();
            }

            @Override
            public void onPageSelected(int i) {
                // The lambda reads date when it runs, not when it is posted. For example, swiping
                // to page 2 refreshes the words fragment 1000 ms later with whatever period is
                // selected by then.
                new Handler().postDelayed(() -> {
                    ((StatisticsFragment) list.get(i)).refreshData(date);
                }, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initData() {
        Log.e("加载数据", "===");
    }

    /**
     * A period tap returns early when that period is already chosen, which avoids reloading every
     * fragment. Otherwise it stores the period, highlights its label and refreshes all fragments.
     */
    void onclick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_day) {
            if (date.equals("D")) {
                return;
            }
            date = "D";
            selectDate(tv_day);
            getData("D");
        } else if (id == R.id.tv_month) {
            if (date.equals("M")) {
                return;
            }
            date = "M";
            selectDate(tv_month);
            getData("M");
        } else if (id == R.id.tv_week) {
            if (date.equals("W")) {
                return;
            }
            date = "W";
            selectDate(tv_week);
            getData("W");
        } else if (id == R.id.tv_detail) {
            // Passes type as it came from the launching intent, which is null if the extra was
            // never set, together with the current period.
            StatisticsListActivity.instance(mContext, type, date);
        }
    }

    /**
     * The parameter shadows the field. Each of the six created fragments is refreshed with it.
     */
    private void getData(String date) {
        readFragment.refreshData(date);
        listenFragment.refreshData(date);
        wordFragment.refreshData(date);
        speakFragment.refreshData(date);
        courseFragment.refreshData(date);
        testFragment.refreshData(date);
    }

    /**
     * Resets all three labels before highlighting the chosen one, so only one label looks
     * selected.
     */
    private void selectDate(TextView dateTextView) {
        setDefault(tv_day);
        setDefault(tv_month);
        setDefault(tv_week);
        dateTextView.setBackground(getResources().getDrawable(R.drawable.bg_white));
        dateTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setDefault(TextView view) {
        view.setBackground(null);
        view.setTextColor(getResources().getColor(android.R.color.white));
    }
}
