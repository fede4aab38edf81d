/*
 * Shows paged sentence search results for a keyword in a RecyclerView, with pull to refresh and
 * load more. onCreate applies a theme and reads the keyword and a preset list from the Intent. It
 * then binds the adapter to the shared list and sends message 0 to the handler, which runs the
 * search. The search callback appends results, writes the preset entries into their slots, asks
 * for article details by id and sends message 3 to redraw. The refresh and load-more listeners
 * change pages and isLastPage, then send message 0 again, and recording permission prompts go
 * through SentenceSearchActivityPermissionsDispatcher.
 */
package com.zaldenix.headnews.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.SearchWordAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.fragment.dialog.PermissionDialogFragment;
import com.zaldenix.headnews.model.RecycleViewItemData;
import com.zaldenix.headnews.model.SearchBean;
import com.zaldenix.headnews.protocol.GetArticlesByIdsRequest;
import com.zaldenix.headnews.protocol.GetArticlesByIdsResponse;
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

public class SentenceSearchActivity extends FragmentActivity {
    /**
     * Static, so the flag set by onCreate is shared by every instance of this activity; it becomes
     * true only when the night setting is on.
     */
    private static boolean isNight = false;
    /**
     * onCreate replaces this with the "keyword" Intent extra, which is null when the extra is
     * absent.
     */
    private String keyWord = "mother";

    RecyclerView recycleview;
    /**
     * Same list object handed to SearchWordAdapter; it is changed in place and the adapter is then
     * notified, so it must not be reassigned.
     */
    private List<RecycleViewItemData> list = new ArrayList<>();
    private Context mContext;
    private SearchWordAdapter searchWordAdapter;
    SmartRefreshLayout swipe_refresh_widget;
    ImageView iv_title_back;
    private Dialog mWaittingDialog;
    /**
     * 获取第几页数据
     */
    private int pages = 1;
    /**
     * Set when a response reports fewer than 10 sentences or none; load-more then only shows a
     * toast until a refresh clears it.
     */
    private boolean isLastPage = false;
    private PermissionDialogFragment permissionDialogFragment;

    /**
     * Entries passed in under the "list" Intent extra; after each page fetch each one is written
     * into list at its getRealPostion() minus one, replacing the fetched item there.
     */
    private List<SearchBean.TextDataBean> dataBeanList = new ArrayList<>();

    /**
     * Comma-joined voaId values of the current page; for example ids 101 and 205 build "101,205,"
     * and the trailing comma is cut to give "101,205" before getIdDetail.
     */
    private String newsList; // 用于请求文章ID详情

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // When offline the request is skipped and message 4 shows the error, leaving
                    // pages as it was.
                    if (NetStatusUtil.isConnected(mContext)) {
                        String userId = ConfigManager.Instance().getUserId();

                        // 搜索句子
                        SearchRequest searchRequest = new SearchRequest(keyWord, pages, 10, 2, userId);
                        ExeProtocol.exe(searchRequest, new ProtocolResponse() {
                            @Override
                            public void finish(BaseHttpResponse bhr) {
                                SearcheResponse response = (SearcheResponse) bhr;
                                String json = response.jsonRoot.toString();
                                SearchBean searchBean = GsonUtils.toObject(json, SearchBean.class);
                                searchWordAdapter.setKeyWord(keyWord);
                                // A total of zero marks the last page without adding items, but
                                // message 3 is still sent below.
                                if (searchBean.getTextToal() > 0) {
                                    StringBuilder sb = new StringBuilder(128);
                                    // Each sentence is appended after earlier pages' items as a
                                    // view type 1 item, and its voaId is collected for the article
                                    // detail request.
                                    for (int i = 0; i < searchBean.getTextData().size(); i++) {
                                        RecycleViewItemData<SearchBean.TextDataBean> itemData = new RecycleViewItemData<>();
                                        itemData.setT(searchBean.getTextData().get(i));
                                        itemData.setDataType(1);
                                        list.add(itemData);

                                        sb.append(searchBean.getTextData().get(i).getVoaId()).append(",");
                                    }

                                    newsList = sb.toString();
                                    Log.e("SentenceSearchActivity", "getTextToal newsList " + newsList);

                                    // 请求文章详情
                                    if (!TextUtils.isEmpty(newsList) && newsList.length() > 1) {
                                        if (newsList.endsWith(",")) {
                                            newsList = newsList.substring(0, newsList.length() - 1);
                                        }

                                        getIdDetail(newsList);
                                    }

                                    // The preset entries are written after the new page is
                                    // appended, so each 1-based getRealPostion() slot must already
                                    // exist in list; for example realPostion 3 replaces index 2.
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        RecycleViewItemData<SearchBean.TextDataBean> itemData = new RecycleViewItemData<>();
                                        itemData.setT(dataBeanList.get(i));
                                        itemData.setDataType(1);
                                        list.set(dataBeanList.get(i).getRealPostion() - 1, itemData);
                                    }

                                    // A total below the page size of 10 ends paging; for example a
                                    // total of 7 sets isLastPage.
                                    if (searchBean.getTextToal() < 10) {
                                        isLastPage = true;
                                    }
                                } else {
                                    isLastPage = true;
                                }

                                // The list is redrawn through message 3 rather than directly here.
                                handler.sendEmptyMessage(3);
                            }

                            @Override
                            public void error() {
                                // Undoes the load-more increment so the next load-more asks for
                                // the same page again; failing on page 3 sets pages back to 2, and
                                // the next load-more requests 3 again, while page 1 is never
                                // lowered.
                                if (pages > 1) {
                                    pages -= 1;
                                }
                                handler.sendEmptyMessage(4);
                            }
                        });
                    } else {
                        handler.sendEmptyMessage(4);
                    }

                    break;
                case 1:
                    // Shows the dialog only when it isn't already visible, so a repeated message 1
                    // has no further effect.
                    if (mWaittingDialog != null && !mWaittingDialog.isShowing()) {
                        mWaittingDialog.show();
                    }
                    break;
                case 2:
                    // Dismisses only a visible dialog, so message 2 is harmless when nothing is
                    // shown.
                    if (mWaittingDialog != null && mWaittingDialog.isShowing()) {
                        mWaittingDialog.dismiss();
                    }
                    break;
                case 3:
                    searchWordAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "网络错误，请稍后再试");
                    break;
                default:
                    break;
            }
        }
    };
    
    /**
     * Looks up the views that onCreate wires up; it has to run after setContentView or the lookups
     * find nothing.
     */
    private void initView(){
        iv_title_back=findViewById(R.id.iv_title_back);
        swipe_refresh_widget=findViewById(R.id.swipe_refresh_widget);
        recycleview=findViewById(R.id.recyclerview);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the inflated layout uses
        // it; a skinColor that matches no case keeps the theme already set for the activity.
        if (!SettingConfig.Instance().isNight()) {
            final String skinColor = ConfigManager.Instance().loadString("skinColor");
            switch (skinColor) {
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    // Only the blue skin also sets the status bar colour explicitly.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    isNight = false;
                    break;
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                default:
                    break;
            }
        } else {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_article);

        mContext = this;
        initView();
        mWaittingDialog = new WaittingDialog.Builder(mContext).create();
        keyWord = getIntent().getStringExtra("keyword");
        // These preset entries are applied on every page fetch, not only the first.
        dataBeanList = (List<SearchBean.TextDataBean>) getIntent().getSerializableExtra("list");

        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        searchWordAdapter = new SearchWordAdapter(mContext, list);
        recycleview.setAdapter(searchWordAdapter);
        // The first search, for page 1, starts as soon as the adapter is attached.
        handler.sendEmptyMessage(0);

        swipe_refresh_widget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1, clears loaded items and fetches again; finishRefresh
                // runs right away rather than when the response arrives.
                if (NetStatusUtil.isConnected(mContext)) {
                    pages = 1;
                    isLastPage = false;
                    list.clear();
                    searchWordAdapter.notifyDataSetChanged();
                    handler.sendEmptyMessage(0);
                    refreshLayout.finishRefresh();
                } else {
                    handler.sendEmptyMessage(4);
                    refreshLayout.finishRefresh();
                }
            }
        });
        swipe_refresh_widget.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (NetStatusUtil.isConnected(mContext)) {
                    // At the last page no request is made and pages stays unchanged.
                    if (isLastPage) {
                        ToastUtil.showToast(HeadNewsApplication.getContext(), "已加载全部数据");
                    } else {
                        // The page is advanced before the request is sent; the error path of the
                        // request rolls it back.
                        pages += 1;
                        handler.sendEmptyMessage(0);
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    handler.sendEmptyMessage(4);
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any playback the adapter started once the screen is destroyed.
        searchWordAdapter.stopAllPlayer();
    }

    /**
     * Fetches the articles for the comma-separated ids and stores them through ArticleDao;
     * failures are only logged, and nothing on screen changes either way.
     */
    private void getIdDetail(String newsList) {
        GetArticlesByIdsRequest ids = new GetArticlesByIdsRequest(newsList);
        ExeProtocol.exe(ids, new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                Log.e("SentenceSearchActivity", "getIdDetail finish ok. ");
                GetArticlesByIdsResponse response = (GetArticlesByIdsResponse) bhr;
                // A null response or one without legal data is ignored.
                if (response != null && response.hasLegalData()) {
                    new ArticleDao(getApplicationContext()).insertAndRefreshArticles(response.articles);
                }
            }

            @Override
            public void error() {
                Log.e("SentenceSearchActivity", "getIdDetail error. ");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which routes it by request code to initLocation,
        // legacyRecord or their denied callbacks.
        SentenceSearchActivityPermissionsDispatcher.onRequestPermissionsResult(
                this, requestCode, grantResults);
    }

    /**
     * 权限申请
     */
    public void requstPerssiion() {
        // On API 30 and later only recording is requested; below it storage write access is
        // requested too. Either way the explanation dialog is shown first and is dismissed by
        // initLocation or legacyRecord once the permissions are held.
        permissionDialogFragment = new PermissionDialogFragment();
        if (Build.VERSION.SDK_INT >= 30) {
            permissionDialogFragment.setContent("录音权限：评测需要录音");
            permissionDialogFragment.show(getSupportFragmentManager(), "Permission");
            SentenceSearchActivityPermissionsDispatcher.initLocationWithPermissionCheck(this);
        } else {
            permissionDialogFragment.setContent("读写权限：存储录音文件\n录音权限：评测需要录音");
            permissionDialogFragment.show(getSupportFragmentManager(), "Permission");
            SentenceSearchActivityPermissionsDispatcher.legacyRecordWithPermissionCheck(this);
        }
    }

    public void initLocation() {
        // Closes the explanation dialog once recording permission is held; the null check covers a
        // call when no prompt was opened.
        if (permissionDialogFragment != null) permissionDialogFragment.dismiss();
    }

    public void locationDenied() {
        // Shown when the API 30+ request from requstPerssiion is denied.
        CustomToast.showToast(this, "录音或存储权限未开启，开启后可正常使用此功能", 1000);
    }

    public void legacyRecord() {
        // Closes the explanation dialog once both storage and recording permissions are held on
        // older API levels.
        if (permissionDialogFragment != null) permissionDialogFragment.dismiss();
    }

    public void legacyRecordDenied() {
        // Shown when the older API request for storage and recording is denied.
        CustomToast.showToast(this, "录音或存储权限未开启，开启后可正常使用此功能", 1000);
    }
}
