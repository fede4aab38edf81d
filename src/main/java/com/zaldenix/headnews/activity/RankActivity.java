/*
 * Five ranking pages share one ViewPager, each a ListView with its own RankListAdapter; the tabs
 * jump to pages. select marks the tab, sets the title and loads the page's ranking once. load
 * signs the request and calls getStudyRanking with the page's mode, or getTestRanking for the last
 * page. show fills the list and stores my rank, refreshing the title only if that page is still
 * current. The loaded flags block repeat requests and are cleared on failure, so a later visit
 * retries.
 */
package com.zaldenix.headnews.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.util.MD5;
import com.zaldenix.headnews.adapter.RankListAdapter;
import com.zaldenix.headnews.databinding.ActivityRankBinding;
import com.zaldenix.headnews.model.RankBean;
import com.zaldenix.headnews.model.StudyRankInfo;
import com.zaldenix.headnews.model.TestRankInfo;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's rankings: listening, reading, speaking, study time and tests, one page each. A tab or
 * a swipe switches page; each page loads its ranking the first time it is shown.
 */
public class RankActivity extends FragmentActivity {

    /** Tab names, also the RankListAdapter rank types. */
    private static final String[] TYPES = {"听力", "阅读", "口语", "学习", "测试"};
    /** The getStudyRanking mode of each page (the test page uses getTestRanking). */
    private static final String[] MODES = {"listening", "reading", "speaking", "all", ""};
    /**
     * The requests ask for TOTAL entries starting at START; both strings also go into the sign.
     */
    private static final String START = "0";
    private static final String TOTAL = "30";

    private ActivityRankBinding binding;
    /**
     * Pages are built once and kept, so a loaded list survives being swiped away and back.
     */
    private final ListView[] pages = new ListView[TYPES.length];
    private final boolean[] loaded = new boolean[TYPES.length];
    /** My own position on each page, once loaded. */
    private final String[] myRanks = new String[TYPES.length];
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.share.setVisibility(View.GONE);
        tabs = new TextView[]{binding.rankListen, binding.rankRead, binding.rankSpeak, binding.rankStudy, binding.rankTest};
        for (int i = 0; i < TYPES.length; i++) {
            pages[i] = new ListView(this);
            pages[i].setAdapter(new RankListAdapter(this, new ArrayList<RankBean>(), TYPES[i]));
            // Copied for the listener; a tab's index equals its page's index.
            final int page = i;
            tabs[i].setText(TYPES[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.viewPager.setCurrentItem(page);
                }
            });
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same ListView object is added each time and returned as the key, which
                // isViewFromObject matches by identity; destroyItem only detaches it.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // ViewPager does not report its first page through onPageSelected, so page 0 is selected
        // by hand.
        select(0);
    }

    private void select(int page) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == page);
        }
        title(page);
        if (!loaded[page]) {
            // Marked before the request, so taps or swipes while it runs do not send another; a
            // failure clears it.
            loaded[page] = true;
            load(page);
        }
    }

    private void load(final int page) {
        String uid = ConfigManager.Instance().getUserId();
        // Today's date as yyyy-MM-dd; the ranking type "D" pairs with this one day.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String type = "D";
        // The sign is the MD5 of uid, "D", "0", "30" and the date joined; e.g. uid 123 hashes
        // "123D030" followed by the date.
        String sign = MD5.getMD5ofStr(uid + type + START + TOTAL + date);
        // The last page (index 4) uses the test ranking; its MODES entry is empty and never sent.
        if (page == TYPES.length - 1) {
            HeadNewsRequestFactory.getReadRankApi().getTestRanking(type, uid, START, TOTAL, sign)
                    .enqueue(new Callback<TestRankInfo>() {
                        @Override
                        public void onResponse(Call<TestRankInfo> call, Response<TestRankInfo> response) {
                            // A reply with no body gives a null list and rank, and loaded stays
                            // true, so this page is not requested again while the activity lives.
                            show(page, response.body() == null ? null : response.body().data,
                                    response.body() == null ? null : response.body().myranking);
                        }

                        @Override
                        public void onFailure(Call<TestRankInfo> call, Throwable t) {
                            // Clearing the flag lets the next select of this page retry.
                            loaded[page] = false;
                        }
                    });
        } else {
            HeadNewsRequestFactory.getReadRankApi().getStudyRanking(type, MODES[page], uid, START, TOTAL, sign)
                    .enqueue(new Callback<StudyRankInfo>() {
                        @Override
                        public void onResponse(Call<StudyRankInfo> call, Response<StudyRankInfo> response) {
                            show(page, response.body() == null ? null : response.body().data,
                                    response.body() == null ? null : response.body().myranking);
                        }

                        @Override
                        public void onFailure(Call<StudyRankInfo> call, Throwable t) {
                            loaded[page] = false;
                        }
                    });
        }
    }

    private void show(int page, List<RankBean> list, String myRanking) {
        // A null list keeps whatever the adapter held. The rank is stored even when null, which
        // makes the title fall back to the plain name.
        if (list != null) {
            ((RankListAdapter) pages[page].getAdapter()).resetList(list);
        }
        myRanks[page] = myRanking;
        // The reply may arrive after the user moved on; only the page on screen rewrites the
        // shared title.
        if (page == binding.viewPager.getCurrentItem()) {
            title(page);
        }
    }

    /** The page's name, with my own position once the server gave it. */
    private void title(int page) {
        // E.g. page 0 with rank "12" shows "听力  我的排名: 12".
        binding.playTitleInfo.setText(myRanks[page] == null ? TYPES[page] : TYPES[page] + "  我的排名: " + myRanks[page]);
    }
}
