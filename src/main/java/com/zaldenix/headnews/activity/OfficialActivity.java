/*
 * Shows a paged list of official accounts fetched with Retrofit, with pull-to-refresh, load-more
 * and a tap that opens a WeChat mini program page for the chosen account. onCreate picks a theme
 * from settings before the layout is inflated, and onPostCreate wires the adapter and listeners,
 * then starts the first load behind a waiting dialog. The static PAGE_NUM is the shared paging
 * state: a refresh sets it to 1, load-more raises it, each request captures it when sent, and
 * pageFailed may lower it again. A page 1 result replaces the list, while any later page is
 * appended.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.GroundShare;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.adapter.OfficialAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.listener.OnOfficialClickListener;
import com.zaldenix.headnews.model.OfficialResponse;
import com.zaldenix.headnews.network.GetOfficialApi;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.util.NetStatusUtil;
import com.zaldenix.headnews.widget.LinearItemDivider;
import com.zaldenix.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfficialActivity extends SwipeBackActivity {

    private final static String TAG = OfficialActivity.class.getSimpleName();
    /**
     * Set by onCreate to record whether the night theme was applied; being static, it is shared by
     * every instance of this screen.
     */
    private static boolean isNight = false;
    /**
     * Static, so it outlives a single activity instance; refreshData resets it to 1 before each
     * first-page request.
     */
    private static int PAGE_NUM = 1;
    /**
     * Rows asked for per request, sent to the server together with the page number.
     */
    private static final int PAGE_SIZE = 20;

    ImageButton iv_title_back;
    TextView titlebar_title;
    RecyclerView official_recycler_view;
    SmartRefreshLayout refresh_layout;
    private OfficialAdapter mAdapter;
    private Context mContext;
    private GetOfficialApi getVoiceApi;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before super.onCreate and setContentView so inflated views
        // pick it up; a skin colour matching no case keeps the manifest theme.
        boolean night = SettingConfig.Instance().isNight();
        if (!night) {
            String skinColor = ConfigManager.Instance().loadString("skinColor");
            switch (skinColor) {
                case "red":
                    this.setTheme(R.style.ThemeRed);
                    isNight = false;
                    break;

                case "blue":
                    this.setTheme(R.style.ThemeDefault);
                    isNight = false;
                    // Only the blue skin also recolours the status bar.
                    getWindow().setStatusBarColor(getResources().getColor(com.zaldenix.headnews.R.color.colorPrimary));
                    break;

                case "black":
                    this.setTheme(R.style.ThemeBlack);
                    isNight = false;
                    break;

                case "green":
                    this.setTheme(R.style.ThemeGreen);
                    isNight = false;
                    break;

            }
        } else {
            this.setTheme(R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(com.zaldenix.headnews.R.layout.activity_official);
        initView();
    }

    /**
     * Needs setContentView to have run first, or every lookup returns null.
     */
    private void initView() {
        iv_title_back = findViewById(com.zaldenix.headnews.R.id.iv_title_back);
        titlebar_title = findViewById(com.zaldenix.headnews.R.id.titlebar_title);
        refresh_layout = findViewById(com.zaldenix.headnews.R.id.refresh_layout);
        official_recycler_view = findViewById(com.zaldenix.headnews.R.id.official_recycler_view);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        titlebar_title.setText(R.string.me_official_list);
        iv_title_back.setOnClickListener(v -> finish());

        // Created once here and reused by every getOfficialAccount call.
        getVoiceApi = HeadNewsRequestFactory.getOfficialApis();

        mAdapter = new OfficialAdapter();
        mAdapter.setListener(mListener);
        //初始化RecyclerView的使用
        official_recycler_view.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        official_recycler_view.setLayoutManager(linearLayoutManager);
        //设置item之间的间隔
        LinearItemDivider mDivider;
        mDivider = new LinearItemDivider(mContext, LinearLayoutManager.VERTICAL);
        mDivider.setDivider(getResources().getDrawable(com.zaldenix.headnews.R.drawable.voa_ranking_divider));
        official_recycler_view.addItemDecoration(mDivider);

        official_recycler_view.setHasFixedSize(true);
        official_recycler_view.setItemAnimator(new DefaultItemAnimator());

        // Pull-to-refresh goes through refreshData, so it always restarts at page 1.
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData());
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // When offline, the load-more spinner is stopped at once and PAGE_NUM is left
                // unchanged.
                boolean connected = NetStatusUtil.isConnected(mContext);
                if (!connected) {
                    refreshLayout.finishLoadMore();
                    showToast(com.zaldenix.headnews.R.string.category_check_network);
                    return;
                }
                // The page number goes up before the request is sent. A failed or non-200 later
                // page rolls it back, so the next load-more asks for that page again.
                PAGE_NUM = PAGE_NUM + 1;
                getOfficialAccount();

                // The spinner is closed after a fixed delay, whether or not the response has
                // arrived by then.
                refreshLayout.finishLoadMore(2000);
            }
        });


        // The dialog stays up until the first response or failure calls dismissLoadingLayout.
        showLoadingLayout();
        refreshData();
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        boolean connected = NetStatusUtil.isConnected(mContext);

        if (!connected) {
            refresh_layout.finishRefresh();
            showToast(com.zaldenix.headnews.R.string.category_check_network);
            return;
        }
        // Once this is 1, any later page still in flight is dropped when its response arrives,
        // because its captured page is greater than PAGE_NUM.
        PAGE_NUM = 1;
        getOfficialAccount();
        refresh_layout.finishRefresh(2000);
    }


    /**
     * A null account or a disabled mini-program flag only shows a message. Otherwise, if WeChat
     * can open mini programs, it builds a launch request whose path carries the account id: id 42
     * gives /pages/gzhDetails/gzhDetails?id=42.
     */
    OnOfficialClickListener mListener = official -> {

        if (official == null) {
            ToastUtil.showToast(HeadNewsApplication.getContext(), "请检查内容是否正确。");
            return;
        }
        if (Constant.APP_SHARE_WXMINIPROGRAM < 1) {
            ToastUtil.showToast(HeadNewsApplication.getContext(), "对不起，跳转微信公众号暂时不支持");
            return;
        }
        boolean wxSmallAvailable = GroundShare.isWXSmallAvailable(mContext);
        if (wxSmallAvailable) {
            // A new API object is made on each tap, keyed with the app's WeChat key.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, Constant.WX_KEY);

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = Constant.WX_NAME;  // 填小程序原始id
            String path = String.format("/pages/gzhDetails/gzhDetails?id=%d", official.id);
            Log.e("ShareSDK", "OfficialActivity MiniProgram path " + path);
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
            api.sendReq(req);
        } else {
            ToastUtil.showToast(HeadNewsApplication.getContext(), "您的手机暂时不支持跳转到微信小程序，谢谢！");
        }

    };


    /**
     * Trace: load-more raises PAGE_NUM from 2 to 3 and page 3 fails, so PAGE_NUM drops back to 2
     * and the next load-more sends 3 again. If another load-more has already moved PAGE_NUM to 4,
     * the failed 3 leaves it alone.
     */
    private void pageFailed(int page) {
        // A first page that did not load empties the list; a later one keeps the rows shown and
        // is asked for again on the next load-more.
        if (page == 1) {
            runOnUiThread(() -> {
                setDataAccount(new ArrayList<>());
            });
        } else if (PAGE_NUM == page) {
            PAGE_NUM--;
        }
    }

    private void getOfficialAccount() {
        // Captured so the callback can compare the page it asked for with PAGE_NUM as it stands
        // when the reply comes.
        final int page = PAGE_NUM;
        getVoiceApi.getOfficialAccount(page, PAGE_SIZE, "all").enqueue(new Callback<OfficialResponse>() {
            @Override
            public void onResponse(Call<OfficialResponse> call, Response<OfficialResponse> response) {
                // Runs for every response, including ones dropped by the check below, so the
                // first-load dialog cannot stay open.
                dismissLoadingLayout();
                // A later page that returns after a refresh has restarted at page 1 is dropped.
                if (page > PAGE_NUM) {
                    return;
                }
                if (response == null || response.body() == null) {
                    Log.e(TAG, "getOfficialAccount onResponse is null.");
                    // Only page 1 clears the list.
                    pageFailed(page);
                    return;
                }
                Log.e(TAG, "getOfficialAccount response.result " + response.body().result);
                // The HTTP call can succeed while the body reports another result code; anything
                // other than 200 is treated like a failed page.
                if (200 == response.body().result) {
                    Log.e(TAG, "getOfficialAccount response.count " + response.body().size);

                    // The page is the one captured when the request was sent.
                    // Page 1 replaces the list and any later page appends to it.
                    if (page == 1) {
                        runOnUiThread(() -> {
                            setDataAccount(response.body().data);
                        });
                    } else {
                        runOnUiThread(() -> {
                            setMoreAccount(response.body().data);
                        });
                    }

                } else {
                    Log.e(TAG, "getOfficialAccount onNext empty.");
                    pageFailed(page);
                }
            }

            @Override
            public void onFailure(Call<OfficialResponse> call, Throwable t) {
                // The throwable is only logged; the failure path runs either way.
                if (t != null) {
                    Log.e(TAG, "getMoreRanking onError " + t.getMessage());
                }

                dismissLoadingLayout();
                pageFailed(page);
            }
        });
    }


    /**
     * Replaces all adapter rows and redraws the whole list.
     */
    private void setDataAccount(List<OfficialResponse.OfficialAccount> accounts) {
        Log.e("OfficialPresenter", " setDataAccount ");
        mAdapter.setData(accounts);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Appends after the rows already shown; the full notify redraws every row, not just the new
     * ones.
     */
    public void setMoreAccount(List<OfficialResponse.OfficialAccount> accounts) {
        mAdapter.addData(accounts);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * The dialog is built on first use and reused on later calls.
     */
    public void showLoadingLayout() {

        if (mLoadingDialog == null) {
            mLoadingDialog = new WaittingDialog.Builder(mContext).create();
        }

        mLoadingDialog.show();

    }

    /**
     * Does nothing when the dialog was never built or is already hidden, so every response path
     * and onDestroy can call it without checks.
     */
    public void dismissLoadingLayout() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Uses the application context, so the toast does not hold on to this activity.
     */
    public void showToast(int strId) {
        Toast.makeText(HeadNewsApplication.getContext(), getString(strId), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog so it is not left showing on a window that is being destroyed.
        dismissLoadingLayout();
    }


}
