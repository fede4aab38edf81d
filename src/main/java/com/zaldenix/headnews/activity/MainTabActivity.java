/*
 * Hosts the app's main screen: a ViewPager of fragments driven by a bottom TabLayout, with the
 * theme, language, login state and per-user data sync set up around it. onCreate picks a theme
 * from the night setting or the saved skin color before super.onCreate, applies the saved
 * language, builds the three tabs, registers a language receiver and EventBus, and may schedule a
 * popup, a daily version check and an automatic login. onPostCreate then fills the pager with
 * fragments chosen by the tab labels, shows the privacy dialog and pushes account data to
 * PersonalHome. A VIpChangeEvent re-runs that PersonalHome setup and, once per user id, pulls
 * reading-speed, evaluation and visit records into local DAOs. Pressing back twice within two
 * seconds stops the player service and ends the process.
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
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.event.WordSearchEvent;
import com.zaldenix.core.listener.OperateCallBack;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.ImportLibDatabase;
import com.zaldenix.core.util.NetWorkState;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.MainContainerAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.dao.UserArticleDao;
import com.zaldenix.headnews.dao.UserWPMDao;
import com.zaldenix.headnews.event.PlayStateChange;
import com.zaldenix.headnews.event.WpmChangeEvent;
import com.zaldenix.headnews.fragment.MySpaceFragment;
import com.zaldenix.headnews.fragment.SearchFragment;
import com.zaldenix.headnews.fragment.VideoFragment;
import com.zaldenix.headnews.httpapi.EvalDataApi;
import com.zaldenix.headnews.httpapi.GetUserWPMApi;
import com.zaldenix.headnews.listener.AppUpdateCallBack;
import com.zaldenix.headnews.manager.VersionManager;
import com.zaldenix.headnews.model.ArticleEvaluateBean;
import com.zaldenix.headnews.model.CollectRecord;
import com.zaldenix.headnews.model.VisitRecord;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.protocol.GetCollectRequest;
import com.zaldenix.headnews.protocol.GetCollectResponse;
import com.zaldenix.headnews.ui.VoiceFragment;
import com.zaldenix.headnews.util.OlderCollectDataToInternetUtil;
import com.zaldenix.headnews.util.PhoneUtil;
import com.zaldenix.headnews.utils.AppUtils;
import com.zaldenix.headnews.utils.PrivicyDialog;
import com.zaldenix.headnews.view.CircleImageView;
import com.zaldenix.headnews.widget.SendBookPop;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.sdk.data.iyu.IyuAdClickEvent;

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
 * 主容器界面
 * 1.多个Fragment的承载容器
 * 2.底部Tab
 */
public class MainTabActivity extends FragmentActivity implements AppUpdateCallBack,
        ActivityCompat.OnRequestPermissionsResultCallback {
    private static final String TAG = "MainContainerActivity";
    /**
     * Static flag, set true at the end of onResume and false in onPause, so other classes can tell
     * whether this screen is in front.
     */
    public static boolean isForeground = false;

    public static final String MESSAGE_RECEIVED_ACTION = "com.zaldenix.headnews.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    private Context mContext;
    /**
     * Static, so the value recorded while choosing the theme outlives recreate(); onResume
     * compares it with the current night setting to decide whether the screen must be rebuilt.
     */
    private static boolean isNight;

    private ChangeLanguageReceiver mLanguageReceiver;//更换语言的广播器
    private List<Fragment> mFragments = new ArrayList<>();//所有主界面的Fragment集合

    private ViewPager mViewPager;
    private MainContainerAdapter mPagerAdapter;

    TabLayout container_tl_tab;
    private String[] navStr; //Tab
    /**
     * Overwritten in onCreate from the "userId" config entry and again in RefreshCollect from
     * AccountManager.
     */
    private String userId = "0";
    private String userName;
    private String userPwd;

    private PhoneUtil util;

    private CircleImageView song_image;
    private RelativeLayout play_control;

    private ImageView main_play;
    private ObjectAnimator anim;
    private TextView curarticle_title;

    private LinearLayout ll_root;
    private SendBookPop sendBookPop;

    private long currentTime = 0;

    /**
     * Both arrays are indexed by tab position, so each needs at least as many entries as navStr,
     * which always has three.
     */
    private final int[] cImg = {R.drawable.ic_tab_video_press,
            R.drawable.ic_tab_home_press, R.drawable.ic_tab_me_press};
    private final int[] uncImg = {R.drawable.ic_tab_video_normal,
            R.drawable.ic_tab_home_normal, R.drawable.ic_tab_me_normal};

    /**
     * Any message builds a SendBookPop anchored to ll_root unless the activity is finishing.
     * Within this class the only sender is the two-second delayed message queued in onCreate, so
     * ll_root is already set by initView when it runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isFinishing()) {
                sendBookPop = new SendBookPop(MainTabActivity.this, ll_root);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the views
        // inflate with it. Night mode overrides any skin color. A skinColor matching none of the
        // cases sets no theme and leaves isNight at its previous value. Only the "blue" case also
        // sets the status bar color.
        if (!SettingConfig.Instance().isNight()) {
            String skinColor = ConfigManager.Instance().loadString("skinColor");
            switch (skinColor) {
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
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
        this.mContext = this;

        // setLanguage runs before setContentView so the layout and tab text are loaded with the
        // chosen locale.
        util = new PhoneUtil();
        //初始化语言
        setLanguage();
        //设置布局文件
        setContentView(R.layout.activity_tab_container);
        //Fragment Adapter
        mPagerAdapter = new MainContainerAdapter(getSupportFragmentManager(), this.mContext);

        RuntimeManager.setDisplayMetrics(this);
        CrashApplication.getInstance().addActivity(this);
        //添加到Crash监听集合中
        CrashApplication.getInstance().addActivity(this);
        //初始化配置文件
        initConfig();
        //初始化广播接收器
        initBroadCastReceiver();
        //初始化开启页数据库
        initLibDatabase();

        // The version check runs only for the listed package names and at most once every 24 hours
        // (86,400,000 ms), timed against the "VersionCheck" entry. A launch 23 hours after the
        // last check skips it; one 25 hours after runs it. The new time is saved as soon as the
        // check starts, whatever its outcome, and the result comes back through appUpdateSave or
        // appUpdateFaild.
        if (getPackageName().equals("com.zaldenix.englishnews")
                || getPackageName().equals("com.zaldenix.headline")
                || getPackageName().equals("com.zaldenix.englishread")
                || getPackageName().equals("com.zaldenix.engread")
                || getPackageName().equals("com.zaldenix.bbcnews")
                || getPackageName().equals("com.zaldenix.daily")) {
            //每隔24小时检查一次版本更新
            long newTime = System.currentTimeMillis();
            long oldTime = ConfigManager.Instance().loadLong("VersionCheck");
            Log.e(TAG, "checkNewApp oldTime " + oldTime);
            if ((newTime - oldTime) > 1000 * 60 * 60 * 24) {
                //检测版本
                VersionManager.getInstance().checkNewVersion(this);
                ConfigManager.Instance().putLong("VersionCheck", newTime);
            }
        }

        // The id read from config is passed on unchanged to the old-collection upload.
        userId = ConfigManager.Instance().loadString("userId");
        //旧数据上传
        OlderCollectDataToInternetUtil.getInstance().OlderCollectDataToInternet(userId);

        //初始化底部标题
        if (getPackageName().equals("com.zaldenix.englishnews")) {
            // These labels set both the tab text and, through initData's exact string matches,
            // which fragment fills each page, so a renamed label must be renamed in initData too.
            navStr = new String[]{"新闻", "搜索", "我的"};
        } else {
            navStr = new String[]{"头条", "听力", "我的"};
        }
        initView();
        initTab();

        //初始化sendBookPop
        if (!ConfigManager.Instance().loadBoolean("firstSendbook")) {
            if (ConfigManager.Instance().loadInt("firstSendBookFlag") >= 20) {
                handler.sendEmptyMessageDelayed(0, 2000);
                ConfigManager.Instance().putInt("firstSendBookFlag", 0);
            }
        }

        // Registered before autoLogin, so the VIP change event it may post reaches this activity.
        EventBus.getDefault().register(this);

        // Automatic login is attempted only when Isfrist() returns false. EventBus is already
        // registered, so a VIpChangeEvent posted from any autoLogin branch reaches this activity.
        if (!AccountManager.Instace(this).Isfrist()) {
            //自动登录
            autoLogin();
        }
    }

    /**
     * Looks up the views this activity drives. An off-screen limit of 4 keeps all three pages
     * alive, so switching tabs never destroys a fragment. setAnim must come after song_image is
     * found because the animator targets it.
     */
    private void initView() {
        ll_root = this.findViewById(R.id.ll_root);
        mViewPager = this.findViewById(R.id.mViewPager);
        mViewPager.setOffscreenPageLimit(4);
        play_control = this.findViewById(R.id.play_control);
        // The playback bar starts hidden, and nothing in this class shows it.
        play_control.setVisibility(View.GONE);
        song_image = this.findViewById(R.id.song_image);
        curarticle_title = this.findViewById(R.id.curarticle_title);
        main_play = this.findViewById(R.id.main_play);
        container_tl_tab = this.findViewById(R.id.container_tl_tab);
        setAnim();
    }

    /**
     * Builds one custom tab view per label, each starting with its unselected icon. The first tab
     * is highlighted by hand inside the loop because TabLayout selects it when it is added, before
     * the listener below is attached, so onTabSelected never runs for it.
     */
    private void initTab() {
        for (int index = 0; index < navStr.length; index++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.nav, null);
            TabLayout.Tab tab = container_tl_tab.newTab();
            String tabT = navStr[index];

            ImageView navImg = (ImageView) tabView.findViewById(R.id.nav_iv_img);
            TextView navTitle = (TextView) tabView.findViewById(R.id.nav_tv_title);

            navImg.setImageResource(uncImg[index]);
            navTitle.setText(tabT);

            tab.setCustomView(tabView);
            container_tl_tab.addTab(tab);

            if (index == 0) {
                navImg.setImageResource(cImg[index]);
                navTitle.setTextColor(Color.parseColor("#239bf0"));
            }
        }

        // Swaps the icon and title color on select and unselect and moves the ViewPager to the
        // tab's position. Here selection runs only from tab to page: the pager's page-change
        // listener is empty and the tabs are not otherwise linked to it.
        container_tl_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                ImageView navImg = (ImageView) customView.findViewById(R.id.nav_iv_img);
                TextView navTitle = (TextView) customView.findViewById(R.id.nav_tv_title);
                navImg.setImageResource(cImg[tab.getPosition()]);
                navTitle.setTextColor(Color.parseColor("#239bf0"));
                mViewPager.setCurrentItem(tab.getPosition()); //切换fragment
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                ImageView navImg = (ImageView) customView.findViewById(R.id.nav_iv_img);
                TextView navTitle = (TextView) customView.findViewById(R.id.nav_tv_title);
                navImg.setImageResource(uncImg[tab.getPosition()]);
                navTitle.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fragments are created here, after onCreate has built the tabs and set navStr. Push setup
     * runs only once the user has agreed to the privacy terms, and any exception it throws is
     * caught and ignored.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
        //推送初始化
        if (ConfigManager.Instance().isCheckAgree()) {
            try {
                initPush();
            } catch (Exception e) {
            }
        }
        //展示第一次进入隐私Dialog
        showFirstDialog();

        //进行Home初始化
        initPersonHome();
    }

    /**
     * 初始化个人首页的参数
     */
    private void initPersonHome() {
        // Passes the current account to PersonalHome. A null user id leaves uid at 0, and a
        // missing userInfo leaves vipStatus at "0". A non-numeric id makes parseInt throw, and the
        // catch then skips every later setter. The same method runs again on each VIpChangeEvent.
        try {
            PersonalHome.setMainPath(MainTabActivity.class.getName());
            String userId = AccountManager.Instace(mContext).userId;
            int uid = 0;
            if (userId != null) {
                uid = Integer.parseInt(AccountManager.Instace(mContext).userId);
            }
            String username = AccountManager.Instace(mContext).userName;
            String vipStatus = "0";
            if (AccountManager.Instace(mContext).userInfo != null) {
                vipStatus = AccountManager.Instace(mContext).userInfo.vipStatus;
            }
            PersonalHome.setSaveUserinfo(uid, username, vipStatus);
            PersonalHome.setEnableShare(false);
        } catch (Exception e) {
        }

    }

    //第一次进入程序显示隐私政策提示
    private void showFirstDialog() {
        PrivicyDialog dialog = new PrivicyDialog(mContext);
        dialog.initPrivicyDialog();
    }

    private void initData() {
        // When AccountManager reports a login but has no userInfo yet, the flag read by autoLogin
        // and the VIpChangeEvent handler is set to false.
        if (AccountManager.Instace(this.getApplicationContext()).checkUserLogin()) {
            if (AccountManager.Instace(mContext).userInfo == null) {
                AccountManager.Instace(mContext).setIsfrist(false);
                Log.e("initData-w", false + "");
            }
        }

        // 初始化Base Fragment
        for (int i = 0; i < navStr.length; i++) {
            String title = navStr[i];
            if ("头条".equals(title)) {
                mFragments.add(new VideoFragment());
            } else if ("听力".equals(title)) {
                mFragments.add(new VoiceFragment());
            } else if ("我的".equals(title)) {
                mFragments.add(new MySpaceFragment());
            } else if ("新闻".equals(title)) {
                mFragments.add(new VideoFragment());
            } else if ("搜索".equals(title)) {
                mFragments.add(new SearchFragment());
            }
        }

        mPagerAdapter.setFragments(mFragments, null);
        mViewPager.setAdapter(mPagerAdapter);
        //滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Maps the saved "applanguage" value to a locale: 1 gives simplified Chinese, 2 gives English,
     * and any other value uses the device default. updateConfiguration changes the shared
     * Resources, so every string loaded afterwards uses that locale.
     */
    private void setLanguage() {
        int languageType = ConfigManager.Instance().loadInt("applanguage");
        Resources resources = getResources();//获得res资源对象
        Configuration config = resources.getConfiguration();//获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        switch (languageType) {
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

    public void initConfig() {
        // Stores the app's working directory, the external directory name plus "/headnews", under
        // "envir".
        ConfigManager.Instance().putString("envir",
                AppUtils.getExternalDirName() + "/headnews");
        // Zero-padded 24-hour strings compare lexically in clock order, for example "23:30:00"
        // sorts after "23:00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        String newTime = sdf.format(new Date());
        int result = newTime.compareTo("23:00:00");
        if (result > 0) {
            result = newTime.compareTo("24:00:00");
            if (result < 0) {
            }
        } else {
            result = newTime.compareTo("00:00:00");
            if (result > 0) {
                result = newTime.compareTo("07:00:00");
                if (result < 0) {
                }
            }
        }
    }

    /**
     * Listens for the "changeLanguage" action. The receiver is unregistered in onDestroy.
     */
    public void initBroadCastReceiver() {
        mLanguageReceiver = new ChangeLanguageReceiver();
        IntentFilter filter = new IntentFilter("changeLanguage");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            registerReceiver(mLanguageReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mLanguageReceiver, filter);
        }


    }

    /**
     * Undoes what onCreate registered, the receiver and the EventBus subscription, and dismisses a
     * showing popup so its window is not left attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLanguageReceiver != null) {
            unregisterReceiver(mLanguageReceiver);
        }
        EventBus.getDefault().unregister(this);
        if (sendBookPop != null && sendBookPop.isShowing()) {
            sendBookPop.dismiss();
        }
    }

    /**
     * The update callback can arrive on any thread, so the dialog is built through runOnUiThread.
     */
    @Override
    public void appUpdateSave(final String newAppVersionCode,
                              final String newAppNetworkUrl) {
        LogUtil.e(TAG, "appUpdateSave newAppNetworkUrl: " + newAppNetworkUrl);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appUpdateAlert(newAppVersionCode, newAppNetworkUrl);
            }
        });
    }

    /**
     * The message is the version code placed between two string resources. The positive button
     * opens AboutActivity and the negative one only dismisses the dialog.
     */
    private void appUpdateAlert(String newAppVersionCode,
                                final String newAppNetworkUrl) {
        AlertDialog alert = new AlertDialog.Builder(mContext).create();
        alert.setTitle(com.zaldenix.lib.R.string.alert_title);
        alert.setMessage(getString(R.string.about_update_alert_1) + newAppVersionCode
                + getString(R.string.about_update_alert_2));
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setButton(AlertDialog.BUTTON_POSITIVE,
                getString(com.zaldenix.lib.R.string.alert_btn_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Intent intent = new Intent(
                                mContext,
                                AboutActivity.class);
                        startActivity(intent);
                    }
                });
        alert.setButton(AlertDialog.BUTTON_NEGATIVE,
                getString(com.zaldenix.lib.R.string.alert_btn_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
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
     * 数据库的相关配置和连接
     */
    public void initLibDatabase() {

        // Opens the bundled library database at the path the helper derives for this package name,
        // with the version pair it is given.
        ImportLibDatabase dao = new ImportLibDatabase(mContext);
        dao.setPackageName(mContext.getPackageName());
        dao.setVersion(2, 3);// 设置数据库版本号
        dao.openDatabase(dao.getDBPath());
    }

    /**
     * Restarts the main screen so a fresh onCreate runs setLanguage with the new setting, then has
     * CrashApplication clear the activity list this activity joined in onCreate.
     */
    public class ChangeLanguageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(new Intent(mContext, MainTabActivity.class));
            CrashApplication.getInstance().clearActivityList();
        }
    }

    /**
     * 自动登陆
     */
    private void autoLogin() {
        // With auto login on, it reads the stored name and password, which must come back as an
        // array of at least two entries. Online, with both present and no active login, it logs in
        // silently. Otherwise, online or offline, a stored name plus a stored "userId" restores
        // the session locally and posts VIpChangeEvent. With auto login off, any config user id
        // other than "0" is just marked logged in.
        if (SettingConfig.Instance().isAutoLogin()) {
            //获取本地的用户名和密码
            String[] nameAndPwd = AccountManager.Instace(mContext)
                    .getUserNameAndPwd();
            userName = nameAndPwd[0];
            userPwd = nameAndPwd[1];

            if (NetWorkState.isConnectingToInternet()) {//有网络
                if (!TextUtils.isEmpty(userName)
                        && !TextUtils.isEmpty(userPwd)//存在用户名和密码
                        && !AccountManager.Instace(mContext)
                        .checkUserLogin()//未登陆
                ) {
                    //发送登陆协议，执行自动登陆
                    AccountManager.Instace(mContext).silentLogin(userName,
                            userPwd, new OperateCallBack() {

                                @Override
                                public void success(String username) {
                                    Log.e("MainContainerActivity", "isAutoLogin success = " + username);
                                    // 本地保存登陆状态
                                    AccountManager.Instace(mContext)
                                            .setLoginState(1);
                                    RefreshCollect();
                                }

                                @Override
                                public void fail(String error) {
                                    Log.e("MainContainerActivity", "isAutoLogin fail = " + error);
                                    // 登录失败时沿用本地保存的登录信息
                                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(ConfigManager.Instance().loadString("userId"))) {
                                        AccountManager.Instace(mContext).setLoginState(1);
                                        AccountManager.Instace(mContext).userName = ConfigManager.Instance().getUserName();
                                        AccountManager.Instace(mContext).userId = ConfigManager.Instance().getUserId();
                                        // Listeners refresh the user from this event; that
                                        // includes this activity, which re-runs initPersonHome
                                        // and the one-time data sync.
                                        EventBus.getDefault().post(new VIpChangeEvent());
                                    }
                                }
                            });

                } else if (!TextUtils.isEmpty(userName)
                        && !TextUtils.isEmpty(ConfigManager.Instance().loadString("userId"))) {

                    // 本地保存登陆状态
                    AccountManager.Instace(mContext).setLoginState(1);
                    AccountManager.Instace(mContext).userName = ConfigManager.Instance().getUserName();
                    AccountManager.Instace(mContext).userId = ConfigManager.Instance().getUserId();
                    EventBus.getDefault().post(new VIpChangeEvent());
                }
            } else {
                if (!TextUtils.isEmpty(userName)
                        && !TextUtils.isEmpty(ConfigManager.Instance().loadString("userId"))) {

                    // 本地保存登陆状态
                    AccountManager.Instace(mContext).setLoginState(1);
                    AccountManager.Instace(mContext).userName = ConfigManager.Instance().getUserName();
                    AccountManager.Instace(mContext).userId = ConfigManager.Instance().getUserId();
                    EventBus.getDefault().post(new VIpChangeEvent());
                }

            }

        } else {
            if (!TextUtils.isEmpty(
                    ConfigManager.Instance().getUserId()) &&
                    !"0".equals(ConfigManager.Instance().getUserId())) {
                //未开始自动登陆，则直接设置登录状态
                AccountManager.Instace(mContext).setLoginState(1);
            }

        }
    }

    /**
     * Fetches the user's collection list from the server, sending 10000 with the request. When the
     * result is "1", each record not yet marked as collected for this user is inserted, so
     * repeated runs add no duplicates. The user id and each voaid are parsed with Integer.valueOf,
     * and any other result leaves the local DB unchanged.
     */
    private void RefreshCollect() {
        Log.e("MainContainerActivity", "RefreshCollect userId = " + AccountManager.Instace(mContext).userId);
        userId = AccountManager.Instace(mContext).userId;
        GetCollectRequest request = new GetCollectRequest(userId, 10000);
        ExeProtocol.exe(request, new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {

                GetCollectResponse response = (GetCollectResponse) bhr;
                if (response != null) {
                    if ("1".equals(response.result)) {
                        List<CollectRecord> collectRecords = response.collectRecords;
                        for (CollectRecord f : collectRecords) {
                            UserArticleDao userArticleDao = new UserArticleDao(mContext);
                            if (!userArticleDao.isArticleCollectedByUser(Integer.valueOf(userId), Integer.valueOf(f.voaid))) {
                                userArticleDao.userCollectArticle(Integer.valueOf(userId), Integer.valueOf(f.voaid));
                                Log.e("MainContainerActivity", "RefreshCollect voaid = " + f.voaid);
                            }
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
        // Rebuilds the screen when night mode has changed since the theme was chosen. For example,
        // turning night mode on in settings makes isNight (false) differ from true, so recreate
        // runs and the new onCreate applies ThemeNight. A skin-color change is flagged in config
        // instead, and the flag is cleared so the rebuild happens only once.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        } else if (ConfigManager.Instance().loadBoolean("isColorChange")) {
            recreate();
            ConfigManager.Instance().putBoolean("isColorChange", false);
        }
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * 用户拦截返回事件 双击退出应用
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows the hint and records the time; a second press within 2000 ms
        // stops PlayerService, finishes and ends the process. Presses at 10.0 s and 11.5 s exit,
        // while presses at 10.0 s and 12.5 s show the hint again. The key is consumed in both
        // cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                mViewPager.getCurrentItem();
                CustomToast.showToast(HeadNewsApplication.getContext(), getString(R.string.press_exit_hint), 1000);
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent_Service = new Intent(getApplicationContext(),
                        PlayerService.class);
                stopService(intent_Service);
                finish();
                System.exit(0);
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Configures the cover to turn one full 0 to 360 degree rotation every 15 seconds at constant
     * speed, repeating forever. The animator is only configured here, not started.
     */
    private void setAnim() {
        anim = ObjectAnimator.ofFloat(song_image, "rotation", 0, 360);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setDuration(15000);//设置动画时间
        anim.setInterpolator(lin);
        anim.setRepeatMode(ValueAnimator.RESTART);//动画重复模式
        anim.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数
    }

    /**
     * 跳转到搜索界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WordSearchEvent wordSearchEvent) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("word", wordSearchEvent.word);
        startActivity(intent);
    }

    /**
     * 点击头部广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IyuAdClickEvent iyuAdClickEvent) {
        startActivity(new Intent(this, Web.class).putExtra("url", iyuAdClickEvent.info.linkUrl));
    }

    /**
     * 开通VIP, 更新首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(VIpChangeEvent vipEvent) {
        initPersonHome();
        String updates = ConfigManager.Instance().getUpdates();
        List<String> userIds = Arrays.asList(updates.split(","));
        Log.e(TAG, "VIpChangeEvent updates = " + updates);
        if (AccountManager.Instace(mContext).checkUserLogin() && !AccountManager.Instace(mContext).Isfrist()) {
            if (!userIds.contains(ConfigManager.Instance().getUserId())) {
                getUserWpmData();
                getEvalData();
                updates = ConfigManager.Instance().getUpdates();
                ConfigManager.Instance().setUpdates(updates + "," + ConfigManager.Instance().getUserId());
                getWpmEvent(ConfigManager.Instance().getUserId());
            }
        }
    }

    /**
     * Stops early on an empty id. For each visited news id with no stored speed, it writes "0", so
     * existing values are kept. WpmChangeEvent is posted whenever the code is "200", even when the
     * list is empty. This request and getUserWpmData write the same DAO, and their responses can
     * arrive in either order.
     */
    private void getWpmEvent(String getUserId) {
        if (TextUtils.isEmpty(getUserId)) {
            Log.e(TAG, "getWpmEvent getUserId is null.");
            return;
        }
        Log.e(TAG, "getWpmEvent uid = " + getUserId);
        HeadNewsRequestFactory.getNewspdfFileApi().getVisitRecord(getUserId).enqueue(new Callback<VisitRecord>() {
            @Override
            public void onResponse(Call<VisitRecord> call, Response<VisitRecord> response) {
                if (response == null || response.body() == null) {
                    Log.e(TAG, "getWpmEvent getVisitRecord onResponse is null. ");
                    return;
                }
                VisitRecord result = response.body();
                Log.e(TAG, "getWpmEvent getVisitRecord onResponse result.code " + result.code);
                if ("200".equals(result.code)) {
                    UserWPMDao dao = new UserWPMDao(mContext);
                    for (VisitRecord.VisitRecordData recordData : result.data) {
                        String wpm = dao.findDataById(recordData.newsid, getUserId);
                        Log.e(TAG, "getWpmEvent UserWPMDao wpm " + wpm);
                        if (TextUtils.isEmpty(wpm)) {
                            dao.updateData(getUserId, recordData.newsid, "0");
                        }
                    }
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
     * Writes each returned reading-speed entry for the current user, but only when the result is
     * "1" and at least one entry came back. A failed request changes nothing.
     */
    private void getUserWpmData() {
        UserWPMDao userWPMDao = new UserWPMDao(mContext);
        RetrofitUtils.getInstance().getApiService("http://cms." + Constant.ZALDENIX_CN + "newsApi/", GetUserWPMApi.class)
                .getData(ConfigManager.Instance().getUserId(), 10000)
                .enqueue(new Callback<GetUserWPMApi.RecentRV>() {
                    @Override
                    public void onResponse(Call<GetUserWPMApi.RecentRV> call, Response<GetUserWPMApi.RecentRV> response) {
                        GetUserWPMApi.RecentRV result = response.body();
                        if (result != null && "1".equals(result.getResult()) && result.getData().size() > 0) {
                            for (GetUserWPMApi.RecentRV.DataBean dataBean : result.getData()) {
                                userWPMDao.updateData(ConfigManager.Instance().getUserId(), dataBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserWPMApi.RecentRV> call, Throwable t) {
                    }
                });
    }

    /**
     * Imports pronunciation scores the local table lacks. The content id is newsid, paraid and
     * idindex joined as decimal text, then parsed: newsid 1234, paraid 5 and idindex 2 give
     * 123452. The score string is scaled by 20 and truncated, so "3.5" becomes 70. Entries already
     * stored under that id are left as they are.
     */
    private void getEvalData() {
        EvalDataApi api = RetrofitUtils.getInstance().getApiService("http://evalapi.example:9001/", EvalDataApi.class);
        ArticleEvaluateDao artRvaDao = new ArticleEvaluateDao(mContext);

        api.getData(ConfigManager.Instance().getUserId(), "headline").enqueue(new Callback<EvalDataApi.EvalDataBean>() {
            @Override
            public void onResponse(Call<EvalDataApi.EvalDataBean> call, Response<EvalDataApi.EvalDataBean> response) {
                EvalDataApi.EvalDataBean result = response.body();
                if (result != null && "1".equals(result.getResult()) && result.getData() != null && result.getData().size() > 0) {
                    for (EvalDataApi.EvalDataBean.DataBean evalDataBean : result.getData()) {
                        if (artRvaDao.findDataById(Integer.parseInt("" + evalDataBean.getNewsid() + evalDataBean.getParaid()
                                + evalDataBean.getIdindex()), ConfigManager.Instance().getUserId()) == null) {
                            ArticleEvaluateBean articleRvaBean = new ArticleEvaluateBean();
                            articleRvaBean.voaid = evalDataBean.getNewsid();
                            articleRvaBean.contentid = Integer.parseInt("" + evalDataBean.getNewsid()
                                    + evalDataBean.getParaid() + evalDataBean.getIdindex());
                            articleRvaBean.totalscore = (int) (Float.parseFloat(evalDataBean.getScore()) * 20);
                            articleRvaBean.audiourl = evalDataBean.getUrl();
                            artRvaDao.updateWordScore(ConfigManager.Instance().getUserId(), articleRvaBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EvalDataApi.EvalDataBean> call, Throwable t) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PlayStateChange playStateChange) {

    }


    private void initPush() {
    }

}
