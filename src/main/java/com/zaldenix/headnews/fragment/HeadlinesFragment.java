/*
 * Shows a paged list of articles for the one category passed through newInstance's argument
 * bundle. lazyload fetches the first page once, when the view exists and the base class marks the
 * fragment visible, and falls back to the local article cache when offline or when the request
 * fails. Pull-to-refresh refetches page one, and load-more asks for items after the last row's
 * news id. Network callbacks and worker threads report through the handler's integer message
 * codes, which show toasts, toggle a waiting dialog and redraw the list. Code 20 then lets
 * requestAdLiu wrap the article adapter in an ad adapter, while colorCtrl greys titles whose ids
 * onResume read from the Have_Read table.
 */
package com.zaldenix.headnews.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.DataManager;
import com.zaldenix.core.util.NetWorkState;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ArticleRecyclerViewAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.dao.UserArticleDao;
import com.zaldenix.headnews.event.ReadEvaEvent;
import com.zaldenix.headnews.event.WpmChangeEvent;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.MessageLiuData;
import com.zaldenix.headnews.model.MessageLiuResult;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.protocol.GetArticlesRequest;
import com.zaldenix.headnews.protocol.GetArticlesResponse;
import com.zaldenix.headnews.util.AdTimeCheck;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.module.toolbox.DensityUtil;
import com.zaldenix.sdk.data.iyu.IyuNative;
import com.zaldenix.sdk.data.ydsdk.YDSDKTemplateNative;
import com.zaldenix.sdk.data.youdao.YDNative;
import com.zaldenix.sdk.mixnative.MixAdRenderer;
import com.zaldenix.sdk.mixnative.MixNative;
import com.zaldenix.sdk.mixnative.MixViewBinder;
import com.zaldenix.sdk.mixnative.PositionLoadWay;
import com.zaldenix.sdk.nativeads.NativeAdPositioning;
import com.zaldenix.sdk.nativeads.NativeEventListener;
import com.zaldenix.sdk.nativeads.NativeRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youdao.sdk.nativeads.NativeAds;
import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.nativeads.RequestParameters;
import com.youdao.sdk.nativeads.YouDaoMultiNative;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 创建一个Fragment，用于显示一般情况下的新闻列表
 * 必须在创建Fragment时传入类型信息
 * 可通过构造方法newInstance()创建
 * 为了防止每次切换Fragment都会刷新或者进行加载新数据
 * 添加了相关的控制机制
 */
public class HeadlinesFragment extends BaseFragment implements YouDaoMultiNative.YouDaoMultiNativeNetworkListener {

    private static final String TAG = "HeadlinesFragment";
    private static final String CATEGORYID = "categoryId";
    /**
     * Row count for the local cache read; the server requests pass their own literal page size of
     * 10.
     */
    private static final int PAGECOUNT = 10;
    /**
     * 1000*60*60*24 is 86,400,000 and still fits in an int; multiplying by 5L makes it a long,
     * giving 432,000,000 ms. getNewData passes it when pruning the cache.
     */
    private static final long FIVE_DAY_INTERVAL = 1000 * 60 * 60 * 24 * 5L;

    private Context mContext;
    private Activity activity;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mWorkAdapter;//Adapter
    private BaseAdapter workAdapter;
    private View view;
    private ArticleRecyclerViewAdapter nadapter;
    private SmartRefreshLayout swipeRefreshLayout;
    private int categoryId;
    private int lastad = 0;
    /**
     * Latest page taken from a response or the cache; listdate receives copies of its references,
     * and onResume replaces it with a new empty list after recoloring.
     */
    private List<Article> datalist = new ArrayList<>();
    /**
     * Holds the most recent load-more page only.
     */
    private List<Article> datalistadd = new ArrayList<>();
    /**
     * News ids read from the Have_Read table in onResume; colorCtrl greys matching titles.
     */
    private List<Integer> haveRead = new ArrayList<Integer>();
    private String date;
    private DBHelper mDBHelper;
    private SQLiteDatabase mDB;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Sent with every article request; onResume reloads it from config and maps an empty stored
     * value to "0".
     */
    private String userId = "0";
    private String showadtime = "2017-10-14 12:00:00";
    /**
     * lazyload runs only while this is false; success and cache paths set it so later visibility
     * changes do not reload.
     */
    private boolean mHasLoadedOnce;
    /**
     * Set once the view is inflated, so lazyload cannot run before recyclerView and nadapter
     * exist.
     */
    private boolean isPrepared;

    /**
     * The list the article adapter holds by reference; every load path adds to or clears this same
     * object.
     */
    private List<Object> listdate;
    private Dialog mWaittingDialog;

    private YouDaoMultiNative youDaoMultiNative;

    private RequestParameters mRequestParameters;

    /**
     * Filled by onNativeLoad and emptied by onNativeFail.
     */
    private List<NativeResponse> responses;

    int size = 0;
    /**
     * Private codes placed far above the small numeric codes used elsewhere in the handler switch.
     */
    private final int WAITTINGDIALOG_DISMISS = 10000;//隐藏转圈dialog
    private final int WAITTINGDIALOG_SHOW = 10001;//显示转圈dialog

    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * fragment. Codes: 0 and 7 show a server-error toast (7 also hides the dialog), 1 appends
     * cached articles, 2, 4 and 6 show hint toasts, 3 and 5 redraw, 20 resets the adapter and
     * requests ad config.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        if (HeadlinesFragment.this.getActivity() != null) {
                            // Guarded by the activity check, so a message arriving after detach
                            // shows nothing; any exception is only printed.
                            HeadlinesFragment.this.getActivity().runOnUiThread(() -> CustomToast.showToast(HeadNewsApplication.getContext(), R.string.server_error, 1000));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1://从本地记录获取数据
                    // The worker thread read the cache and hands it over here; it joins the list
                    // on the main thread, and message 3 notifies the adapter.
                    listdate.addAll((List<Article>) msg.obj);
                    handler.sendEmptyMessage(3);//3为getLoacl，5为getMore，只做adapter更新
                    // The flag stops lazyload from loading again when the fragment becomes visible.
                    mHasLoadedOnce = true;
                    handler.sendEmptyMessage(WAITTINGDIALOG_DISMISS);//本地数据
                    break;
                case 2:
                    CustomToast.showToast(HeadNewsApplication.getContext(), R.string.latestdata_hint, 1000);
                    break;
                case 3:
                case 5:
                    // nadapter is null until onCreateView runs, so a redraw message sent earlier
                    // is ignored.
                    if (nadapter != null) {
                        nadapter.notifyDataSetChanged();
                    }
                    break;
                case 6:
                    CustomToast.showToast(HeadNewsApplication.getContext(), R.string.nomoredata_hint, 1000);
                    break;
                case 4:
                    CustomToast.showToast(HeadNewsApplication.getContext(), R.string.network_ungeilivable, 1000);
                    break;
                case 7:
                    CustomToast.showToast(HeadNewsApplication.getContext(), R.string.server_error, 1000);
                    handler.sendEmptyMessage(WAITTINGDIALOG_DISMISS);//请求失败
                    break;
                case WAITTINGDIALOG_DISMISS://隐藏转圈dialog
                    // Dismiss is skipped when nothing is showing, so several paths can send this
                    // code for the same load.
                    if (mWaittingDialog.isShowing()) {
                        mWaittingDialog.dismiss();
                    }
                    break;
                case WAITTINGDIALOG_SHOW://显示转圈dialog
                    mWaittingDialog.show();
                    break;
                case 20://重新设置列表并请求广告配置
                    // Putting the plain adapter back drops any ad wrapper from an earlier load.
                    // requestAdLiu may then wrap the new list again.
                    recyclerView.setAdapter(nadapter);
                    requestAdLiu();
                    if (mWaittingDialog.isShowing()) {
                        mWaittingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    public HeadlinesFragment() {
    }

    /**
     * The category id must come in through the arguments; onCreate, lazyload, getNewData and
     * loadMoreData all read it back with getArguments().getInt, which fails when no arguments were
     * set.
     */
    public static HeadlinesFragment newInstance(int categoryId) {
        HeadlinesFragment fragment = new HeadlinesFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORYID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast assumes the host context is an Activity; the template ad sources below use this
        // field.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from getActivity, which is available because onAttach has already run.
        mWaittingDialog = new WaittingDialog.Builder(getActivity()).create();//转圈dialog

        Bundle bundle = getArguments();
        categoryId = bundle.getInt(CATEGORYID);

        mDBHelper = DBHelper.getInstance(mContext);
        // Kept open for the Have_Read query in onResume.
        mDB = mDBHelper.getWritableDatabase();

        try {
            // Three ads are requested only when the stored "isvip" value is 0. Results arrive
            // through onNativeLoad or onNativeFail, and any exception while setting up is
            // swallowed, so ads simply stay absent.
            youDaoMultiNative = new YouDaoMultiNative(mContext, "YOUR_YOUDAO_MULTI_NATIVE_ID", this);
            mRequestParameters = new RequestParameters.RequestParametersBuilder()
                    .keywords("")
                    .build();
            if (ConfigManager.Instance().loadInt("isvip") == 0) {//会员不请求广告
                youDaoMultiNative.makeRequest(mRequestParameters, 3);
            }
        } catch (Exception e) {

        }

        // listdate must exist before onCreateView hands it to the article adapter.
        listdate = new ArrayList<>();
        responses = new ArrayList<>();

        //eventbus注册
        EventBus.getDefault().register(this);
    }

    /**
     * 获取广告配置
     */
    private void requestAdLiu() {
        // Runs only when AdTimeCheck allows ads and the user is not a VIP. A response is used only
        // when its first element reports "1". An empty body or any other result leaves the plain
        // list in place. A network failure instead wraps the list using default levels of "2".
        if (AdTimeCheck.setAd() && ConfigManager.Instance().getIsVip() < 1) {
            HeadNewsRequestFactory.getMessageLiuApi().getMessageliuType("2401", "2")
                    .enqueue(new Callback<List<MessageLiuResult>>() {
                        @Override
                        public void onResponse(Call<List<MessageLiuResult>> call, Response<List<MessageLiuResult>> response) {
                            if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                                MessageLiuResult result = response.body().get(0);
                                if (result.getResult().equals("1")) {
                                    MessageLiuData data = result.getData();
                                    setAdAdapter(data);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<List<MessageLiuResult>> call, Throwable t) {
                            Log.e("liu--error", t.toString());
                            MessageLiuData data = new MessageLiuData();
                            data.setFirstLevel("2");
                            data.setSecondLevel("2");
                            data.setThirdLevel("2");
                            setAdAdapter(data);
                        }
                    });
        }
    }

    /**
     * 设置广告
     *
     * @param data
     */
    private void setAdAdapter(MessageLiuData data) {
        // The config may answer after the page has left; a detached page has no list to wrap.
        if (!isAdded()) {
            return;
        }
        // Used only by the IyuNative source; BODY logging writes full request and response bodies
        // to the log.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()//实例化okHttpClient
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(120, TimeUnit.SECONDS)//设置写入超时时间
                .addInterceptor(
                        new HttpLoggingInterceptor()//日志输出
                                .setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();

        //请求参数设置
        EnumSet<RequestParameters.NativeAdAsset> nativeAdAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,//标题
                RequestParameters.NativeAdAsset.TEXT,//描述
                RequestParameters.NativeAdAsset.ICON_IMAGE,//icon图片
                RequestParameters.NativeAdAsset.MAIN_IMAGE,//广告主图
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT
        );
        // A local copy that shadows the field; it asks for title, text, icon, main image and
        // call-to-action assets.
        RequestParameters mRequestParameters = new RequestParameters.RequestParametersBuilder()
                .location(null)//地理位置
                .keywords(null)//内容关键字
                .desiredAssets(nativeAdAssets)//资源
                .build();

        YDNative ydNative = new YDNative(requireActivity(), "YOUR_YOUDAO_NATIVE_ID", mRequestParameters);
        IyuNative iyuNative = new IyuNative(requireActivity(), "240", okHttpClient);//爱语吧
        YDSDKTemplateNative ydNativeTem = new YDSDKTemplateNative(activity, "1020");
        YDSDKTemplateNative ydNativeTem1 = new YDSDKTemplateNative(activity, "1024");
        YDSDKTemplateNative ydNativeTem2 = new YDSDKTemplateNative(activity, "1027");

        // MixNative receives the template sources keyed by the integers 7, 9 and 8.
        HashMap<Integer, YDSDKTemplateNative> templateNativeHashMap = new HashMap<>();
        templateNativeHashMap.put(7, ydNativeTem);
        templateNativeHashMap.put(9, ydNativeTem1);
        templateNativeHashMap.put(8, ydNativeTem2);

        MixNative mixNativeWithCan =
                new MixNative(
                        ydNative,
                        iyuNative,
                        templateNativeHashMap
                );
        PositionLoadWay pw = new PositionLoadWay();//广告源加载比例设定
        // Each level string is parsed as an int. The failure default gives {2, 2, 2}, and a
        // non-numeric level throws NumberFormatException before any adapter is set.
        pw.setStreamSource(new int[]{Integer.parseInt(data.getFirstLevel()), Integer.parseInt(data.getSecondLevel()), Integer.parseInt(data.getThirdLevel())});

        mixNativeWithCan.setLoadWay(pw);

        NativeAdPositioning.ClientPositioning positioning = new NativeAdPositioning.ClientPositioning();
        // Asks the ad adapter for an ad at position 3, then repeating positions with an interval
        // of 5.
        positioning.addFixedPosition(3);
        positioning.enableRepeatingPositions(5);
        // Wraps nadapter rather than replacing it, so the article rows still come from listdate.
        final NativeRecyclerAdapter mAdAdapter = new NativeRecyclerAdapter(
                requireActivity(),
                nadapter,
                positioning);

        //广告点击和曝光监听，不做处理
        mAdAdapter.setNativeEventListener(new NativeEventListener() {
            @Override
            public void onNativeImpression(View mainView, com.zaldenix.sdk.nativeads.NativeResponse nativeResponse) {
            }

            @Override
            public void onNativeClick(View clickView, com.zaldenix.sdk.nativeads.NativeResponse nativeResponse) {
            }
        });

        // The source must be set before loadAds at the end of this method.
        mAdAdapter.setAdSource(mixNativeWithCan);

        // Ads span the full screen width and are 120 dp tall; on a display with density 3.0 that
        // is 360 px.
        mixNativeWithCan.setWidthHeight(
                getResources().getDisplayMetrics().widthPixels,
                DensityUtil.dp2px(HeadNewsApplication.getInstance(), 120.0F)
        );

        //模板广告的关闭广告（不感兴趣）回调
        mixNativeWithCan.setYDSDKTemplateNativeClosedListener(new MixNative.YDSDKTemplateNativeClosedListener() {
            @Override
            public void onClosed(View view) {
                // 从关闭按钮向上找到广告条目的容器，再移除该位置的广告
                View img = (View) view.getParent();
                View ll = (View) img.getParent();
                // The binding-adapter position counts ad rows, which matches the adjusted position
                // that removeAdsWithAdjustedPosition expects.
                int position = recyclerView.getChildViewHolder(ll).getBindingAdapterPosition();
                mAdAdapter.removeAdsWithAdjustedPosition(position);
            }
        });

        //广告View绑定
        MixViewBinder adViewBinder = new MixViewBinder.Builder(com.zaldenix.lib.R.layout.item_ad_mix)
                .templateContainerId(com.zaldenix.lib.R.id.mix_fl_ad)//模板广告容器的ID
                .nativeContainerId(com.zaldenix.lib.R.id.headline_ll_item)//条目广告容器的ID
                .nativeImageId(R.id.native_main_image)//条目广告主图控件的ID
                .nativeTitleId(R.id.native_title)
                .build();
        // The renderer is registered before the adapter is attached and loadAds is called, so
        // loaded ads can be bound.
        mAdAdapter.registerAdRenderer(new MixAdRenderer(adViewBinder));
        recyclerView.setAdapter(mAdAdapter);
        mAdAdapter.loadAds();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a second onCreateView returns it without adding
        // listeners or adapters again.
        if (view == null) {
            view = inflater.inflate(R.layout.main_fragment, container, false);

            isPrepared = true;

            swipeRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
            recyclerView = view.findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            // Shares listdate by reference; later changes to listdate only appear after a
            // notifyDataSetChanged.
            nadapter = new ArticleRecyclerViewAdapter(mContext, listdate);

            recyclerView.setAdapter(nadapter);

            // First chance to load, now that isPrepared is true; the base class may call lazyload
            // again when visibility changes.
            lazyload();

            swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (NetWorkState.isConnectingToInternet()) {
                        // A null-object last item means the list is empty, so page one is fetched
                        // in place of a follow-on page.
                        Article article = (Article) nadapter.getLastItem();
                        if (article.isNullObject()) {
                            size = 0;
                            getNewData();
                        } else {
                            loadMoreData(article);
                        }
                        // The indicator is finished as soon as the request starts, not when it
                        // completes.
                        refreshLayout.finishLoadMore();
                    } else {
                        // The no-network toast is delayed 400 ms. The load-more indicator is
                        // finished at once.
                        refreshLayout.finishLoadMore();
                        handler.sendEmptyMessageDelayed(4, 400);
                    }
                }
            });

            // size is reset, and the indicator is finished immediately in both branches; the
            // no-network toast is delayed 400 ms.
            swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {//刷新
                size = 0;
                if (NetWorkState.isConnectingToInternet()) {
                    getNewData();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishRefresh();
                    handler.sendEmptyMessageDelayed(4, 400);
                }
            });
        }
        return view;
    }

    @Override
    protected void lazyload() {
        // All three conditions are needed: a view, visibility, and no earlier successful or cached
        // load.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            handler.sendEmptyMessage(WAITTINGDIALOG_SHOW);

            Bundle bundle = getArguments();
            categoryId = bundle.getInt(CATEGORYID);
            Log.e("DataManagercategoryId", "" + DataManager.Instance().categoryId);
            if (NetWorkState.isConnectingToInternet()) {//判断联网
                // The fourth argument is 0 here, where loadMoreData passes the last article's news
                // id.
                ExeProtocol.exe(new GetArticlesRequest(userId, 10, categoryId, 0, 1,
                        ConfigManager.Instance().loadString("courseName"),
                        ConfigManager.Instance().loadInt("chosnNewsId")), new ProtocolResponse() {


                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        GetArticlesResponse articlesResponse = (GetArticlesResponse) bhr;
                        // This path does not check hasLegalData and appends without clearing
                        // listdate.
                        datalist = articlesResponse.articles;
                        colorCtrl(datalist);
                        listdate.addAll(datalist);
                        mHasLoadedOnce = true;

                        // Redraws through code 20, which resets the adapter, requests ad config
                        // and hides the dialog.
                        handler.sendEmptyMessage(20);

                        ArticleDao articleDao = new ArticleDao(mContext);
                        // The cache is cleared with clearOldData(0) before this page is stored.
                        articleDao.clearOldData(0);
                        articleDao.insertAndRefreshArticles(articlesResponse.articles);
                    }

                    @Override
                    public void error() {
                        // Shows the error toast first, then reads the cache on the application's
                        // sub-handler thread. Message 1 adds those rows on the handler's thread
                        // and hides the dialog.
                        handler.sendEmptyMessage(0);
                        HeadNewsApplication.getSubHandler().post(() -> {//后台读数据库数据
                            ArticleDao articleDao = new ArticleDao(mContext);
                            datalist = articleDao.getLatestArticles(PAGECOUNT, categoryId);
                            colorCtrl(datalist);
                            handler.obtainMessage(1, datalist).sendToTarget();
                        });
                    }
                });
            } else {
                // Offline: same cache read as the error path, without the server-error toast and
                // without the ad config request.
                HeadNewsApplication.getSubHandler().post(new Runnable() {//后台读数据库数据
                    @Override
                    public void run() {
                        ArticleDao articleDao = new ArticleDao(mContext);
                        datalist = articleDao.getLatestArticles(PAGECOUNT, categoryId);
                        colorCtrl(datalist);
                        handler.obtainMessage(1, datalist).sendToTarget();
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // haveRead is rebuilt on every resume so titles read in another screen turn grey on
        // return.
        haveRead.clear();
        userId = ConfigManager.Instance().loadString("userId");
        if ("".equals(userId)) {
            userId = "0";
        }
        // The first argument true makes this a distinct query, so each NewsId appears once.
        Cursor c = mDB.query(true, "Have_Read", new String[]{"NewsId"}, null, null,
                null, null, null, null);

        // The cursor is closed in both branches, including an empty table.
        if (c.moveToFirst()) {
            do {
                Integer haveReadId = c.getInt(0);
                haveRead.add(haveReadId);
            } while (c.moveToNext());
            c.close();
        } else {
            c.close();
        }

        if (datalist.size() != 0) {
            // colorCtrl changes the same Article objects that listdate holds, so re-coloring
            // datalist also updates the rows on screen. A new empty datalist afterwards does not
            // touch listdate, which copied the references with addAll, nor the response list a
            // request thread may still be caching. It does stop later resumes from recoloring
            // these items.
            colorCtrl(datalist);
            datalist = new ArrayList<>();
            handler.sendEmptyMessage(3);
        }
        // Redraws even when datalist was empty, so changes to rows made elsewhere are shown.
        if (nadapter != null) {
            nadapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 获取新闻列表
     */
    private void getNewData() {
        // Unlike lazyload, this path never shows the dialog. Failure code 7 still hides it if it
        // is open.
        Bundle bundle = getArguments();
        categoryId = bundle.getInt(CATEGORYID);

        Log.e("categoryId2", categoryId + "");
        //获取新闻列表
        ExeProtocol.exe(new GetArticlesRequest(userId, 10, categoryId, 0, 1,
                        ConfigManager.Instance().loadString("courseName"),
                        ConfigManager.Instance().loadInt("chosnNewsId")),
                new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        //服务器获得数据
                        GetArticlesResponse articlesResponse = (GetArticlesResponse) bhr;
                        // Only a legal response replaces the list. Otherwise code 7 shows the
                        // server-error toast.
                        if (articlesResponse.hasLegalData()) {
                            datalist = articlesResponse.articles;
                            colorCtrl(datalist);
                            if (datalist != null) {
                                // Clearing first makes a refresh replace the rows; lazyload only
                                // appends.
                                listdate.clear();
                                listdate.addAll(datalist);
                                handler.sendEmptyMessage(20);
                                ArticleDao articleDao = new ArticleDao(mContext);
                                articleDao.clearOldData(0);
                                articleDao.insertAndRefreshArticles(articlesResponse.articles);
                                UserArticleDao mUserArticleDao = new UserArticleDao(mContext);
                                // After storing the new page, cached articles older than five days
                                // are pruned, except the ids the user collected.
                                articleDao.clearOldDataExceptIds(FIVE_DAY_INTERVAL, mUserArticleDao.getCollectedArticleIds());

                                handler.sendEmptyMessage(WAITTINGDIALOG_DISMISS);//服务器数据
                            }

                        } else {
                            handler.sendEmptyMessage(7);
                        }
                    }

                    @Override
                    public void error() {
                        handler.sendEmptyMessage(7);
                    }
                });

    }

    // 加载更多
    private void loadMoreData(Article article) {
        Bundle bundle = getArguments();
        categoryId = bundle.getInt(CATEGORYID);
        // Passing the last article's news id asks for the page after it, 10 items.
        ExeProtocol.exe(new GetArticlesRequest(userId, 10, categoryId, article.getNewsId(), 1,
                        ConfigManager.Instance().loadString("courseName"),
                        ConfigManager.Instance().loadInt("chosnNewsId")),
                new ProtocolResponse() {
                    @Override
                    public void finish(BaseHttpResponse bhr) {
                        GetArticlesResponse articlesResponse = (GetArticlesResponse) bhr;
                        // A response without legal data is taken as the end of the list and shows
                        // the no-more-data toast through code 6.
                        if (articlesResponse.hasLegalData()) {
                            datalistadd = articlesResponse.articles;
                            colorCtrl(datalistadd);
                            listdate.addAll(datalistadd);
                            handler.sendEmptyMessage(5);//5为getMore（loacl为3）
                            ArticleDao articleDao = new ArticleDao(mContext);
                            // New rows are added to the cache without clearing it, unlike the
                            // page-one paths.
                            articleDao.insertAndRefreshArticles(articlesResponse.articles);


                        } else {
                            handler.sendEmptyMessage(6);
                        }
                    }

                    @Override
                    public void error() {
                        handler.sendEmptyMessage(7);
                    }
                });
    }

    /**
     * Lets other code force a fresh first page through the same path as pull-to-refresh.
     */
    public void update() {
        getNewData();
    }

    /**
     * 文章颜色控制，将已读的文章标记
     */
    private void colorCtrl(List<Article> datalist) {
        if (datalist == null || datalist.size() == 0) {
            return;
        }
        for (int i = 0; i < datalist.size(); i++) {
            datalist.get(i).Title_ssb = new SpannableStringBuilder(datalist.get(i).getTitle());
            datalist.get(i).Title_cn_ssb = new SpannableStringBuilder(datalist.get(i).getTitle_cn());
            datalist.get(i).Source_ssb = new SpannableStringBuilder(datalist.get(i).Source);
            datalist.get(i).Source_ssb.setSpan(new ForegroundColorSpan(0xFF848484), 0, datalist.get(i).Source_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            datalist.get(i).ReadCount_ssb = new SpannableStringBuilder(String.valueOf(datalist.get(i).ReadCount));
            datalist.get(i).ReadCount_ssb.setSpan(new ForegroundColorSpan(0xFF848484), 0, datalist.get(i).ReadCount_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            try {
                for (int j = 0; j < haveRead.size(); j++) {
                    if (datalist.get(i).getNewsId() == haveRead.get(j)) {
                        datalist.get(i).Title_cn_ssb.setSpan(new ForegroundColorSpan(0xFF848484), 0, datalist.get(i).Title_cn_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        datalist.get(i).Title_ssb.setSpan(new ForegroundColorSpan(0xFF848484), 0, datalist.get(i).Title_ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("colorCtrl", "change read news color");
    }

    @Override
    public void onDestroyView() {
        // Removing pending messages keeps delayed toasts and redraws from running after the view
        // is gone.
        super.onDestroyView();
        youDaoMultiNative.destroy();
        handler.removeCallbacksAndMessages(null);
        if (mWaittingDialog.isShowing()) {
            mWaittingDialog.dismiss();
        }
        //eventbus解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventbus收到会员开通消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(VIpChangeEvent event) {
        // Only redraws; the adapter reads the new VIP state itself when it binds rows.
        if (nadapter != null) {
            nadapter.notifyDataSetChanged();
        }
    }

    /**
     * eventbus收到阅读评估消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ReadEvaEvent event) {
        if (nadapter != null) {
            nadapter.notifyDataSetChanged();
        }
    }

    /**
     * eventbus收到语速消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WpmChangeEvent event) {
        if (nadapter != null) {
            nadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNativeLoad(NativeAds nativeAds) {
        // Replaces the stored responses with the latest batch, keeping only one set.
        responses.clear();
        responses.addAll(nativeAds.getNativeResponses());
        Log.e("有道广告", "获取了" + responses.size());
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        Log.e("有道批量请求--error", nativeErrorCode.toString());
        // The null check guards a failure callback that could arrive before onCreate creates the
        // list.
        if (responses != null) {
            responses.clear();
        }
    }


}
