/*
 * Shows a paged list of official accounts loaded from the server, and opens a WeChat mini program
 * page for the account whose row is tapped. onAttach keeps the context, onCreate picks the theme
 * and makes the night mode manager, and onCreateView wires the RecyclerView, adapter and
 * SmartRefreshLayout before loading page 1. Pull-to-refresh and load-more both go through
 * getOfficialAccount. It reads the static PAGE_NUM counter and, on the main thread, replaces the
 * list for page 1 or appends for later pages. onResume recreates the hosting activity when night
 * mode or the skin color changed after the theme was applied.
 */
package com.zaldenix.headnews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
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
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.OfficialAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.listener.OnOfficialClickListener;
import com.zaldenix.headnews.manager.NightModeManager;
import com.zaldenix.headnews.model.OfficialResponse;
import com.zaldenix.headnews.network.GetOfficialApi;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.util.NetStatusUtil;
import com.zaldenix.headnews.widget.LinearItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountFragment extends Fragment {
    private final static String TAG = "AccountFragment";

    private static final int PAGE_SIZE = 20;// 每页大小（个数）
    /**
     * Static, so the page counter is shared by every instance and outlives recreate(); refresh
     * resets it to 1 and load-more adds one, taken back if that page fails.
     */
    private static int PAGE_NUM = 1;
    ImageButton iv_title_back;
    TextView titlebar_title;
    SmartRefreshLayout refresh_layout;
    RecyclerView official_recycler_view;
    private WindowManager mWindowManager;
    private NightModeManager nightModeManager;
    private Context mContext;
    private GetOfficialApi getVoiceApi;
    private OfficialAdapter mAdapter;
    private Dialog mLoadingDialog;
    /**
     * Static, like PAGE_NUM, so the night state last applied by onCreate carries across instances;
     * onResume compares it with the current setting to decide on a recreate.
     */
    private static boolean isNight;
    /**
     * A null item or a disabled mini program setting only shows a toast. Otherwise the WeChat API
     * is created with the app key and asked to launch the release mini program at the account's
     * detail page.
     */
    OnOfficialClickListener mListener = new OnOfficialClickListener() {
        @Override
        public void onOfficialClick(OfficialResponse.OfficialAccount item) {
            if (item == null){
                ToastUtil.showToast(HeadNewsApplication.getContext(),"请检查内容是否正确。");
                return;
            }
            // Any value below 1 turns the jump off, so 0 blocks it and 1 allows it.
            if (Constant.APP_SHARE_WXMINIPROGRAM < 1) {
                ToastUtil.showToast(mContext, "对不起，跳转微信公众号暂时不支持");
                return;
            }
            if (GroundShare.isWXSmallAvailable(mContext)) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, Constant.WX_KEY);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = Constant.WX_NAME;
                // The id is formatted with %d, so it must be an integer type; an id of 15 gives
                // "/pages/gzhDetails/gzhDetails?id=15".
                String path = String.format("/pages/gzhDetails/gzhDetails?id=%d", item.id);
                Log.e("ShareSDK", "OfficialActivity MiniProgram path " + path);
                req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可以取值 0 1或者2
                api.sendReq(req);
            } else {
                ToastUtil.showToast(mContext, "您的手机暂时不支持跳转到微信小程序，谢谢！");
            }
        }
    };

    /**
     * Looks up the same four ids that initview has already found and cast; onCreateView calls it
     * second, so the fields end up holding the same views.
     */
    private void initView(View view) {
        iv_title_back = view.findViewById(R.id.iv_title_back);
        titlebar_title = view.findViewById(R.id.titlebar_title);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        official_recycler_view = view.findViewById(R.id.official_recycler_view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The theme is set on the context before super.onCreate and before onCreateView inflates the
     * layout. Night mode takes priority over the skin color. A skinColor other than red, blue,
     * green or black leaves both the theme and isNight as they were.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 根据夜间模式状态和变色状态确定主题
        if (SettingConfig.Instance().isNight()) {
            mContext.setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        } else {
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "red":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "blue":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    break;
                case "green":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "black":
                    mContext.setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                default:
                    break;
            }
        }
        super.onCreate(savedInstanceState);
        initVariables();
    }

    /**
     * Relies on mContext from onAttach; the manager made here is released in onDestroy.
     */
    protected void initVariables() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        nightModeManager = new NightModeManager(mWindowManager, mContext);// 使view适应夜间模式
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view gets no layout params from the container.
        View view =inflater.inflate(R.layout.activity_official, null);
        initview(view);
        initView(view);
        return view;
    }

    /**
     * Sets up the title bar with the back button hidden, then the API service, adapter, vertical
     * layout manager, divider and the refresh and load-more listeners. It ends by showing the
     * waiting dialog and starting the first load.
     */
    private void initview(View view){
        iv_title_back = (ImageButton) view.findViewById(R.id.iv_title_back);
        iv_title_back.setVisibility(View.GONE);
        titlebar_title = (TextView) view.findViewById(R.id.titlebar_title);
        titlebar_title.setText(com.zaldenix.lib.R.string.me_official_list);

        refresh_layout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        official_recycler_view = (RecyclerView) view.findViewById(R.id.official_recycler_view);

        getVoiceApi = HeadNewsRequestFactory.getOfficialApis();

        // 创建Adapter并加入到RecyclerView
        mAdapter = new OfficialAdapter();
        mAdapter.setListener(mListener);
        official_recycler_view.setAdapter(mAdapter);
        // 设置垂直方向的LinearLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        official_recycler_view.setLayoutManager(mLayoutManager);
        // 添加装饰
        LinearItemDivider itemDecoration = new LinearItemDivider(mContext, 1);
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.voa_ranking_divider));
        official_recycler_view.addItemDecoration(itemDecoration);
        official_recycler_view.setHasFixedSize(true);
        // 设置item动画
        official_recycler_view.setItemAnimator(new DefaultItemAnimator());
        // 设置下拉刷新监听器
        refresh_layout.setOnRefreshListener(refreshLayout -> refreshData());
        // 设置上拉加载监听器
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (!NetStatusUtil.isConnected(mContext)) {
                    layout.finishLoadMore();
                    showToast(R.string.category_check_network);
                    return;
                }
                // The counter moves forward before the request so getOfficialAccount asks for the
                // next page; pageFailed takes it back if that page fails.
                PAGE_NUM++;
                // 获取更多数据
                getOfficialAccount();
                // The loading footer closes after 2000 ms whether or not the reply has come; the
                // callback updates the list separately.
                layout.finishLoadMore(2000);
            }
        });
        // Only a reply or failure of the request sent by refreshData dismisses this dialog. With
        // no network no request is sent, and the dialog stays until onDestroy.
        showLoadingLayout();
        refreshData();
    }



    private void refreshData() {
        // 检查网络
        if (!NetStatusUtil.isConnected(mContext)) {
            refresh_layout.finishRefresh();
            showToast(R.string.category_check_network);
            return;
        }
        // A refresh always restarts from page 1, so its reply replaces the adapter's list instead
        // of appending.
        PAGE_NUM = 1;
        // 获取数据
        getOfficialAccount();
        refresh_layout.finishRefresh(2000);
    }

    /**
     * The PAGE_NUM == page guard protects against a refresh that happened meanwhile. Example:
     * load-more sets PAGE_NUM to 3, then a refresh sets it to 1, then page 3 fails; 1 != 3, so the
     * counter is left alone.
     */
    private void pageFailed(int page) {
        // A first page that did not load empties the list; a later one keeps the rows shown and
        // is asked for again on the next load-more.
        if (page == 1) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    setDataAccount(new ArrayList<>());
                }
            });
        } else if (PAGE_NUM == page) {
            PAGE_NUM--;
        }
    }

    private void getOfficialAccount(){
        // Copied into a final local so the callback knows which page it asked for, even if a
        // refresh or load-more changes PAGE_NUM before the reply.
        final int page = PAGE_NUM;
        Call<OfficialResponse> officialAccount = getVoiceApi.getOfficialAccount(page,PAGE_SIZE,"all");
        officialAccount.enqueue(new Callback<OfficialResponse>() {
            @Override
            public void onResponse(Call<OfficialResponse> call, Response<OfficialResponse> response) {
                // Any reply, empty or not, closes the waiting dialog first.
                dismissLoadingLayout();
                if (response == null || response.body() == null){
                    Log.e(TAG, "getOfficialAccount onResponse is null.");
                    // An empty body clears the list only on the first page.
                    pageFailed(page);
                    return;
                }
                Log.e(TAG, "getOfficialAccount response.result " + response.body().result);
                // Success is judged by the result code 200 inside the body. Any other code goes to
                // pageFailed, the same as a failed call.
                if (200 == response.body().result) {
                    Log.e(TAG, "getOfficialAccount response.count " + response.body().size);
                    // The page is the one the request was sent for; 1 replaces the list and
                    // any other value appends.
                    if (page == 1){
                        // Adapter changes are posted to the main looper, so they run on the UI
                        // thread whichever thread delivers the callback.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setDataAccount(response.body().data);
                            }
                        });
                    }else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setMoreAccount(response.body().data);
                            }
                        });
                    }
                } else {
                    Log.e(TAG, "getOfficialAccount onNext empty.");
                    pageFailed(page);
                }
            }

            @Override
            public void onFailure(Call<OfficialResponse> call, Throwable t) {
                if (t != null) {
                    Log.e(TAG, "getMoreRanking onError " + t.getMessage());
                }
                dismissLoadingLayout();

                // A network error is handled like an empty body: the first page clears the list,
                // and a later page rolls the counter back.
                pageFailed(page);
            }
        });
    }

    private void setDataAccount(List<OfficialResponse.OfficialAccount> list) {
        Log.e("OfficialPresenter"," setDataAccount ");
        // setData replaces the rows and notifyDataSetChanged rebinds all of them.
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setMoreAccount(List<OfficialResponse.OfficialAccount> list) {
        // Appends the next page after the rows already shown, then rebinds the whole list.
        mAdapter.addData(list);
        mAdapter.notifyDataSetChanged();
    }
    public void showLoadingLayout() {
        // Built once and kept, so later calls reuse the same dialog.
        if(mLoadingDialog == null) {
            mLoadingDialog = new WaittingDialog.Builder(mContext).create();
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingLayout() {
        // The null and showing checks let both request callbacks and onDestroy call this in any
        // order.
        if(null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(@StringRes int msg) {
        // The toast uses the application context, but getString reads the text through the
        // fragment, so the fragment must still be attached.
        Toast.makeText(HeadNewsApplication.getContext(), getString(msg), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 根据夜间模式状态变更重绘Activity
        if (SettingConfig.Instance().isNight() != isNight) {
            // Recreating the activity runs onCreate again, which applies the theme for the new
            // night setting. isNight is then synced so the next resume does not recreate again.
            getActivity().recreate();
            isNight = SettingConfig.Instance().isNight();
        } else {
            // The isColorChange flag signals a skin change; clearing it after the recreate means
            // each change causes only one recreate.
            if (ConfigManager.Instance().loadBoolean("isColorChange")) {
                getActivity().recreate();
                ConfigManager.Instance().putBoolean("isColorChange", false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the NightModeManager created in initVariables. The waiting dialog is also
        // closed in case no reply ever dismissed it.
        nightModeManager.remove();
        dismissLoadingLayout();
    }
}
