/*
 * Shows paged search results for the keyword passed in the launching intent, after applying a
 * night or color theme before the layout is inflated. Requests and screen updates go through the
 * handler: message 0 fetches the current page, 3 redraws the list, 4 shows a network error toast,
 * and 1 and 2 show or hide the waiting dialog. Pull-to-refresh clears the list and resets paging
 * before asking for page 1. Load-more bumps the page and asks again unless the last page has
 * already been seen. Each reply appends its rows to the list the adapter was built over.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.SearchWordAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.model.RecycleViewItemData;
import com.zaldenix.headnews.model.SearchBean;
import com.zaldenix.headnews.protocol.SearchRequest;
import com.zaldenix.headnews.protocol.SearcheResponse;
import com.zaldenix.headnews.util.NetStatusUtil;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章搜索
 */
public class ArticleSearchActivity extends FragmentActivity {
    /**
     * Static, so one value is shared by every instance and outlives any single activity; onCreate
     * sets it from the chosen theme.
     */
    private static boolean isNight = false;
    ImageView iv_title_back;
    /**
     * Replaced in onCreate by the intent's "keyword" extra before the first request is posted.
     */
    private String keyWord = "mother";
    SmartRefreshLayout swipe_refresh_widget;
    RecyclerView recyclerview;
    private SearchWordAdapter searchWordAdapter;
    /**
     * The adapter is built over this list, so rows added or cleared here appear after
     * notifyDataSetChanged.
     */
    private List<RecycleViewItemData> list = new ArrayList<>();
    /**
     * 1-based page number sent with each request. Refresh resets it to 1, and load-more advances
     * it by one; a failed load steps it back.
     */
    private int pages = 1;
    /**
     * Set when a reply carries fewer than 10 titles; load-more then only shows a toast until a
     * refresh clears it.
     */
    private boolean isLastPage = false;
    private Context mContext;
    /**
     * Built once in onCreate and shown or hidden only through handler messages 1 and 2.
     */
    private Dialog mWaittingDialog;

    private void initView() {
        iv_title_back = findViewById(R.id.iv_title_back);
        swipe_refresh_widget = findViewById(R.id.swipe_refresh_widget);
        recyclerview = findViewById(R.id.recyclerview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // pick it up; an unmatched skin name leaves the default theme in place.
        if (SettingConfig.Instance().isNight()) {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        } else {
            String skin = ConfigManager.Instance().loadString("skinColor");
            switch (skin) {
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    // Of the skins, only blue also sets the status bar color here.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                default:
                    break;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_article);
        mContext = this;
        initView();
        mWaittingDialog = new WaittingDialog.Builder(mContext)
                .create();
        // Read before message 0 is posted below, so the first request already uses the passed
        // keyword.
        keyWord = getIntent().getStringExtra("keyword");
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        searchWordAdapter = new SearchWordAdapter(mContext, list);
        recyclerview.setAdapter(searchWordAdapter);

        // Fetches page 1 as soon as the list and adapter are ready.
        handler.sendEmptyMessage(0);

        swipe_refresh_widget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When offline, the refresh only shows the error toast and stops the spinner,
                // leaving the list and page untouched.
                if (!NetStatusUtil.isConnected(mContext)) {
                    handler.sendEmptyMessage(4);
                    refreshLayout.finishRefresh();
                    return;
                }
                // Paging is reset and the list emptied before message 0 is posted, so the request
                // asks for page 1 and its rows are not appended after old results.
                pages = 1;
                isLastPage = false;
                list.clear();
                searchWordAdapter.notifyDataSetChanged();
                handler.sendEmptyMessage(0);
                refreshLayout.finishRefresh();
            }
        });
        swipe_refresh_widget.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetStatusUtil.isConnected(mContext)) {
                    handler.sendEmptyMessage(4);
                    refreshLayout.finishLoadMore();
                    return;
                }
                // For example, after a reply with 7 titles, further pulls only show the "all
                // loaded" toast.
                if (isLastPage) {
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "已加载全部数据");
                } else {
                    // The page is advanced before the request; error() steps it back, so a failed
                    // load of page 3 leaves pages at 2 for the next try.
                    pages++;
                    handler.sendEmptyMessage(0);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Created as a field with no Looper argument, so it binds to the thread that constructs the
     * activity, and every message is handled there in order.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // When offline, message 0 sends no request and posts nothing.
                    if (NetStatusUtil.isConnected(mContext)) {
                        String userid = AccountManager.Instace(mContext).userId;
                        // The third argument, 10, is the same figure the reply check below uses to
                        // decide that the last page was reached.
                        ExeProtocol.exe(new SearchRequest(keyWord, pages, 10, 1, userid), new ProtocolResponse() {
                            @Override
                            public void finish(BaseHttpResponse bhr) {
                                // The raw JSON root of the reply is parsed into a SearchBean with
                                // Gson.
                                final SearchBean searchBean = GsonUtils.toObject(((SearcheResponse) bhr).jsonRoot.toString(), SearchBean.class);
                                // New rows are appended, never replaced, so list holds every page
                                // fetched since the last refresh. A titleToal under 10, zero
                                // included, marks the last page.
                                if (searchBean.getTitleToal() > 0) {
                                    // Reset to 0 on each reply that carries titles.
                                    searchWordAdapter.clilcPosition = 0;
                                    for (int index = 0; index < searchBean.getTitleData().size(); index++) {
                                        RecycleViewItemData dataTemp = new RecycleViewItemData<>();
                                        dataTemp.setT(searchBean.getTitleData().get(index));
                                        // Every search row is tagged with data type 2 for the
                                        // adapter.
                                        dataTemp.setDataType(2);
                                        list.add(dataTemp);
                                    }
                                    if (searchBean.getTitleToal() < 10) {
                                        isLastPage = true;
                                    }
                                } else {
                                    isLastPage = true;
                                }
                                // The redraw goes through message 3, so notifyDataSetChanged runs
                                // on the handler's thread.
                                handler.sendEmptyMessage(3);
                            }

                            @Override
                            public void error() {
                                // Never drops below 1, so a failed first page keeps requesting
                                // page 1.
                                if (pages > 1) {
                                    pages--;
                                }
                                handler.sendEmptyMessage(4);
                            }
                        });
                    }
                    break;
                case 1:
                    if (mWaittingDialog != null && !mWaittingDialog.isShowing()) {
                        mWaittingDialog.show();
                    }
                    break;
                case 2:
                    if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
                        mWaittingDialog.dismiss();
                    }
                    break;
                case 3:
                    searchWordAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // Shared by the offline checks and by failed requests.
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "网络错误，请稍后再试");
                default:
                    break;
            }
        }
    };
}
