/*
 * Shows a paged list of share records fetched from the network, with pull-to-refresh for the first
 * page and load-more for later pages. onCreate picks a theme from the night setting and the saved
 * skin color before inflating the layout, and onResume recreates the activity when either setting
 * has changed since then. onPostCreate wires up the list, the refresh layout and the API, then
 * requests page 1. The static PAGE_NUM is shared by refreshData, the load-more listener and the
 * failure callback of getMoreRankData, so every request reads and adjusts the same counter.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ClockInfoAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.model.ShareInfoRecord;
import com.zaldenix.headnews.model.VoicesResult;
import com.zaldenix.headnews.network.GetVioceApi;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.util.NetStatusUtil;
import com.zaldenix.headnews.widget.LinearItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClockReportActivity extends SwipeBackActivity {

    private static final String TAG = "ClockReportActivity";
    /**
     * Static, so every instance shares it and it survives recreate(). A refresh sets it back to 1,
     * and each load-more raises it before requesting that page, and lowers it again if that fails.
     */
    private static int PAGE_NUM = 1;
    /**
     * Rows asked for per request; it goes with every page request, the first one and later ones
     * alike.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Static night flag recorded when the theme was chosen; onResume compares it with the current
     * setting to decide whether to recreate.
     */
    private static boolean isNight = false;

    private Context mContext;
    private GetVioceApi getVioceApi;

    private ClockInfoAdapter mAdapter;
    ImageButton iv_title_back;
    TextView titlebar_title;
    SmartRefreshLayout refresh_layout;
    RecyclerView clock_recycler_view;

    private void initView(){
        iv_title_back = findViewById(R.id.iv_title_back);
        titlebar_title = findViewById(R.id.titlebar_title);
        refresh_layout = findViewById(R.id.refresh_layout);
        clock_recycler_view = findViewById(R.id.clock_recycler_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate and setContentView so the inflated views pick up
        // the theme. A skin color other than the four cases sets no theme here, which leaves the
        // activity's default theme and isNight unchanged.
        if (!SettingConfig.Instance().isNight()) {
            String skinColor = ConfigManager.Instance().loadString("skinColor");
            switch (skinColor){
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    Window window2 = getWindow();
                    // Only the blue skin sets the status bar color explicitly, using the app's
                    // primary color.
                    window2.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
            }
        } else {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
        mContext =this;
        setContentView(R.layout.clock_report);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Night mode changed while this activity was in the background, so it recreates to run
        // onCreate's theme choice again.
        if (SettingConfig.Instance().isNight() != isNight){
            recreate();
            isNight = SettingConfig.Instance().isNight();
        }else if (ConfigManager.Instance().loadBoolean("isColorChange")){
            recreate();
            ConfigManager.Instance().putBoolean("isColorChange", false);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // The views found in onCreate are configured here, after the layout exists.
        super.onPostCreate(savedInstanceState);
        titlebar_title.setText("打卡报告");
        iv_title_back.setOnClickListener(v->finish());

        mAdapter = new ClockInfoAdapter(mContext);
        clock_recycler_view.setAdapter(mAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        LinearItemDivider divider = new LinearItemDivider(mContext, LinearLayoutManager.VERTICAL);
        Drawable verticalDrawable = getResources().getDrawable(R.drawable.voa_ranking_divider);
        divider.setDivider(verticalDrawable);
        clock_recycler_view.addItemDecoration(divider);
        clock_recycler_view.setLayoutManager(mLayoutManager);
        clock_recycler_view.setHasFixedSize(true);
        clock_recycler_view.setItemAnimator(new DefaultItemAnimator());

        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData());
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!NetStatusUtil.isConnected(mContext)) {
                    // When offline, the load-more spinner closes at once and the page counter is
                    // left unchanged.
                    refreshLayout.finishLoadMore();
                } else {
                    // The page advances before the request is sent; a failed request steps it
                    // back.
                    PAGE_NUM++;
                    getMoreRankData(PAGE_NUM, PAGE_SIZE);
                    // The spinner closes after 2000 ms whatever the response, because neither
                    // callback closes it.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });

        getVioceApi = HeadNewsRequestFactory.getVioceApi();
        refreshData();
    }

    private void refreshData() {
        // An offline refresh only closes the spinner and changes neither PAGE_NUM nor the list.
        if (!NetStatusUtil.isConnected(mContext)) {
            refresh_layout.finishRefresh();
        } else {
            // Example: after three load-mores PAGE_NUM is 4; a refresh resets it to 1, so the next
            // load-more asks for page 2.
            PAGE_NUM = 1;
            getRankData(PAGE_NUM, PAGE_SIZE);
            refresh_layout.finishRefresh(2000);
        }
    }

    private void getRankData(int pageNumber, int pageSize) {
        // Uses the same endpoint and arguments as getMoreRankData. A response counts as success
        // only when the body's result field is the string "200".
        getVioceApi.getShareInfo(ConfigManager.Instance().getUserId(), "240",
                pageNumber, pageSize).enqueue(new Callback<VoicesResult>() {
            @Override
            public void onResponse(Call<VoicesResult> call, Response<VoicesResult> response) {

                if (response != null && response.body() != null){
                    if ("200".equals(response.body().result)) {
                        Log.e(TAG, "getRanking response.count " + response.body().count);
                        List<ShareInfoRecord> rankingList = response.body().record;
                        // An empty or missing first page hides the list.
                        // showRankings makes it visible again.
                        if (rankingList != null && !rankingList.isEmpty()) {
                            showRankings(rankingList);
                        } else {
                            Log.e(TAG, "getRanking onNext empty.");
                            showEmptyRankings();
                        }
                    } else {
                        Log.e(TAG, "getRanking onNext empty.");
                        showEmptyRankings();
                    }
                }else {
                    // A null response or body leaves the list as it was and is only logged.
                    Log.e(TAG, "getRankData onResponse is null.");
                }

            }

            @Override
            public void onFailure(Call<VoicesResult> call, Throwable t) {
                if (t != null) {
                    Log.e(TAG, "getMoreRanking onError " + t.getMessage());
                }
            }
        });
    }

    private void getMoreRankData(int pageNumber, int pageSize) {
        getVioceApi.getShareInfo(ConfigManager.Instance().getUserId(), "240",
                pageNumber, pageSize).enqueue(new Callback<VoicesResult>() {
            @Override
            public void onResponse(Call<VoicesResult> call, Response<VoicesResult> response) {

                if (response != null && response.body() != null) {
                    if ("200".equals(response.body().result)) {
                        Log.e(TAG, "getMoreRankData response.count " + response.body().count);
                        List<ShareInfoRecord> rankingList = response.body().record;
                        // An empty but non-null list still goes to showMoreRankings. Only a null
                        // record list or a non-200 result shows the no-more-data toast.
                        if (rankingList != null) {
                            showMoreRankings(rankingList);
                        } else {
                            showToast(R.string.nomoredata_hint);
                            Log.e(TAG, "getMoreRankData onNext empty.");
                        }
                    } else {
                        showToast(R.string.nomoredata_hint);
                        Log.e(TAG, "getMoreRankData onNext empty.");
                    }
                } else {
                    Log.e(TAG, "getMoreRankData onResponse is null.");
                }
            }

            @Override
            public void onFailure(Call<VoicesResult> call, Throwable t) {
                // The counter steps back only if no other request changed it in the meantime.
                // Example: page 3 fails while PAGE_NUM is 3, so it becomes 2 and the next
                // load-more retries page 3. If a refresh had already reset it to 1, it stays at 1.
                if (PAGE_NUM == pageNumber) {
                    PAGE_NUM--;
                }
                if (t != null) {
                    Log.e(TAG, "getMoreRanking onError " + t.getMessage());
                }
            }
        });
    }

    /**
     * This restores visibility, because an earlier empty result may have hidden the list.
     */
    public void showRankings(List<ShareInfoRecord> rankList) {
        refresh_layout.setVisibility(View.VISIBLE);
        clock_recycler_view.setVisibility(View.VISIBLE);
        mAdapter.setRankingList(rankList);
        mAdapter.notifyDataSetChanged();
    }

    public void showMoreRankings(List<ShareInfoRecord> rankList) {
        // Guards direct callers, since getMoreRankData already skips null lists.
        if (rankList == null) {
            Log.e("RankingFragment", "showMoreRankings list is null.");
            return;
        }
        // The new page goes to the adapter's setMoreRankingList, and notifyDataSetChanged then
        // rebinds every row, not only the new ones.
        mAdapter.setMoreRankingList(rankList);
        mAdapter.notifyDataSetChanged();
    }


    public void showEmptyRankings() {
        // INVISIBLE keeps the list's space in the layout, and refresh_layout stays visible, so
        // pull-to-refresh can still fetch again.
        clock_recycler_view.setVisibility(View.INVISIBLE);
    }

    public void showToast(int resId) {
        // The toast is created with the application context, while the text is resolved through
        // this activity's resources.
        Toast.makeText(HeadNewsApplication.getContext(), getString(resId), Toast.LENGTH_SHORT).show();
    }
}
