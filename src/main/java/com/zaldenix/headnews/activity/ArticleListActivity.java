/*
 * Shows the articles of one source, chosen by the sourceId intent extra, in a RecyclerView with
 * pull-to-refresh and load-more. Pages of PAGECOUNT articles come through ExeProtocol and are
 * cached with ArticleDao. Titles already listed in the Have_Read table are recolored. Article
 * callbacks update the shared listdate and post integer codes to the handler, which sets the
 * title-bar follow label and notifies the adapter. Each fresh load also calls requestAd, which may
 * wrap the article adapter in a NativeRecyclerAdapter that mixes ads into the list. The title-bar
 * button toggles the follow state of the source, or posts a login event when no user id is stored.
 */
package com.zaldenix.headnews.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.util.NetWorkState;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ArticleRecyclerViewAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleDao;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.dao.UserArticleDao;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.MessageLiuData;
import com.zaldenix.headnews.model.MessageLiuResult;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.protocol.AddFocusRequest;
import com.zaldenix.headnews.protocol.AddFocusResponse;
import com.zaldenix.headnews.protocol.GetArticlesRequest;
import com.zaldenix.headnews.protocol.GetArticlesResponse;
import com.zaldenix.headnews.util.AdTimeCheck;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the YouDaoMultiNative listener, so the batch ad request made in onCreate reports
 * back into onNativeLoad and onNativeFail.
 */
public class ArticleListActivity extends AppBaseActivity implements YouDaoMultiNative.YouDaoMultiNativeNetworkListener {
    private static final String TAG = "HeadlinesFragment";
    private static final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static final String SOURCEID = "sourceId";

    private SQLiteDatabase mDB;
    private DBHelper mDBHelper;
    private int sourceId;
    private TextView tvTitleBarirght;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private boolean isPrepared;
    private Dialog mWaittingDialog;
    private boolean mHasLoadedOnce;//数据是否已经加载过了
    /**
     * The list handed to ArticleRecyclerViewAdapter. It is created in onCreate and then only
     * changed in place with clear/addAll, never reassigned, before the handler calls
     * notifyDataSetChanged.
     */
    private List<Object> listdate;
    /**
     * Holds the latest first-page response. onResume recolors it against haveRead and then clears
     * it, so the recolor runs only once after each fresh load.
     */
    private List<Article> datalist = new ArrayList<Article>();
    /**
     * Holds the most recent load-more page, which is appended to listdate.
     */
    private List<Article> datalistadd = new ArrayList<Article>();
    /**
     * News ids read from Have_Read. They are reloaded on every onResume and matched by colorCtrl.
     */
    private List<Integer> haveRead = new ArrayList<Integer>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private BaseAdapter workAdapter;
    private RecyclerView.Adapter mWorkAdapter;
    private String date;

    private int lastad = 0;
    /**
     * Page size sent with both the first-page and the load-more requests.
     */
    private static final int PAGECOUNT = 10;
    int size = 0;

    private YouDaoMultiNative youDaoMultiNative;
    private List<NativeResponse> responses;
    private RequestParameters mRequestParameters;

    private ArticleRecyclerViewAdapter nadapter;

    /**
     * Kept apart from the 0–7 message codes used by the other handler cases so the switch can tell
     * them apart.
     */
    private final int WAITTINGDIALOG_DISMISS = 10000;
    private final int WAITTINGDIALOG_SHOW = 10001;

    private String userId = "0";

    private String showadtime = "2017-10-14 12:00:00";

    /**
     * Five days in milliseconds: 1000·60·60·24·5 = 432,000,000. It is the age limit passed to
     * clearOldDataExceptIds.
     */
    private static final long FIVE_DAY_INTERVAL = 1000 * 60 * 60 * 24 * 5L;
    @Override
    protected int getLayoutResId() {
        return R.layout.article_list_activity;
    }

    @Override
    protected void initVariables() {

    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        String source = getIntent().getStringExtra("source");
        TextView title_tv = (TextView) findViewById(R.id.titlebar_title);
        tvTitleBarirght = findViewById(R.id.tv_titlebar_right);
        // A user counts as logged in when the stored userId is neither empty nor "0". The label
        // and the toast change right away, without waiting for the focus request to answer.
        tvTitleBarirght.setOnClickListener(v -> {
            String userid = ConfigManager.Instance().loadString("userId");
            if (!userid.equals("") && !userid.equals("0")) {
                // The label "关注" means the source is not followed yet, so the click sends "add";
                // any other label sends "del".
                if (tvTitleBarirght.getText().equals("关注")) {
                    sendFocusInfo("add", String.valueOf(sourceId));
                    tvTitleBarirght.setText("取消关注");
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "关注成功");
                } else {
                    sendFocusInfo("del", String.valueOf(sourceId));
                    tvTitleBarirght.setText("关注");
                    ToastUtil.showToast(HeadNewsApplication.getContext(), "取消关注成功");
                }
            } else {
                // With no logged-in user, a LoginEventbus is posted on the default EventBus for
                // whichever subscriber handles login.
                EventBus.getDefault().post(new LoginEventbus());

            }
        });
        title_tv.setText(source);

    }



    @Override
    protected void loadData() {
        // Wires up the list and its listeners and then starts the first load. The adapter gets
        // listdate here, so listdate must already exist when this runs.
        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        nadapter = new ArticleRecyclerViewAdapter(mContext, listdate);
        recyclerView.setAdapter(nadapter);

        getNewData();

        // Load-more pages on from the last adapter item. If that item is a null object, the list
        // has no real article to page from, so size is reset and a full reload is done instead.
        swipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (NetWorkState.isConnectingToInternet()) {
                Article article = (Article) nadapter.getLastItem();
                if (article.isNullObject()) {
                    size = 0;
                    getNewData();
                } else {
                    loadMoreData(article);
                }
                // The request is asynchronous, so the footer spinner stops before the new page
                // arrives. Results show up later through handler codes 5, 6 or 7.
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMore();
                // When offline, code 4 shows the no-network toast after a 400 ms delay.
                handler.sendEmptyMessageDelayed(4, 400);
            }
        });
        // Refresh always reloads the first page. Offline it behaves like load-more: it stops the
        // spinner and queues the code 4 toast.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWaittingDialog = new WaittingDialog.Builder(ArticleListActivity.this).create();
        // A missing extra gives -1, which is then sent as the source id.
        sourceId = getIntent().getIntExtra(SOURCEID, -1);

        mDBHelper = DBHelper.getInstance(mContext);
        mDB = mDBHelper.getWritableDatabase();
        try {
            // The batch of 3 ads is requested only when the stored isvip value is 0. Any exception
            // while the SDK is being set up is swallowed, so the activity still opens without ads.
            youDaoMultiNative = new YouDaoMultiNative(mContext, "YOUR_YOUDAO_MULTI_NATIVE_ID", this);
            mRequestParameters = new RequestParameters.RequestParametersBuilder().keywords("").build();
            if (ConfigManager.Instance().loadInt("isvip") ==0){
                youDaoMultiNative.makeRequest(mRequestParameters, 3);
            }
        } catch (Exception e) {
        }

        // responses is assigned only after makeRequest has been issued, which is why onNativeFail
        // checks it for null.
        listdate = new ArrayList<>();
        responses = new ArrayList<>();
    }

    /**
     * Does nothing unless AdTimeCheck.setAd() allows ads. Otherwise it fetches the stream
     * configuration for type "2". Only the first result is used, and only when its result field is
     * "1". A network failure falls back to all three levels being "2". An unsuccessful response,
     * or a result other than "1", installs no ad adapter, so the plain article adapter stays.
     */
    private void requestAd() {
        if (!AdTimeCheck.setAd())//判断什么时间显示广告
            return;
        HeadNewsRequestFactory.getMessageLiuApi().getMessageliuType("YOUR_ZALDENIX_APP_ID", "2").enqueue(new Callback<List<MessageLiuResult>>() {
            @Override
            public void onResponse(Call<List<MessageLiuResult>> call, Response<List<MessageLiuResult>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    MessageLiuResult result = response.body().get(0);
                    if (result.getResult().equals("1")) {
                        setAdAdapter(result.getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MessageLiuResult>> call, Throwable t) {
                MessageLiuData messageLiuData = new MessageLiuData();
                messageLiuData.setFirstLevel("2");
                messageLiuData.setSecondLevel("2");
                messageLiuData.setThirdLevel("2");
                setAdAdapter(messageLiuData);
            }
        });
    }

    /**
     * Builds a MixNative from a YDNative and an IyuNative. The IyuNative uses its own OkHttp
     * client with 60 s connect/read timeouts, a 120 s write timeout and full body logging. The
     * result is wrapped around nadapter and swapped into the RecyclerView.
     */
    private void setAdAdapter(MessageLiuData data) {
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();


        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT); //类型
        //youdaoRequest
        RequestParameters youdaoRequestParameters = new RequestParameters.RequestParametersBuilder()
                .location(null)
                .keywords(null)
                .desiredAssets(desiredAssets)
                .build();
        YDNative youdaoNative = new YDNative(this, "YOUR_YOUDAO_AD_POS_ID", youdaoRequestParameters);

        IyuNative iyuNative = new IyuNative(this, "YOUR_ZALDENIX_APP_ID", okClient);

        // The template map stays empty, so MixNative gets no template natives here.
        HashMap<Integer, YDSDKTemplateNative> templateNativeHashMap = new HashMap<>();

        MixNative mixNative = new MixNative(youdaoNative, iyuNative, templateNativeHashMap);

        PositionLoadWay loadWay = new PositionLoadWay();

        // The three level strings go through Integer.parseInt. A non-numeric level throws
        // NumberFormatException inside the Retrofit callback before any adapter is swapped in.
        loadWay.setStreamSource(new int[]{Integer.parseInt(data.getFirstLevel()), Integer.parseInt(data.getSecondLevel()), Integer.parseInt(data.getThirdLevel())});

        mixNative.setLoadWay(loadWay);

        NativeAdPositioning.ClientPositioning positioning = new NativeAdPositioning.ClientPositioning();
        // Sets a fixed ad slot at index 3 and a repeating interval of 5. How these are applied is
        // decided by NativeAdPositioning.
        positioning.addFixedPosition(3);//第三位开始正常加入广告
        positioning.enableRepeatingPositions(5);
        // nadapter stays the data adapter inside the wrapper, so later notifyDataSetChanged calls
        // on nadapter still drive the list.
        NativeRecyclerAdapter adapter = new NativeRecyclerAdapter(this, nadapter, positioning);
        adapter.setNativeEventListener(new NativeEventListener() {
            @Override
            public void onNativeImpression(View view, com.zaldenix.sdk.nativeads.NativeResponse response) {
            }

            @Override
            public void onNativeClick(View view, com.zaldenix.sdk.nativeads.NativeResponse response) {
            }
        });
        adapter.setAdSource(mixNative);

        // Uses the library's mixed ad item layout, with the main image and title ids taken from
        // this app's resources.
        MixViewBinder mixViewBinder = new MixViewBinder.Builder(com.zaldenix.lib.R.layout.item_ad_mix)
                .templateContainerId(com.zaldenix.lib.R.id.mix_fl_ad)
                .nativeContainerId(com.zaldenix.lib.R.id.headline_ll_item)
                .nativeImageId(R.id.native_main_image)
                .nativeTitleId(R.id.native_title)
                .build();

        adapter.registerAdRenderer(new MixAdRenderer(mixViewBinder));

        // Every getNewData call reaches this through requestAd, so each successful reload installs
        // a fresh wrapper and starts a new ad load.
        recyclerView.setAdapter(adapter);
        adapter.loadAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        //读取已经阅读过的新闻id至list
        haveRead.clear();
        // The first argument, true, makes the query distinct, so each NewsId appears at most once
        // in haveRead.
        Cursor cursor = mDB.query(true, "Have_Read", new String[]{"NewsId"}, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                Integer NewsId = cursor.getInt(0);

                haveRead.add(NewsId);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            cursor.close();
        }


        // listdate holds references to the same Article objects as datalist, so recoloring
        // datalist also changes the displayed rows after returning from an article.
        if (datalist.size() != 0) {
            colorCtrl(datalist);
            datalist.clear();
            handler.sendEmptyMessage(3);
        }

        if (nadapter != null) {
            nadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Requests the first page: the 0, 0 arguments are passed where loadMoreData passes 0 and the
     * last news id. A missing userId is sent as "0".
     */
    private void getNewData() {
        requestAd();
        sourceId = getIntent().getIntExtra(SOURCEID, -1);

        userId = ConfigManager.Instance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
        Log.e(SOURCEID, sourceId + "");
        ExeProtocol.exe(new GetArticlesRequest(userId, PAGECOUNT, 0, 0, 1,
                ConfigManager.Instance().loadString("courseName"), sourceId), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                GetArticlesResponse response = (GetArticlesResponse) bhr;
                // Without legal data, code 7 shows the server-error toast. With legal data but a
                // null article list, nothing is posted and the waiting dialog is not dismissed
                // here.
                if (response.hasLegalData()) {
                    datalist = response.articles;
                    // Runs before the null check; colorCtrl returns early on a null or empty list.
                    colorCtrl(datalist);

                    if (datalist != null) {
                        // Replaces the whole list, so a refresh drops any pages loaded before it.
                        listdate.clear();
                        listdate.addAll(datalist);
                        handler.sendEmptyMessage(3);

                        // 插入数据库
                        ArticleDao articleDao = new ArticleDao(mContext);
                        // 每次成功获取文章列表后,先删除所有旧数据
                        articleDao.clearOldData(0);
                        // Insertion happens after clearOldData(0) and before the five-day cleanup.
                        // That order keeps this page in the cache even though older rows were just
                        // removed.
                        articleDao.insertAndRefreshArticles(response.articles);
                        // 删除过期(5天前)数据并删除未被收藏的文章
                        articleDao.clearOldDataExceptIds(FIVE_DAY_INTERVAL, new UserArticleDao(mContext).getCollectedArticleIds());

                        handler.sendEmptyMessage(WAITTINGDIALOG_DISMISS);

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


    /**
     * Pages on from the news id of the last article, using the userId saved by the most recent
     * getNewData. Because of that, a load-more before any first load sends the initial "0".
     */
    private void loadMoreData(Article lastArticle) {
        sourceId = getIntent().getIntExtra(SOURCEID, -1);
        ExeProtocol.exe(new GetArticlesRequest(userId, PAGECOUNT, 0, lastArticle.getNewsId(), 1,
                ConfigManager.Instance().loadString("courseName"), sourceId), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                GetArticlesResponse response = (GetArticlesResponse) bhr;
                if (response.hasLegalData()) {
                    datalistadd = response.articles;
                    colorCtrl(datalistadd);
                    // Appends without removing duplicates; the page is trusted to start after
                    // lastArticle.
                    listdate.addAll(datalistadd);
                    handler.sendEmptyMessage(5);
                    // 加载更多也更新至数据库,但不删除旧数据
                    new ArticleDao(mContext).insertAndRefreshArticles(response.articles);
                } else {
                    // A response without legal data is taken as the end of the list and shows the
                    // no-more-data toast.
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
     * Public entry point that reloads the first page, including the ad request.
     */
    public void update() {
        getNewData();
    }

    /**
     * Created with the no-argument constructor during field initialization, so it runs on the
     * thread that builds the activity. All view updates posted from the network callbacks
     * therefore happen here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        ArticleListActivity activity = ArticleListActivity.this;
                        if (activity != null) {
                            // Shows the server-error toast on the UI thread. Codes 2, 4, 6 and 7
                            // show their toasts directly instead.
                            runOnUiThread(() -> CustomToast.showToast(LibInit.getContext(), R.string.server_error, 1000));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    // Posts the refresh and then the dismiss, so the list is notified before the
                    // dialog closes, and records that data has been loaded.
                    handler.sendEmptyMessage(3);
                    mHasLoadedOnce = true;
                    handler.sendEmptyMessage(WAITTINGDIALOG_DISMISS);
                    break;
                case WAITTINGDIALOG_DISMISS:
                    if (mWaittingDialog.isShowing()) {
                        mWaittingDialog.dismiss();
                    }
                    break;
                case WAITTINGDIALOG_SHOW:
                    mWaittingDialog.show();
                    break;
                case 2:
                    CustomToast.showToast(
                            LibInit.getContext(),
                            R.string.latestdata_hint, 1000);

                    break;
                case 3:
                case 5:

                    // The follow label comes from the first article's isConcern: 0 gives "关注",
                    // anything else gives "取消关注". An empty list leaves the label unchanged.
                    if (listdate.size() != 0) {
                        Article articleItemDescription = (Article) listdate.get(0);
                        tvTitleBarirght.setText(articleItemDescription.getIsConcern() == 0 ? "关注" : "取消关注");
                    }

                    if (nadapter != null) {
                        nadapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    CustomToast.showToast(
                            LibInit.getContext(),
                            R.string.network_ungeilivable, 1000);
                    break;
                case 6:
                    CustomToast.showToast(
                            LibInit.getContext(),
                            R.string.nomoredata_hint, 1000);
                    break;
                case 7:
                    CustomToast.showToast(
                            LibInit.getContext(),
                            R.string.server_error, 1000);
                    // Dismisses the dialog after the error toast, so a failed load never leaves
                    // the waiting dialog showing.
                    handler.sendEmptyMessage(WAITTINGDIALOG_DISMISS);
                    break;

            }
        }
    };

    /**
     * 按照已读和未读设置颜色
     */
    private void colorCtrl(List<Article> datalist) {
        // Rebuilds the four spannable fields of every article from the plain values. Source and
        // read count always get the fixed color value, and both titles get it only when the news
        // id is found in haveRead. The id check scans all of haveRead for each article, so the
        // cost grows with articles × read ids. Any exception in that check is printed and leaves
        // that article's titles uncolored.
        if (datalist == null || datalist.size() == 0) {
            return;
        }
        for (int i = 0; i < datalist.size(); i++) {
            datalist.get((i)).Title_ssb = new SpannableStringBuilder(
                    datalist.get(i).getTitle());
            datalist.get(i).Title_cn_ssb = new SpannableStringBuilder(
                    datalist.get(i).getTitle_cn());
            datalist.get(i).Source_ssb = new SpannableStringBuilder(
                    datalist.get(i).Source);
            datalist.get(i).Source_ssb.setSpan(
                    new ForegroundColorSpan(-8092540),
                    0,
                    datalist.get(i).Source_ssb.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            datalist.get(i).ReadCount_ssb = new SpannableStringBuilder(
                    String.valueOf(datalist.get(i).ReadCount));
            datalist.get(i).ReadCount_ssb.setSpan(
                    new ForegroundColorSpan(-8092540),
                    0,
                    datalist.get(i).ReadCount_ssb.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            try {
                for (int j = 0; j < haveRead.size(); j++) {
                    if (datalist.get(i).getNewsId() == haveRead.get(j)) {
                        datalist.get(i).Title_cn_ssb.setSpan(
                                new ForegroundColorSpan(-8092540),
                                0,
                                datalist.get(i).Title_cn_ssb.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        datalist.get(i).Title_ssb.setSpan(
                                new ForegroundColorSpan(-8092540),
                                0,
                                datalist.get(i).Title_ssb.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Log.e("colorCtrl", "change read news color");
    }

    @Override
    public void onNativeLoad(NativeAds nativeAds) {
        // Each successful batch replaces the previous responses instead of adding to them.
        responses.clear();
        responses.addAll(nativeAds.getNativeResponses());
        Log.e("有道广告", "获取了" + responses.size());
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        Log.e("有道批量请求--error", nativeErrorCode.toString());
        if (responses != null) {
            responses.clear();
        }
    }

    /**
     * 关注取消关注
     *
     * @param type  别表添加或移除
     * @param value contentId
     */
    private void sendFocusInfo(String type, String value) {
        // The user id comes from AccountManager, while the click handler checks the userId stored
        // in ConfigManager. Neither callback acts on the reply, and the caller has already
        // switched the button label.
        ExeProtocol.exe(new AddFocusRequest(AccountManager.Instace(mContext).userId, type, value), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                AddFocusResponse focusResponse = (AddFocusResponse) bhr;

            }

            @Override
            public void error() {

            }
        });
    }
}
