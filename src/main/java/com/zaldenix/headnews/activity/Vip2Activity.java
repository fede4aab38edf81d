/*
 * Shows a VIP purchase screen with three membership tabs (app, site-wide, gold), each of which
 * swaps the description text, the grid of right icons and the price list that the buy dialog
 * offers. onPostCreate builds the fixed right lists, the tab data and the initial tab. Every
 * onResume asks the VIP service for the user's sign flag and rebuilds the three price lists from
 * it, and that flag decides both the first-month prices and whether the buy button advertises an
 * offer. Purchases go through Vip2BuyDialog, whose delegate reads the current tab and launches
 * PayOrderActivity. EventBus events and AccountManager's user record keep the header current, and
 * a startup request fills the QQ contacts the popup menu offers.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.BuyIyubiActivity;
import com.zaldenix.core.event.BuyIyubiEvent;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.me.pay.PayOrderActivity;
import com.zaldenix.core.protocol.base.NotifyAliPayResponse;
import com.zaldenix.core.sqlite.mode.UserInfo;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.httpapi.EvalDataApi;
import com.zaldenix.headnews.model.QQResponse;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.util.QQUtil;
import com.zaldenix.headnews.widget.Vip2BuyDialog;
import com.zaldenix.lib.R;
import com.zaldenix.module.movies.data.local.InfoHelper;
import com.zaldenix.module.user.UserInfoUpdateEvent;
import com.zaldenix.widget.wd.WaitDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Vip2Activity extends AppBaseActivity {
    /**
     * Starts on tab 0, which TabPosition defines as the app membership tab.
     */
    public static Intent buildIntent(Context context) {
        return buildIntent(context, 0);
    }

    /**
     * The intent targets NewVipCenterActivity; default_tab is the extra this class's onPostCreate
     * reads, and a missing value falls back to 0.
     */
    public static Intent buildIntent(Context context, int defaultTab) {
        Intent intent = new Intent(context, NewVipCenterActivity.class);
        intent.putExtra("default_tab", defaultTab);
        return intent;
    }

    /**
     * Tab titles; the same strings also name the price items and the dialog title, so changing one
     * changes all three places.
     */
    String appVIPName = "应用会员";
    String siteVIPName = "全站会员";
    String goldVIPName = "黄金会员";
    /**
     * Assigned from resources in setPriceItem and read only there.
     */
    int appVIPProductId;
    CommonTabLayout mTab;
    ImageView mUserIv;
    TextView mUserTv;
    ImageView mVIPIv;
    TextView mExpireTv;
    TextView mIyubiTv;
    RecyclerView mRecyclerView;
    Vip2RightAdapter mAdapter;
    TextView mDescriptionTv;
    TextView mBuyTv;
    Vip2BuyDialog mDialog;
    /**
     * Per-tab right lists, built once in onPostCreate and passed to the adapter by reference in
     * setRights.
     */
    private List<Vip2RightAdapter.Item> mAppRightData;
    private List<Vip2RightAdapter.Item> mSiteRightData;
    private List<Vip2RightAdapter.Item> mGoldRightData;
    /**
     * Per-tab price lists. They stay null until setPriceItem runs from an onResume response or
     * failure, and each run replaces them with new lists.
     */
    private List<Vip2BuyDialog.PriceItem> mAppPrices;
    private List<Vip2BuyDialog.PriceItem> mSitePrices;
    private List<Vip2BuyDialog.PriceItem> mGoldPrices;
    /**
     * Sign flag from the VIP service. "1" means not signable (see isSignAble), "2" selects the
     * higher first-month prices, and an empty value is coerced to "1".
     */
    private String mSignFlag;
    WaitDialog mWaitDialog;
    InfoHelper mInfoHelper;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutResId() {
        // setStatusBarColor only takes effect when translucent status is off and the window draws
        // system bar backgrounds, so both flags are changed before the colour is set.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(com.zaldenix.headnews.R.color.vip_statusbar));
        return R.layout.activity_vip2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTab = findViewById(R.id.tab);
        mUserIv = findViewById(R.id.image_user);
        mUserTv = findViewById(R.id.text_user2);
        mVIPIv = findViewById(R.id.image_vip);
        mExpireTv = findViewById(R.id.text_expire);
        mIyubiTv = findViewById(R.id.text_iyubi);
        mRecyclerView = findViewById(com.zaldenix.headnews.R.id.recycler);
        mDescriptionTv = findViewById(R.id.text_description);
        mBuyTv = findViewById(R.id.text_buy);
        mBuyTv.setOnClickListener(this::clickBuy);
        findViewById(R.id.text_buy_iyubi).setOnClickListener(this::clickBuyIyubi);
        findViewById(R.id.image_qq).setOnClickListener(this::clickQQ);
        findViewById(R.id.image_back).setOnClickListener(this::clickBack);
        // The dialog pulls its data through this delegate, so every call reflects the tab selected
        // at that moment.
        mDialog = new Vip2BuyDialog(this, new Vip2BuyDialog.ActionDelegate() {
            @Override
            public void onBuy(Vip2BuyDialog.PriceItem item) {
                // A guest is sent to clickLogin with a toast, and nothing is bought.
                if (!AccountManager.Instace(Vip2Activity.this).checkUserLogin()) {
                    clickLogin();
                    ToastUtil.showToast(Vip2Activity.this, "登录注册后才能使用此功能");
                    return;
                }
                String body = getString(R.string.buy_app_vip_with_month_body_info, item.name, item.month);
                // Only the one-month offer prices contain a decimal point (9.9, 19.9, 29.9, 59.9
                // and the like). For example, "9.9" gives aliSign true, while "99" or "30" give
                // false.
                boolean isAliSign = item.price.contains(".");
                // Deferred so the same launch can run either immediately or after the user
                // confirms the hint dialog.
                Runnable runnable = () -> {
                    Intent intent = new Intent(Vip2Activity.this, PayOrderActivity.class);
                    intent.putExtra("aliSign", isAliSign);
                    intent.putExtra("month", item.month);
                    intent.putExtra("subject", "VIP");
                    intent.putExtra("type", item.productId);
                    intent.putExtra("body", body);
                    intent.putExtra("price", item.price);
                    Vip2Activity.this.startActivity(intent);
                };
                // Signable users go straight to payment. With flag "1", the one-month offer only
                // shows a notice with no action, while any other item asks for confirmation before
                // launching, since it adds to the current term.
                if (isSignAble()) {
                    runnable.run();
                } else {
                    if (isAliSign) {
                        showHintDialog("您已经签约过会员包月了！", null);
                    } else {
                        showHintDialog("您已经签约过会员包月，继续购买会员将累加会员有效期，是否继续？", runnable);
                    }
                }
            }

            // The positive button dismisses the dialog and then runs onMakeSure if one was given;
            // the negative button only closes it.
            private void showHintDialog(String message, Runnable onMakeSure) {
                new AlertDialog.Builder(Vip2Activity.this)
                        .setTitle(com.zaldenix.imooclib.R.string.hint)
                        .setMessage(message)
                        .setPositiveButton(com.zaldenix.imooclib.R.string.confirm, (dialog, which) -> {
                            dialog.dismiss();
                            if (onMakeSure != null) {
                                onMakeSure.run();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create().show();
            }

            @Override
            public List<Vip2BuyDialog.PriceItem> getPrices() {
                // Falls back to the app list for a tab index outside 0–2; the result is null until
                // setPriceItem has run.
                List<Vip2BuyDialog.PriceItem> r = mAppPrices;
                int i = mTab.getCurrentTab();
                if (i == TabPosition.APP) {
                    r = mAppPrices;
                } else if (i == TabPosition.SITE) {
                    r = mSitePrices;
                } else if (i == TabPosition.GOLDEN) {
                    r = mGoldPrices;
                }
                return r;
            }

            @Override
            public String getVipType() {
                // Maps the current tab to the type key the dialog uses; any other index also
                // yields app.
                int i = mTab.getCurrentTab();
                if (i == TabPosition.APP) {
                    return "app";
                } else if (i == TabPosition.SITE) {
                    return "vip";
                } else if (i == TabPosition.GOLDEN) {
                    return "gold";
                }
                return "app";
            }

            @Override
            public String getTitle() {
                // Uses the same tab-to-value mapping as getPrices, here for the dialog title.
                String r = appVIPName;
                int i = mTab.getCurrentTab();
                if (i == TabPosition.APP) {
                    r = appVIPName;
                } else if (i == TabPosition.SITE) {
                    r = siteVIPName;
                } else if (i == TabPosition.GOLDEN) {
                    r = goldVIPName;
                }
                return r;
            }
        });

        mWaitDialog = new WaitDialog(this)
                .setContent(getString(com.yd.saas.ydsdk.R.string.loading));
        mInfoHelper = InfoHelper.getInstance();
        // Runs once per creation. Its result goes into ConfigManager rather than into fields of
        // this activity, so the QQ menu shows whatever ConfigManager holds at click time.
        requestQQNumber();
    }

    @Override
    protected void loadData() {

    }

    public void requestQQNumber() {
        String url = "http://api.example:9001/";

        EvalDataApi evalDataApi = RetrofitUtils.getInstance().getApiService(url, EvalDataApi.class);


        // On Android, Retrofit delivers these callbacks on the main thread.
        evalDataApi.getQQs("YOUR_APP_ID").enqueue(new Callback<QQResponse>() {
            @Override
            public void onResponse(Call<QQResponse> call, Response<QQResponse> response) {
                try {

                    QQResponse bean = response.body();
                    // Only the first data element is used, and an empty or missing list leaves
                    // earlier ConfigManager values unchanged. Any exception while reading the body
                    // is caught and printed.
                    if (bean != null && bean.data != null && bean.data.size() > 0) {

                        Log.e("Vip2Activity", "requestQQNumber bean.result  " + bean.result);

                        ConfigManager.Instance().setQQEditor(bean.data.get(0).editor);
                        ConfigManager.Instance().setQQTechnician(bean.data.get(0).technician);
                        ConfigManager.Instance().setQQManager(bean.data.get(0).manager);
                    } else {
                        Log.e("Vip2Activity", "requestQQNumber result ok, data is null? ");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<QQResponse> call, Throwable t) {
                // A failure only logs, so the stored contacts stay as they were.
                if (t != null) {
                    Log.e("Vip2Activity", "requestQQNumber onFailure  " + t.getMessage());
                }
            }
        });
    }

    /**
     * An unknown tab index clears the text.
     */
    private void setDescription(int tab) {
        String r = "";
        if (tab == TabPosition.APP) {
            r = "应用会员仅限Android平台本应用使用";
        } else if (tab == TabPosition.SITE) {
            r = "全站会员可享受示例学堂旗下全部应用会员";
        } else if (tab == TabPosition.GOLDEN) {
            r = "黄金会员尊享全部VIP特权，微课课程免费学习";
        }
        mDescriptionTv.setText(r);
    }

    /**
     * While signable, the button advertises the first item of the tab's list, which setPriceItem
     * always fills with the one-month offer; for example, the app tab with flag "0" reads 9.9. The
     * flag only becomes something other than "1" inside setPriceItem, which builds the lists in
     * the same call, so get(0) is reached only when the lists exist.
     */
    private void setBuyText(int tab) {
        if (isSignAble()) {
            List<Vip2BuyDialog.PriceItem> ss = mAppPrices;
            if (tab == TabPosition.APP) {
                ss = mAppPrices;
            } else if (tab == TabPosition.SITE) {
                ss = mSitePrices;
            } else if (tab == TabPosition.GOLDEN) {
                ss = mGoldPrices;
            }
            mBuyTv.setText("立即开通" + ss.get(0).price + "元首月");
        } else {
            mBuyTv.setText("立即开通");
        }
    }

    /**
     * Any flag other than "1" counts as signable, including null.
     */
    private boolean isSignAble() {
        return !"1".equals(mSignFlag);
    }

    /**
     * Hands the list itself to the adapter; unknown tabs fall back to the app list.
     */
    private void setRights(int tab) {
        List<Vip2RightAdapter.Item> r = mAppRightData;
        if (tab == TabPosition.APP) {
            r = mAppRightData;
        } else if (tab == TabPosition.SITE) {
            r = mSiteRightData;
        } else if (tab == TabPosition.GOLDEN) {
            r = mGoldRightData;
        }
        mAdapter.setData(r);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Three columns; each right list holds nine items, which gives a three-by-three grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts as not signable, so setBuyText below takes the plain-label branch and never reads
        // price lists that do not exist yet. onResume later replaces the flag with the service
        // value.
        mSignFlag = "1";
        mAdapter = new Vip2RightAdapter();
        mAppRightData = new ArrayList<>();
        mSiteRightData = new ArrayList<>();
        mGoldRightData = new ArrayList<>();
        // The same Item instances are shared by the three lists, which differ only in which items
        // they contain and in their order.
        Vip2RightAdapter.Item noadn = new Vip2RightAdapter.Item("无广告", R.drawable.ic_vip2_noad);
        Vip2RightAdapter.Item mark = new Vip2RightAdapter.Item("尊贵标识", R.drawable.ic_vip2_mark);
        Vip2RightAdapter.Item playspeed = new Vip2RightAdapter.Item("调节语速", R.drawable.ic_vip2_playspeed);
        Vip2RightAdapter.Item hsdonload = new Vip2RightAdapter.Item("高速下载", R.drawable.ic_vip2_hsdownload);
        Vip2RightAdapter.Item explanation = new Vip2RightAdapter.Item("查看解析", R.drawable.ic_vip2_explanation);
        Vip2RightAdapter.Item evaluate = new Vip2RightAdapter.Item("语音评测", R.drawable.ic_vip2_evaluate);
        Vip2RightAdapter.Item pdf = new Vip2RightAdapter.Item("PDF导出", R.drawable.ic_vip2_pdf);
        Vip2RightAdapter.Item allapp = new Vip2RightAdapter.Item("全部应用", R.drawable.ic_vip2_allapp);
        Vip2RightAdapter.Item telfee = new Vip2RightAdapter.Item("换取话费", R.drawable.ic_vip2_telfee);
        Vip2RightAdapter.Item app = new Vip2RightAdapter.Item("本应用", R.drawable.ic_vip2_app);
        Vip2RightAdapter.Item microclass = new Vip2RightAdapter.Item("微课", R.drawable.ic_vip2_microclass);
        mAppRightData.add(noadn);
        mAppRightData.add(mark);
        mAppRightData.add(playspeed);
        mAppRightData.add(hsdonload);
        mAppRightData.add(explanation);
        mAppRightData.add(evaluate);
        mAppRightData.add(pdf);
        mAppRightData.add(app);
        mAppRightData.add(telfee);

        mSiteRightData.add(noadn);
        mSiteRightData.add(allapp);
        mSiteRightData.add(playspeed);
        mSiteRightData.add(hsdonload);
        mSiteRightData.add(explanation);
        mSiteRightData.add(evaluate);
        mSiteRightData.add(pdf);
        mSiteRightData.add(mark);
        mSiteRightData.add(telfee);

        mGoldRightData.add(noadn);
        mGoldRightData.add(microclass);
        mGoldRightData.add(playspeed);
        mGoldRightData.add(hsdonload);
        mGoldRightData.add(explanation);
        mGoldRightData.add(evaluate);
        mGoldRightData.add(pdf);
        mGoldRightData.add(allapp);
        mGoldRightData.add(telfee);
        mRecyclerView.setAdapter(mAdapter);
        // Fills the header from the cached user record before any event arrives.
        setViews(AccountManager.Instace(this).userInfo, true);

        // Tabs are added in the order TabPosition expects: app 0, site 1, gold 2.
        ArrayList<CustomTabEntity> items = new ArrayList<>();
        items.add(new TabEntity(appVIPName));
        items.add(new TabEntity(siteVIPName));
        items.add(new TabEntity(goldVIPName));
        mTab.setTabData(items);
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The dialog resets its title, data and description, because its delegate now
                // answers for the new tab; then the page itself is updated.
                mDialog.resetTitle();
                mDialog.resetData();
                mDialog.resetDescription();
                setDescription(position);
                setBuyText(position);
                setRights(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A missing extra gives tab 0. The three calls below render that tab directly, without
        // relying on the select listener.
        int defaultTab = getIntent().getIntExtra("default_tab", 0);
        mTab.setCurrentTab(defaultTab);
        setDescription(defaultTab);
        setBuyText(defaultTab);
        setRights(defaultTab);
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below only
        // receive events while registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Indexes of the tabs in the order they are added in onPostCreate.
     */
    public interface TabPosition {
        int APP = 0;
        int SITE = 1;
        int GOLDEN = 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from PayOrderActivity or
        // BuyIyubiActivity fetches the sign flag and prices again.
        String uid = AccountManager.Instace(this).userId;
        AccountManager.Instace(mContext).getUserInfo(uid);
        Map<String, String> params = new HashMap<>();
        params.put("userId", uid);
        params.put("appid", "YOUR_APP_ID");
        // The signature is the MD5 of the user id, a fixed key and today's date in yyyy-MM-dd, so
        // its value changes from day to day.
        params.put("sign", MD5.getMD5ofStr(uid + "YOUR_SIGN_KEY" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
        LibRequestFactory.getVipServiceApi().alipaySignInfo(params).enqueue(new Callback<NotifyAliPayResponse>() {
            @Override
            public void onResponse(Call<NotifyAliPayResponse> call, Response<NotifyAliPayResponse> response) {
                // A null body still goes through setPriceItem, which then keeps the previous flag.
                NotifyAliPayResponse respBean = response.body();
                setPriceItem(respBean);
                setBuyText(mTab.getCurrentTab());
            }

            @Override
            public void onFailure(Call<NotifyAliPayResponse> call, Throwable t) {
                // On failure the lists are rebuilt from the current flag, but the buy text is not
                // refreshed.
                setPriceItem(null);
            }
        });
    }

    /**
     * Rebuilds all three lists from scratch. Each holds four items, the first being the one-month
     * offer whose price depends on the flag, and the last a one-month item at a whole-number
     * price.
     */
    private void setPriceItem(NotifyAliPayResponse respBean) {
        if (respBean != null) {
            mSignFlag = respBean.signFlag;
        }
        // Null or empty becomes "1", the not-signable state, which keeps the button from showing
        // an offer.
        if (TextUtils.isEmpty(mSignFlag)) {
            mSignFlag = "1";
        }
        // 应用会员
        appVIPProductId = getResources().getInteger(com.zaldenix.headnews.R.integer.product_id_app_vip);
        mAppPrices = new ArrayList<>();
        // The condition holds only when mSignFlag equals "2": that gives 19.9, and any other flag
        // gives 9.9.
        String firstSite1 = ((!mSignFlag.equals("0")) && (mSignFlag.equals("2"))) ? "19.9" : "9.9";
        mAppPrices.add(new Vip2BuyDialog.PriceItem(appVIPName, 1, firstSite1, appVIPProductId, "19.9"));
        mAppPrices.add(new Vip2BuyDialog.PriceItem(appVIPName, 12, "99", appVIPProductId, "360"));
        mAppPrices.add(new Vip2BuyDialog.PriceItem(appVIPName, 36, "199", appVIPProductId, "1080"));
        mAppPrices.add(new Vip2BuyDialog.PriceItem(appVIPName, 1, "30", appVIPProductId, ""));
        // 全站会员
        mSitePrices = new ArrayList<>();
        // With flag "2" the site offer is 29.9; otherwise it is 19.9.
        String firstSite = ((!mSignFlag.equals("0")) && (mSignFlag.equals("2"))) ? "29.9" : "19.9";
        int allSiteId = getResources().getInteger(com.zaldenix.headnews.R.integer.product_id_site_vip);
        mSitePrices.add(new Vip2BuyDialog.PriceItem(siteVIPName, 1, firstSite, allSiteId, "29.9"));
        mSitePrices.add(new Vip2BuyDialog.PriceItem(siteVIPName, 12, "298", allSiteId, "600"));
        mSitePrices.add(new Vip2BuyDialog.PriceItem(siteVIPName, 36, "588", allSiteId, "1800"));
        mSitePrices.add(new Vip2BuyDialog.PriceItem(siteVIPName, 1, "50", allSiteId, ""));
        // 黄金会员
        mGoldPrices = new ArrayList<>();
        // With flag "2" the gold offer is 59.9, otherwise 29.9; gold sells 6 and 12 months where
        // the other tiers sell 12 and 36.
        String g1f = ((!mSignFlag.equals("0")) && (mSignFlag.equals("2"))) ? "59.9" : "29.9";
        int goldenId = getResources().getInteger(com.zaldenix.headnews.R.integer.product_id_golden_vip_news);
        mGoldPrices.add(new Vip2BuyDialog.PriceItem(goldVIPName, 1, g1f, goldenId, "59.9"));
        mGoldPrices.add(new Vip2BuyDialog.PriceItem(goldVIPName, 6, "518", goldenId, "600"));
        mGoldPrices.add(new Vip2BuyDialog.PriceItem(goldVIPName, 12, "998", goldenId, "1200"));
        mGoldPrices.add(new Vip2BuyDialog.PriceItem(goldVIPName, 1, "98", goldenId, "100"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onPostCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIpChangeEvent event) {
        Log.e("Vip2Activity", "VIpChangeEvent  ");
        // Redraws the header, then overwrites the coin text with userInfo.amount, whereas setViews
        // shows the iyubi field.
        setViews(AccountManager.Instace(this).userInfo, true);
        if (AccountManager.Instace(this).userInfo != null) {
            mIyubiTv.setText("爱语币：" + AccountManager.Instace(this).userInfo.amount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuyIyubiEvent event) {
        // A null event changes nothing.
        if (event == null) return;
        Log.e("Vip2Activity", "onEvent amount " + event.amount);
        if (AccountManager.Instace(this).userInfo != null) {
            // amount must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException before the label is updated.
            AccountManager.Instace(this).userInfo.amount = Integer.parseInt(event.amount);
        }

        // The label shows the event value even when there is no user record.
        mIyubiTv.setText("爱语币：" + event.amount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdateEvent event) {
        setViews(AccountManager.Instace(this).userInfo, event.needRefreshImage);
    }

    /**
     * With no user record only the name is set, and the coin and VIP lines keep their previous
     * text. VIP state comes from AccountManager's record rather than from data, and expireTime is
     * in seconds, multiplied by 1000 for Date.
     */
    private void setViews(UserInfo data, boolean needRefreshImage) {
        if (data != null) {
            mIyubiTv.setText("爱语币：" + data.iyubi);
        }
        mUserTv.setText(AccountManager.Instace(this).userName);
        if (data == null) return;
        setVipInfo(!AccountManager.Instace(this).userInfo.vipStatus.equals("0")
                , new SimpleDateFormat("yyyy-MM-dd").format(new Date(data.expireTime * 1000L)));
    }

    /**
     * An expiry string containing the marker year is shown as lifetime VIP. Non-VIP users get the
     * ordinary-user label and the badge is hidden.
     */
    private void setVipInfo(boolean isVip, String vipExpire) {
        if (isVip) {
            mVIPIv.setVisibility(View.VISIBLE);
            if (vipExpire.contains("2099")) {
                mExpireTv.setText("终身VIP");

            } else {
                mExpireTv.setText(vipExpire);
            }
        } else {
            mVIPIv.setVisibility(View.GONE);
            mExpireTv.setText("普通用户");
        }
    }

    /**
     * The item ids identify the contact in onMenuItemClick. The labels embed whatever numbers
     * ConfigManager holds now, which may be before requestQQNumber has answered.
     */
    private void clickQQ(View view) {
        PopupMenu menu = new PopupMenu(this, view);
        menu.getMenu().add(Menu.NONE, R.id.action_qq_content, 0
                , getString(R.string.qq_content, ConfigManager.Instance().getQQEditor()));
        menu.getMenu().add(Menu.NONE, R.id.action_qq_technology, 1
                , getString(R.string.qq_technology, ConfigManager.Instance().getQQTechnician()));
        menu.getMenu().add(Menu.NONE, R.id.action_qq_complain, 2
                , getString(R.string.qq_complain, ConfigManager.Instance().getQQManager()));
        menu.setOnMenuItemClickListener(this::onMenuItemClick);
        menu.show();
    }

    private boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_qq_content) {
            QQUtil.startQQChat(this, ConfigManager.Instance().getQQEditor());
        } else if (id == R.id.action_qq_complain) {
            QQUtil.startQQChat(this, ConfigManager.Instance().getQQManager());
        } else if (id == R.id.action_qq_technology) {
            QQUtil.startQQChat(this, ConfigManager.Instance().getQQTechnician());
        }
        // Returning true marks the click as handled.
        return true;
    }

    private void clickBack(View view) {
        onBackPressed();
    }

    private void clickBuy(View view) {
        // A guest causes a LoginEventbus post instead of the dialog, and onBuy checks login again
        // at purchase time.
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            mDialog.show();
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    private void clickBuyIyubi(View view) {
        Intent intent = new Intent(this, BuyIyubiActivity.class);
        startActivity(intent);
    }

    /**
     * Title-only tab; both icon getters return 0, so no drawable id is supplied.
     */
    private static class TabEntity implements CustomTabEntity {
        public String title;

        public TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    /**
     * Grid of right icons; setData swaps in the backing list reference and redraws every cell.
     */
    private static class Vip2RightAdapter extends RecyclerView.Adapter<Vip2RightAdapter.Holder> {
        private List<Item> mData = new ArrayList<>();

        public Vip2RightAdapter() {
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later edits to that list show
         * after the next redraw.
         */
        public void setData(List<Item> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(com.zaldenix.headnews.R.layout.item_vip2_right, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.setItem(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        static class Item {
            String name;
            @DrawableRes
            int drawableId;

            public Item(String name, @DrawableRes int drawableId) {
                this.name = name;
                this.drawableId = drawableId;
            }
        }

        /**
         * Looks up both views once per holder, so binding only sets the text and the image.
         */
        static class Holder extends RecyclerView.ViewHolder {
            ImageView mIv;
            TextView mTv;

            public Holder(@NonNull View itemView) {
                super(itemView);
                mIv = itemView.findViewById(com.zaldenix.headnews.R.id.image);
                mTv = itemView.findViewById(com.zaldenix.headnews.R.id.text);
            }

            public void setItem(Item item) {
                mTv.setText(item.name);
                mIv.setImageResource(item.drawableId);
            }
        }
    }
}
