/*
 * Hosts the app's main tabbed screen: a ViewPager of fragments driven by an AlphaTabsIndicator,
 * plus a mini player bar that starts hidden. onCreate applies theme and locale before inflating
 * views, opens the bundled database, registers for EventBus and a language broadcast, may run a
 * daily version check and attempts a silent login; onPostCreate then builds the page list and
 * shows the privacy dialog. Most later work is event-driven: EventBus subscribers turn events from
 * library modules into activity launches. A VIpChangeEvent triggers a one-time, per-user download
 * of reading-speed and evaluation records into local DAOs. The static flags isNight and
 * isForeground are shared between onCreate, onResume and onPause.
 */
package com.zaldenix.headnews.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.beizi.fusion.SplashAd;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.core.activity.BuyIyubiActivity;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.event.WordSearchEvent;
import com.zaldenix.core.listener.OperateCallBack;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.me.pay.PayOrderActivity;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.ImportLibDatabase;
import com.zaldenix.core.sqlite.mode.UserInfo;
import com.zaldenix.core.util.NetWorkState;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headlinelibrary.event.HeadlineGoVIPEvent;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivity;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.TextContentActivity;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivity;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headlinelibrary.ui.video.VideoMiniContentActivity;
import com.zaldenix.headnews.adapter.MainContainerAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.dao.UserArticleDao;
import com.zaldenix.headnews.dao.UserWPMDao;
import com.zaldenix.headnews.event.PlayStateChange;
import com.zaldenix.headnews.event.WpmChangeEvent;
import com.zaldenix.headnews.fragment.CourseFragment;
import com.zaldenix.headnews.fragment.DiscoverFragment;
import com.zaldenix.headnews.fragment.MainFragment;
import com.zaldenix.headnews.fragment.MySpaceFragment;
import com.zaldenix.headnews.fragment.SmallVideoFragment;
import com.zaldenix.headnews.fragment.VideoFragment;
import com.zaldenix.headnews.httpapi.EvalDataApi;
import com.zaldenix.headnews.httpapi.GetUserWPMApi;
import com.zaldenix.headnews.listener.AppUpdateCallBack;
import com.zaldenix.headnews.manager.VersionManager;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.model.ArticleEvaluateBean;
import com.zaldenix.headnews.model.CollectRecord;
import com.zaldenix.headnews.model.VisitRecord;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.protocol.GetCollectRequest;
import com.zaldenix.headnews.protocol.GetCollectResponse;
import com.zaldenix.headnews.util.DateUtil;
import com.zaldenix.headnews.util.OlderCollectDataToInternetUtil;
import com.zaldenix.headnews.util.PhoneUtil;
import com.zaldenix.headnews.util.TheCollectHelper;
import com.zaldenix.headnews.utils.AppUtils;
import com.zaldenix.headnews.utils.PrivicyDialog;
import com.zaldenix.headnews.view.CircleImageView;
import com.zaldenix.headnews.widget.SendBookPop;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.imooclib.event.ImoocBuyIyubiEvent;
import com.zaldenix.imooclib.event.ImoocBuyVIPEvent;
import com.zaldenix.imooclib.event.ImoocPayCourseEvent;
import com.zaldenix.lib.R;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.dl.DLItemEvent;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.favor.event.FavorItemEvent;
import com.zaldenix.module.movies.event.IMovieGoVipCenterEvent;
import com.zaldenix.module.user.RequestLoginEvent;
import com.zaldenix.sdk.data.iyu.IyuAdClickEvent;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.PersonalHome;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AppUpdateCallBack so that VersionManager can report its result back through
 * appUpdateSave or appUpdateFaild.
 */
public class MainContainerActivity extends FragmentActivity implements AppUpdateCallBack, ActivityCompat.OnRequestPermissionsResultCallback {

    public static final String MESSAGE_RECEIVED_ACTION = "com.zaldenix.headnews.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Set to true in onResume and to false in onPause, so it is true only while this activity is
     * in the foreground.
     */
    public static boolean isForeground = false;
    private final static String TAG = "MainContainerActivity";
    /**
     * Night flag as it was when the theme was last applied; being static, it survives a recreate
     * and lets onResume notice that the night setting changed while the activity was away.
     */
    private static boolean isNight;
    /**
     * Page list handed to the adapter in initData; since the indicator is bound to the same pager,
     * the order here decides which tab shows which page.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private PhoneUtil util;
    private AlphaTabsIndicator mAlphaIndicator;
    private MainContainerAdapter mPagerAdapter;
    private Context mContext;
    private ViewPager mViewPager;
    private ChangeLanguageReceiver mLanguageReceiver;
    /**
     * Kept separately because onKeyDown calls sortViewGone on it while the first page is showing;
     * every branch of initData assigns it.
     */
    private MainFragment mMainFragment;
    /**
     * Created by the handler two seconds after onCreate in the send-book case, and dismissed in
     * onDestroy if it is still showing.
     */
    private SendBookPop sendBookPop;
    private AlphaTabView altv_table_main;
    private AlphaTabView alphaTabCourse;
    private AlphaTabView alphaTabVideo;
    private AlphaTabView alphaTabSmallVideo;
    private AlphaTabView alphaTabDiscover;
    //play-start-----
    private RelativeLayout play_control;
    private ImageView main_play;
    private CircleImageView song_image;
    private TextView curarticle_title;
    private ObjectAnimator anim;
    // play_end----
    private LinearLayout ll_root;
    private String userName, userPwd;
    /**
     * Starts as "0", is replaced from ConfigManager in onCreate, and is replaced again from
     * AccountManager in RefreshCollect.
     */
    private String userId = "0";
    private long currentTime = 0;
    /**
     * Read once in onCreate to decide whether the splash click-eye helper is constructed; it is
     * public static so it can be set before the activity starts.
     */
    public static boolean mIsSupportClickEye;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity, the main thread. Any message builds the send-book popup unless the
     * activity is finishing, which keeps the popup from attaching to a window that is going away.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isFinishing()){
                sendBookPop = new SendBookPop(MainContainerActivity.this, ll_root);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it. A skinColor value outside the four cases sets no theme and leaves isNight
        // unchanged, so the manifest theme stays in effect.
        if (!SettingConfig.Instance().isNight()) {
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "black":
                    setTheme(R.style.ThemeBlack);
                    isNight = false;
                    break;
                case "red":
                    setTheme(R.style.ThemeRed);
                    isNight = false;
                    break;
                case "blue":
                    setTheme(R.style.ThemeDefault);
                    isNight = false;
                    break;
                case "green":
                    setTheme(R.style.ThemeGreen);
                    isNight = false;
                    break;
            }
        } else {
            setTheme(R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
        mContext = MainContainerActivity.this;
        util =new PhoneUtil();
        // The locale is changed before setContentView so that strings in the layout resolve in the
        // chosen language.
        setLanguage();
        setContentView(com.zaldenix.headnews.R.layout.activity_main_container);
        // The adapter is created here, but it receives its pages only later, in initData, which
        // runs from onPostCreate.
        mPagerAdapter = new MainContainerAdapter(getSupportFragmentManager(), mContext);
        RuntimeManager.setDisplayMetrics(this);
        CrashApplication.getInstance().addActivity(this);
        CrashApplication.getInstance().addActivity(MainContainerActivity.this);
        initConfig();
        initBroadCastReceiver();
        // Runs after mContext has been assigned above; initLibDatabase passes mContext straight to
        // the database helper.
        initLibDatabase();
        // Matched by the unregister in onDestroy; without this registration none of the @Subscribe
        // methods below would receive events.
        EventBus.getDefault().register(this);

        // Only these six package names run the update check.
        if (getPackageName().equals("com.zaldenix.englishnews")
                || getPackageName().equals("com.zaldenix.headline")
                || getPackageName().equals("com.zaldenix.englishread")
                || getPackageName().equals("com.zaldenix.engread")
                || getPackageName().equals("com.zaldenix.bbcnews")
                || getPackageName().equals("com.zaldenix.daily")) {
            long currentTime = System.currentTimeMillis();
            long oldTime = ConfigManager.Instance().loadLong("VersionCheck");
            Log.e(TAG, "checkNewApp oldTime "+ oldTime);
            // 24 * 60 * 60 * 1000 is 86,400,000 ms. For example, if the last check was stored at
            // time T, a launch at T + 86,400,001 ms checks again and stores the new time, while a
            // launch at T + 3,600,000 ms does nothing.
            if (currentTime - oldTime > 24 * 60 * 60 * 1000) {
                VersionManager.getInstance().checkNewVersion(MainContainerActivity.this);
                // The timestamp is saved when the check starts, not when an answer arrives, so
                // even a failed check waits another day before it is retried.
                ConfigManager.Instance().putLong("VersionCheck", currentTime);
            }
        }

        // Replaces the "0" default with the stored id before that id is handed to the upload
        // helper below.
        userId = ConfigManager.Instance().loadString("userId");

        OlderCollectDataToInternetUtil.getInstance().OlderCollectDataToInternet(userId);


        initView();

        //启动开屏广告
        if (mIsSupportClickEye) {
            // Constructed only when the static flag is set; the instance is not kept in a field.
            new SplashAd.SplashClickEye(this, "YOUR_BEIZI_APP_ID");
        }

        // The popup is scheduled only when firstSendbook is false and the counter has reached 20.
        // The counter is reset at once: a stored 20 schedules the popup 2000 ms later and stores
        // 0, so it will not fire again until the counter climbs back to 20.
        if (!ConfigManager.Instance().loadBoolean("firstSendbook") && ConfigManager.Instance().loadInt("firstSendBookFlag") >= 20) {
            handler.sendEmptyMessageDelayed(0, 2000);
            ConfigManager.Instance().putInt("firstSendBookFlag", 0);
        }
        // autoLogin runs only when AccountManager reports Isfrist as false.
        if (!AccountManager.Instace(this).Isfrist()) {
            autoLogin();
        }
    }

    /**
     * Binds the tab and player views, sets the discover tab's label and icons according to the
     * package, and prepares the rotation animator; it depends on setContentView having run first.
     */
    private void initView() {
        ll_root = findViewById(com.zaldenix.headnews.R.id.ll_root);
        mViewPager = findViewById(com.zaldenix.headnews.R.id.mViewPager);
        mAlphaIndicator = findViewById(com.zaldenix.headnews.R.id.alphaIndicator);
        alphaTabVideo =  findViewById(com.zaldenix.headnews.R.id.altv_table_video);
        alphaTabSmallVideo =  findViewById(com.zaldenix.headnews.R.id.altv_table_small_video);
        alphaTabCourse =  findViewById(com.zaldenix.headnews.R.id.altv_table_course);
        alphaTabDiscover =  findViewById(com.zaldenix.headnews.R.id.altv_table_discover);
        altv_table_main = findViewById(com.zaldenix.headnews.R.id.altv_table_main);

        if ("daily".equals("headline")){
            altv_table_main.setText("新闻");
        }


        alphaTabCourse.setVisibility(View.GONE);

        // Only the headline package shows the discover label and icons; every other package
        // relabels this tab as search and uses the search icons. Both branches cast the drawable
        // to BitmapDrawable, so a non-bitmap drawable would throw ClassCastException.
        if ("com.zaldenix.headline".equals(getPackageName())) {
            //修改标题
            alphaTabDiscover.setText(getString(com.zaldenix.headnews.R.string.main_table_discover));
            //修改图片
            BitmapDrawable iconNormal = (BitmapDrawable) getResources().getDrawable(com.zaldenix.headnews.R.drawable.ic_main_discover_nomal2);
            Bitmap iconNormalBitmap = iconNormal.getBitmap();
            alphaTabDiscover.setIconNormal(iconNormalBitmap);
            BitmapDrawable iconPress = (BitmapDrawable) getResources().getDrawable(com.zaldenix.headnews.R.drawable.ic_main_discover_press2);
            Bitmap iconPressBitmap = iconPress.getBitmap();
            alphaTabDiscover.setIconSelected(iconPressBitmap);
        } else {
            //修改标题
            alphaTabDiscover.setText(getString(com.zaldenix.headnews.R.string.main_table_search));
            //修改图片
            BitmapDrawable iconNormal = (BitmapDrawable) getResources().getDrawable(com.zaldenix.headnews.R.drawable.ic_main_search_normal);
            Bitmap iconNormalBitmap = iconNormal.getBitmap();
            alphaTabDiscover.setIconNormal(iconNormalBitmap);
            BitmapDrawable iconPress = (BitmapDrawable) getResources().getDrawable(com.zaldenix.headnews.R.drawable.ic_main_search_press);
            Bitmap iconPressBitmap = iconPress.getBitmap();
            alphaTabDiscover.setIconSelected(iconPressBitmap);
        }
        Date now=new Date();
        Date startDate= DateUtil.stringToDate("2022-06-25","yyyy-MM-dd");
        int compare=DateUtil.dateCompare(now,startDate);
        if (compare == 1){
            alphaTabVideo.setVisibility(View.VISIBLE);
        }else {
            alphaTabVideo.setVisibility(View.GONE);
        }
        alphaTabVideo.setVisibility(View.VISIBLE);
        alphaTabDiscover.setVisibility(View.VISIBLE);
        // The small-video tab is made visible only for this package; for any other package it
        // keeps the visibility set in the layout.
        if (getPackageName().equals("com.zaldenix.englishread")){
            alphaTabSmallVideo.setVisibility(View.VISIBLE);
        }

        play_control = findViewById(com.zaldenix.headnews.R.id.play_control);
        // The mini player bar starts hidden, and no code in this class shows it again.
        play_control.setVisibility(View.GONE);
        song_image = findViewById(com.zaldenix.headnews.R.id.song_image);
        curarticle_title = findViewById(com.zaldenix.headnews.R.id.curarticle_title);
        main_play =  findViewById(com.zaldenix.headnews.R.id.main_play);
        // setAnim targets song_image, so it has to run after the lookup above.
        setAnim();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
        showFirstDialog();
        initPersonHome();
    }

    /**
     * Pushes the current user id, name and VIP status into PersonalHome. A null id becomes 0, and
     * a missing userInfo gives the status "0". The VIpChangeEvent handler calls this again so that
     * the library sees login changes.
     */
    private void initPersonHome(){
        try {
            PersonalHome.setMainPath("com.zaldenix.headnews.activity.MainContainerActivity");
            // Integer.parseInt throws for a non-numeric id; the catch below swallows that and any
            // other failure, so PersonalHome then gets no update.
            PersonalHome.setSaveUserinfo
                    (AccountManager.Instace(mContext).userId == null ? 0 : Integer.parseInt(AccountManager.Instace(mContext).userId),
                            AccountManager.Instace(mContext).userName,
                            AccountManager.Instace(mContext).userInfo != null ? AccountManager.Instace(mContext).userInfo.vipStatus : "0");
        }catch (Exception e){

        }
    }

    private void showFirstDialog(){
        PrivicyDialog privicyDialog = new PrivicyDialog(mContext);
        privicyDialog.initPrivicyDialog();
    }

    /**
     * Builds the page list, binds the adapter and the indicator to the pager, and selects the
     * first tab.
     */
    private void initData() {

        // When the user is logged in but no userInfo is cached, the first-run flag is cleared.
        if (AccountManager.Instace(getApplicationContext()).checkUserLogin() && AccountManager.Instace(mContext).userInfo == null) {
            AccountManager.Instace(mContext).setIsfrist(false);
            Log.e("initData-w", "false");
        }

        if ("daily".equalsIgnoreCase("englishnews")) {
            mFragments.add(mMainFragment = new MainFragment());
            mFragments.add(new SmallVideoFragment());
            mFragments.add(new MySpaceFragment());
            AlphaTabView alphaTabVideo = mAlphaIndicator.findViewById(com.zaldenix.headnews.R.id.altv_table_video);
            mAlphaIndicator.removeView(alphaTabVideo);
            AlphaTabView alphaTabCourse = mAlphaIndicator.findViewById(com.zaldenix.headnews.R.id.altv_table_course);
            mAlphaIndicator.removeView(alphaTabCourse);
            AlphaTabView alphaTabDiscover = mAlphaIndicator.findViewById(com.zaldenix.headnews.R.id.altv_table_discover);
            mAlphaIndicator.removeView(alphaTabDiscover);
        } else if ("daily".equalsIgnoreCase("headline")) {
            mFragments.add(mMainFragment = new MainFragment());
            mFragments.add(new VideoFragment());
            mFragments.add(new SmallVideoFragment());
            mFragments.add(new DiscoverFragment());
            mFragments.add(new MySpaceFragment());
            AlphaTabView alphaTabCourse = mAlphaIndicator.findViewById(com.zaldenix.headnews.R.id.altv_table_course);
            mAlphaIndicator.removeView(alphaTabCourse);
        } else {
            // This branch builds six pages in this order: main, video, small video, course,
            // discover and my space.
            mFragments.add(mMainFragment = new MainFragment());
            mFragments.add(new VideoFragment());
            mFragments.add(new SmallVideoFragment());
            mFragments.add(new CourseFragment());
            mFragments.add(new DiscoverFragment());
            mFragments.add(new MySpaceFragment());
        }
        // The adapter receives the indicator together with the pages.
        mPagerAdapter.setFragments(mFragments, mAlphaIndicator);

        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 5 keeps up to five pages on each side of the current one alive, so with six
        // pages no page is destroyed when the user switches tabs.
        mViewPager.setOffscreenPageLimit(5);
        // currentPosition changes only in onPageSelected, and whenever a scroll reports a first
        // visible page other than it, the pager is sent back. Starting on page 2, a drag toward
        // page 1 reports position 1 and is reset to 2. A setCurrentItem call from a tab tap fires
        // onPageSelected before any scroll callback, so the new page sticks.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position != currentPosition) {
                    mViewPager.setCurrentItem(currentPosition);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        if ("daily".contains("dailyhuawei")) {
            mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    page.setEnabled(false);
                }
            });
        }
        // Binding the indicator to the pager lets tab taps change pages; the first tab is then
        // selected.
        mAlphaIndicator.setViewPager(mViewPager);

        mAlphaIndicator.setTabCurrenItem(0);


    }

    /**
     * applanguage 1 selects Simplified Chinese, 2 selects English, and any other value selects the
     * device default. updateConfiguration changes this Resources object, so later string lookups
     * through it use the chosen locale.
     */
    private void setLanguage(){
        int language = ConfigManager.Instance().loadInt("applanguage");
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        switch (language) {
            case 1:
                config.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                config.locale = Locale.ENGLISH;
                break;
            default:
                config.locale = Locale.getDefault();
                break;
        }
        resources.updateConfiguration(config, dm);
    }

    /**
     * Stores the external directory with "/headnews" appended under the key "envir"; for a
     * directory D the stored value is D + "/headnews".
     */
    public void initConfig() {
        ConfigManager.Instance().putString("envir", AppUtils.getExternalDirName() + "/headnews");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        String currenttime = sdf.format(new Date());
        if (currenttime.compareTo("23:00:00") > 0
                && currenttime.compareTo("24:00:00") > 0) {
        } else if (currenttime.compareTo("00:00:00") > 0
                && currenttime.compareTo("07:00:00") > 0) {
        }
    }

    /**
     * Listens for the plain "changeLanguage" action. From API 26 the three-argument overload is
     * used, which takes the export flag; older versions use the two-argument form.
     */
    public void initBroadCastReceiver() {
        mLanguageReceiver = new ChangeLanguageReceiver();
        IntentFilter filter = new IntentFilter("changeLanguage");
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(mLanguageReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mLanguageReceiver, filter);
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the receiver and EventBus registrations made in onCreate; if they stayed in
        // place, broadcasts and events would keep reaching a destroyed activity.
        super.onDestroy();
        if (mLanguageReceiver != null) {
            unregisterReceiver(mLanguageReceiver);
        }
        EventBus.getDefault().unregister(this);
        // Dismissing a popup that is still showing keeps its window from outliving the activity.
        if (sendBookPop != null && sendBookPop.isShowing()) {
            sendBookPop.dismiss();
        }
    }


    @Override
    public void appUpdateSave(final String newVerCode, final String newAppNetworkUrl) {
        LogUtil.e(TAG, "appUpdateSave newAppNetworkUrl: " + newAppNetworkUrl);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appUpdateAlert(newVerCode, newAppNetworkUrl);
            }
        });
    }

    /**
     * The message is built from two resource strings with the new version code between them. OK
     * opens AboutActivity and Cancel only dismisses; the download URL is logged but not passed on.
     */
    private void appUpdateAlert(final String newVerCode, final String newAppNetworkUrl) {
        AlertDialog alert = new AlertDialog.Builder(mContext).create();
        alert.setTitle(R.string.alert_title);
        alert.setMessage(getString(com.zaldenix.headnews.R.string.about_update_alert_1) + newVerCode + getString(com.zaldenix.headnews.R.string.about_update_alert_2));
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.alert_btn_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        startActivity(new Intent(mContext, AboutActivity.class));
                    }
                });
        alert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.alert_btn_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        alert.show();
    }

    @Override
    public void appUpdateFaild() {
        Log.i(TAG, "Just be easy, there's no need to update");
    }


    /**
     * 数据库模块
     */
    public void initLibDatabase() {
        // Opens the library database under this package's name. This relies on mContext, which is
        // null until onCreate assigns it.
        ImportLibDatabase libDataBase = new ImportLibDatabase(mContext);
        libDataBase.setPackageName(mContext.getPackageName());
        libDataBase.setVersion(2, 3);
        libDataBase.openDatabase(libDataBase.getDBPath());
    }


    /**
     * Starts a fresh instance of this activity so that the new locale takes effect through
     * setLanguage in its onCreate, then clears CrashApplication's activity list.
     */
    public class ChangeLanguageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //在onReceive结尾直接把自己重建一次，这样多语言就能够立刻生效了
            startActivity(new Intent(mContext, MainContainerActivity.class));
            CrashApplication.getInstance().clearActivityList();
        }
    }

    /**
     * With auto-login on and a network, the stored credentials are used for a silent login unless
     * the user is already logged in. If that login fails, is skipped, or the device is offline,
     * the state is rebuilt from ConfigManager when both a name and a stored userId exist, and a
     * VIpChangeEvent is posted. With auto-login off, a stored id that is neither empty nor "0"
     * marks the user as logged in without posting an event.
     */
    private void autoLogin() {
        if (SettingConfig.Instance().isAutoLogin()) {
            // Index 0 holds the name and index 1 the password; an array shorter than two would
            // throw here.
            String[] userNameAndPwd = AccountManager.Instace(mContext).getUserNameAndPwd();
            userName = userNameAndPwd[0];
            userPwd = userNameAndPwd[1];

            if (NetWorkState.isConnectingToInternet()) {
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPwd)
                        && !AccountManager.Instace(mContext).checkUserLogin()) {
                    AccountManager.Instace(mContext).silentLogin(userName, userPwd,
                            new OperateCallBack() {
                                @Override
                                public void success(String vipInfo) {
                                    Log.e(TAG, "isAutoLogin success = " + vipInfo);

                                    AccountManager.Instace(mContext)
                                            .setLoginState(1);
                                    // Only the success path pulls the server's collection list
                                    // into the local table.
                                    RefreshCollect();
                                }

                                @Override
                                public void fail(String errorInfo) {
                                    Log.e(TAG, "isAutoLogin fail = " + errorInfo);
                                    // Repeats the offline fallback, so a failed network login
                                    // still leaves the user signed in locally when a name and an
                                    // id are stored.
                                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(ConfigManager.Instance().loadString("userId"))) {
                                        AccountManager.Instace(mContext).setLoginState(1);
                                        AccountManager.Instace(mContext).userName = ConfigManager.Instance().getUserName();
                                        AccountManager.Instace(mContext).userId = ConfigManager.Instance().getUserId();
                                        EventBus.getDefault().post(new VIpChangeEvent());
                                    }
                                }
                            });
                } else if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(ConfigManager.Instance().loadString("userId"))) {
                    AccountManager.Instace(mContext).setLoginState(1);
                    AccountManager.Instace(mContext).userName = ConfigManager.Instance().getUserName();
                    AccountManager.Instace(mContext).userId = ConfigManager.Instance().getUserId();
                    EventBus.getDefault().post(new VIpChangeEvent());
                }
            } else if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(ConfigManager.Instance().loadString("userId"))) {
                AccountManager.Instace(mContext).setLoginState(1);
                AccountManager.Instace(mContext).userName = ConfigManager.Instance().getUserName();
                AccountManager.Instace(mContext).userId = ConfigManager.Instance().getUserId();
                EventBus.getDefault().post(new VIpChangeEvent());
            }
        } else if (!TextUtils.isEmpty(ConfigManager.Instance().getUserId()) && !"0".equals(ConfigManager.Instance().getUserId())) {
            AccountManager.Instace(mContext).setLoginState(1);
        }

    }

    /**
     * Downloads the user's collected articles and adds each one that is missing from the local
     * table; existing rows are left alone, so running it twice adds no duplicates. Both ids are
     * parsed with Integer.valueOf, so a non-numeric userId or voaid throws inside the callback.
     */
    private void RefreshCollect() {
        Log.e(TAG, "RefreshCollect userId = " + AccountManager.Instace(mContext).userId);
        userId = AccountManager.Instace(mContext).userId;
        GetCollectRequest getCollectRequest = new GetCollectRequest(userId, 10000);
        ExeProtocol.exe(getCollectRequest, new ProtocolResponse() {

            @Override
            public void finish(BaseHttpResponse bhResponse) {
                GetCollectResponse response = (GetCollectResponse) bhResponse;
                // A result of "1" marks success. A null response, any other result, or the error
                // callback all leave local data untouched.
                if (response != null && "1".equals(response.result)) {
                    for (CollectRecord record : response.collectRecords) {
                        UserArticleDao dao = new UserArticleDao(mContext);
                        if (!dao.isArticleCollectedByUser(Integer.valueOf(userId), Integer.valueOf(record.voaid))) {
                            dao.userCollectArticle(Integer.valueOf(userId), Integer.valueOf(record.voaid));
                        }
                    }
                }
            }

            @Override
            public void error() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the night setting changed while the activity was away, it is recreated to apply the
        // new theme. isNight is updated right after, so the next onResume compares against the new
        // value.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        } else if (ConfigManager.Instance().loadBoolean("isColorChange")) {
            recreate();
            ConfigManager.Instance().putBoolean("isColorChange", false);
            //恢复值
        }

        // Set after any recreate call, so it is true even when the activity is about to be
        // rebuilt.
        isForeground = true;
    }


    @Override
    protected void onPause() {
        super.onPause();

        isForeground = false;
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means no hint has been shown yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double press to exit. A press more than 2000 ms after the last hint shows the hint again
        // and, on page 0, hides the main page's sort view. A press within 2000 ms stops
        // PlayerService, finishes and ends the process. Presses at 0 and 1500 ms exit; presses at
        // 0 and 2500 ms show the hint twice. Returning true consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                if (mViewPager.getCurrentItem() == 0) {
                    mMainFragment.sortViewGone();
                }
                CustomToast.showToast(HeadNewsApplication.getContext(), getString(com.zaldenix.headnews.R.string.press_exit_hint), 1000);
                exitTime = System.currentTimeMillis();
            } else {
                stopService(new Intent(getApplicationContext(), PlayerService.class));
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void setAnim() {
        // One full turn from 0 to 360 degrees every 15000 ms with a linear interpolator gives a
        // constant speed, and the animation restarts forever. This method only configures it;
        // start is not called anywhere in this class.
        anim = ObjectAnimator.ofFloat(song_image, "rotation", new float[]{0.0F, 360.0F});
        LinearInterpolator interpolator = new LinearInterpolator();
        anim.setDuration(15000);// 设置动画运行的时长
        anim.setInterpolator(interpolator);// 设置插值器
        anim.setRepeatMode(ValueAnimator.RESTART);// 设置动画重复模式：循环
        anim.setRepeatCount(ValueAnimator.INFINITE);// 设置无限循环
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PlayStateChange state) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WordSearchEvent event) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("word", event.word);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IyuAdClickEvent event) {
        startActivity(new Intent(this, Web.class).putExtra("url", event.info.linkUrl));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromMoocBuyGoldenVip(ImoocBuyVIPEvent event) {
        Intent intent = new Intent(mContext, NewVipCenterActivity.class);
        intent.putExtra("userid", ConfigManager.Instance().loadString("userId"));
        intent.putExtra("username", AccountManager.Instace(mContext).userName);
        intent.putExtra("showGoldVip", true);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(VIpChangeEvent type) {
        initPersonHome();
        String updates = ConfigManager.Instance().getUpdates();
        List<String> userids = Arrays.asList(updates.split(","));
        Log.e(TAG, "VIpChangeEvent updates = " + updates);
        //第一次登录获取数据
        if (AccountManager.Instace(mContext).checkUserLogin() && !AccountManager.Instace(mContext).Isfrist() && !userids.contains(ConfigManager.Instance().getUserId())) {
            getUserWpmData();
            getEvalData();
            updates = ConfigManager.Instance().getUpdates();
            updates = updates + "," + ConfigManager.Instance().getUserId();
            ConfigManager.Instance().setUpdates(updates);
            getWpmEvent(ConfigManager.Instance().getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavorItemEvent event) {
        jumpToCorrectFavorActivityByCate(this, event.items.get(event.position));
    }

    /**
     * Picks the screen from the item's type string, and types not listed open nothing. Audio types
     * go to AudioContentActivityNew, "headline" goes to VideoContentActivity, and the video types
     * go to VideoContentActivityNew; "news", "headnews" and "smallvideo" build their own intents.
     */
    public void jumpToCorrectFavorActivityByCate(Context source, BasicFavorPart part) {
        switch (part.getType()) {
            case "voa":
            case "bbc":
            case "song":
            case "csvoa":
                startActivity(AudioContentActivityNew.buildIntent(source,
                        part.getCategoryName(), part.getTitle(), part.getTitleCn(),
                        part.getPic(), part.getType(), part.getId(), part.getSound()));
                return;
            case "headline":
                startActivity(VideoContentActivity.buildIntent(source,
                        part.getCategoryName(), part.getTitle(), part.getTitleCn(),
                        part.getPic(), part.getType(), part.getId(), part.getSound()));
                return;
            case "voavideo":
            case "japanvideos":
            case "ted":
            case "topvideos":
            case "bbcwordvideo":
            case "meiyu":
                startActivity(VideoContentActivityNew.buildIntent(source,
                        part.getCategoryName(), part.getTitle(), part.getTitleCn(),
                        part.getPic(), part.getType(), part.getId(), part.getSound()));
                return;
            case "news":
                Article article;
                try {
                    // If TheCollectHelper.from throws, a bare Article carrying only the parsed id
                    // is sent instead; a non-numeric id then throws from parseInt.
                    article = TheCollectHelper.from(part);
                } catch (Exception e) {
                    article = new Article();
                    article.setNewsId(Integer.parseInt(part.getId()));
                }
                startActivity(new Intent(mContext, ReadActivity.class)
                        .putExtra("article", article));
                break;
            case "headnews":
                startActivity(TextContentActivity.buildIntent(source,
                        part.getId(), part.getTitle(), part.getTitleCn(),
                        "news", part.getCategoryName(), part.getCreateTime(),
                        part.getPic(), part.getSource()));
                break;
            case "smallvideo":
                startActivity(VideoMiniContentActivity.buildIntentForOne(this, part.getId(),
                        0, 1, 1));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImoocBuyIyubiEvent event) {
        Intent intent = new Intent();
        intent.setClass(this, BuyIyubiActivity.class);
        intent.putExtra("url", "http://app." + Constant.ZALDENIX_CN + "wap/index.jsp?uid=" + AccountManager.Instace(mContext).userId + "&appid=240");
        intent.putExtra("title", mContext.getString(R.string.app_name));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImoocPayCourseEvent event) {
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("month", event.courseId);
        intent.putExtra("subject", "课程");
        intent.putExtra("type", event.productId);
        intent.putExtra("body", event.body);
        intent.putExtra("price", "" + event.price);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestLoginEvent event) {
        // Turns a module's login request into a LoginEventbus post.
        EventBus.getDefault().post(new LoginEventbus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DLItemEvent event) {
        BasicDLPart part = event.items.get(event.position);
        if (part.getType().equals("the_real_voa"))
            return;
        switch (part.getType()) {
            case "voa":
            case "bbc":
            case "song":
            case "csvoa":
                startActivity(AudioContentActivity.buildIntent(mContext,
                        part.getCategoryName(), part.getTitle(),
                        part.getTitleCn(), part.getPic(), part.getType(), part.getId()));
                return;
            case "headline":
            case "voavideo":
            case "japanvideos":
            case "ted":
            case "topvideos":
            case "bbcwordvideo":
            case "meiyu":
                startActivity(VideoContentActivity.buildIntent(mContext,
                        part.getCategoryName(), part.getTitle(), part.getTitleCn(),
                        part.getPic(), part.getType(), part.getId()));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HeadlineGoVIPEvent event) {
        if (!AccountManager.Instace(mContext).checkUserLogin()){
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }

        Intent intent = new Intent(mContext, NewVipCenterActivity.class);
        intent.putExtra("userid", ConfigManager.Instance().getUserId());
        intent.putExtra("username", ConfigManager.Instance().getUserName());
        if (AccountManager.Instace(mContext).userInfo == null) {
            AccountManager.Instace(mContext).userInfo = new UserInfo();
            AccountManager.Instace(mContext).userInfo.iyubi = "0";
        }
        intent.putExtra("iyubi", AccountManager.Instace(mContext).userInfo.iyubi);
        intent.putExtra("showGoldVip", true);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMovieGoVipCenterEvent event) {
        Intent intent = new Intent(mContext, NewVipCenterActivity.class);
        intent.putExtra("userid", AccountManager.Instace(mContext).userId);
        intent.putExtra("username", AccountManager.Instace(mContext).userName);
        intent.putExtra("iyubi", AccountManager.Instace(mContext).userInfo != null
                ? AccountManager.Instace(mContext).userInfo.iyubi : "0");
        startActivity(intent);
    }

    /**
     * Fetches the user's visit record, gives every visited news id that has no local WPM value an
     * entry of "0", then posts WpmChangeEvent so listeners can reload. Only the code "200" counts;
     * a null body, any other code or a failure changes nothing. An empty id returns before any
     * request is sent.
     */
    private void getWpmEvent(String getUserId) {
        if (TextUtils.isEmpty(getUserId)) {
            Log.e(TAG, "getWpmEvent getUserId is null.");
            return;
        }
        Log.e(TAG, "getWpmEvent uid = " + getUserId);
        HeadNewsRequestFactory.getNewspdfFileApi()
                .getVisitRecord(getUserId)
                .enqueue(new Callback<VisitRecord>() {
                    @Override
                    public void onResponse(Call<VisitRecord> call, Response<VisitRecord> response) {
                        if (response == null || response.body() == null) {
                            Log.e(TAG, "getWpmEvent getVisitRecord onResponse is null. ");
                            return;
                        }
                        VisitRecord result = response.body();
                        Log.e(TAG, "getWpmEvent getVisitRecord onResponse result.code " + result.code);

                        if ("200".equals(result.code)) {
                            UserWPMDao userWPMDao = new UserWPMDao(mContext);
                            // Existing values are never overwritten, because only ids whose lookup
                            // comes back empty get "0". News 7 with a stored "120" keeps 120,
                            // while news 8 with nothing stored becomes "0".
                            for (VisitRecord.VisitRecordData data : result.data) {
                                String wpm = userWPMDao.findDataById(data.newsid, getUserId);
                                Log.e(TAG, "getWpmEvent UserWPMDao wpm "+ wpm);
                                if (TextUtils.isEmpty(wpm)) {
                                    userWPMDao.updateData(getUserId,data.newsid,"0");
                                }
                            }
                            // Posted once after the whole loop, not once per record.
                            EventBus.getDefault().post(new WpmChangeEvent());
                        }
                    }

                    @Override
                    public void onFailure(Call<VisitRecord> call, Throwable t) {
                        if (t != null) {
                            Log.e(TAG, "LoginEvent getVisitRecord onFailure = " + t.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取服务器WPM数据
     */
    private void getUserWpmData(){
        // Downloads the user's server-side WPM records and writes each one through
        // UserWPMDao.updateData. The result must be "1" with a non-empty list, and failures are
        // ignored. The DAO is created before the call so the callback can use it.
        UserWPMDao userWPMDao = new UserWPMDao(mContext);
        RetrofitUtils
                .getInstance()
                .getApiService("http://cms." + Constant.ZALDENIX_CN + "newsApi/",
                        GetUserWPMApi.class)
                .getData(ConfigManager.Instance().getUserId(), 10000)
                .enqueue(new Callback<GetUserWPMApi.RecentRV>() {
                    @Override
                    public void onResponse(Call<GetUserWPMApi.RecentRV> call, Response<GetUserWPMApi.RecentRV> response) {
                        // body() is null for a non-success HTTP status; the null check below
                        // covers that case.
                        GetUserWPMApi.RecentRV result = response.body();
                        if (result != null && "1".equals(result.getResult()) && result.getData().size() > 0) {
                            for (GetUserWPMApi.RecentRV.DataBean bean : result.getData()) {
                                userWPMDao.updateData(ConfigManager.Instance().getUserId(), bean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserWPMApi.RecentRV> call, Throwable t) {

                    }
                });

    }

    /**
     * Downloads the speech evaluation records for the "headline" type and stores each one that is
     * not already saved for this user.
     */
    private void getEvalData(){
        EvalDataApi evalDataApi = RetrofitUtils.getInstance().getApiService("http://speech.example:9001/", EvalDataApi.class);
        ArticleEvaluateDao artRvaDao = new ArticleEvaluateDao(mContext);
        evalDataApi
                .getData(ConfigManager.Instance().getUserId(), "headline")
                .enqueue(new Callback<EvalDataApi.EvalDataBean>() {
                    @Override
                    public void onResponse(Call<EvalDataApi.EvalDataBean> call, Response<EvalDataApi.EvalDataBean> response) {
                        EvalDataApi.EvalDataBean result = response.body();
                        if (result != null && "1".equals(result.getResult()) && result.getData() != null && result.getData().size() > 0) {
                            for (EvalDataApi.EvalDataBean.DataBean dataBean : result.getData()) {
                                // The local key joins the news id, paragraph id and index as
                                // decimal text and parses the result as a long: newsid 123, paraid
                                // 4 and idindex 2 give "12342", which becomes 12342.
                                if (artRvaDao.findDataById(Long.parseLong(dataBean.getNewsid() + "" + dataBean.getParaid() + dataBean.getIdindex())
                                        , ConfigManager.Instance().getUserId()) == null) {
                                    ArticleEvaluateBean eva = new ArticleEvaluateBean();
                                    eva.voaid = dataBean.getNewsid();
                                    eva.contentid = Long.parseLong(dataBean.getNewsid() + "" + dataBean.getParaid() + dataBean.getIdindex());
                                    // The server score is multiplied by 20 and truncated to an
                                    // int, so "4.5" gives 90 and "3.33" gives 66.
                                    eva.totalscore = (int) (Float.parseFloat(dataBean.getScore()) * 20);
                                    eva.audiourl = dataBean.getUrl();
                                    artRvaDao.updateWordScore(ConfigManager.Instance().getUserId(), eva);
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<EvalDataApi.EvalDataBean> call, Throwable t) {

                    }
                });
    }


}
