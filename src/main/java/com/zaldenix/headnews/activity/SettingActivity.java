/*
 * Builds the settings screen. onCreate first picks a theme from the saved night flag or skin
 * color, because the theme must be set before the layout is inflated. It then loads the
 * read-history ids from SQLite, fills the course-level list and wires each settings row to a
 * handler method. Most handlers read or write values through the ConfigManager and SettingConfig
 * singletons. Theme changes only set flags; onResume later compares them with the static isNight
 * and the isColorChange flag and recreates the activity so onCreate can apply the new theme.
 * Network actions report back through toasts, the shared waiting dialog and the Handler, whose
 * message codes 7, 12, 13 and 14 drive screen refresh and share credits.
 */
package com.zaldenix.headnews.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.activity.ImproveUserActivity;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.activity.WechatLoginActivity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.util.FileSize;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.protocol.AddCreditsRequest;
import com.zaldenix.core.protocol.AddCreditsResponse;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.CourseDiffAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.dao.UserWPMDao;
import com.zaldenix.headnews.fragment.ClearUserFragment;
import com.zaldenix.headnews.fragment.IDialogResultListener;
import com.zaldenix.headnews.httpapi.EvalDataApi;
import com.zaldenix.headnews.httpapi.GetUserWPMApi;
import com.zaldenix.headnews.manager.NightModeManager;
import com.zaldenix.headnews.model.ArticleEvaluateBean;
import com.zaldenix.headnews.model.ClearUserResponse;
import com.zaldenix.headnews.model.CourseDeffDetail;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.util.NetStatusUtil;
import com.zaldenix.headnews.utils.AppUtils;
import com.zaldenix.module.commonvar.CommonVars;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 设置界面
 */

@RuntimePermissions
public class SettingActivity extends SwipeBackActivity implements View.OnClickListener {
    private static final String TAG = SettingActivity.class.getSimpleName();
    private Context mContext;
    /**
     * NewsId values read from the Have_Read table in onCreate. Only the list's size is shown, as
     * the history count. clearHvrdCache empties the list together with the table so the two stay
     * in step.
     */
    private List<Integer> haveRead = new ArrayList<Integer>();
    private DBHelper mDBHelper;
    /**
     * Writable database opened once in onCreate. It serves both the Have_Read query there and the
     * delete in clearHvrdCache.
     */
    private SQLiteDatabase mDB;
    TextView title_language_tv;
    LinearLayout linear_push;
    TextView setting_split;
    CheckBox black_skin_checkbox;
    CheckBox green_skin_checkbox;
    CheckBox blue_skin_checkbox;
    CheckBox red_skin_checkbox;
    TextView text_content;
    /**
     * Course-level dialog. It is created from builder on the first goDegreeSelect call and reused
     * afterwards. setReadGreed dismisses it, which is safe because the list it handles lives only
     * inside this dialog.
     */
    private Dialog dialog = null;
    /**
     * Configured in onCreate with courseDiffLayout as its view. goDegreeSelect relies on it being
     * shown through builder only once.
     */
    private AlertDialog.Builder builder;
    private View courseDiffLayout;
    private TextView dialogTit;
    TextView font_size_tv;
    TextView languagemode_tv;
    TextView picSize;
    TextView hvrdSize;
    CheckBox nightmode_checkbox;
    private ImageButton back_btn, overflow_btn;
    private TextView title_tv;
    /**
     * Index into R.array.language. initLanugage loads it from the saved value, setLanguage
     * preselects it in the chooser and then overwrites it with the pick.
     */
    private int appLanguage;
    /**
     * Shared progress dialog. requestNewDomain shows it, and so does asyncRecord; for the two sync
     * requests, whichever callback finishes second dismisses it.
     */
    private CustomDialog waittingDialog;
    private int edgeFlag;
    /**
     * Static, so it survives recreate(). It records whether the current instance was themed for
     * night, and onResume compares it with SettingConfig to decide whether to rebuild the
     * activity.
     */
    private static boolean isNight = false;
    private SwipeBackLayout mSwipeBackLayout;
    private ClearUserFragment fragment;
    private LayoutInflater inflater;
    /**
     * Completion flags for the two parallel requests started by asyncRecord. Each callback sets
     * its own flag and dismisses the waiting dialog only if the other flag is already set. The
     * dialog therefore closes once both requests have answered, whether they succeeded or failed.
     */
    private boolean wpmEnd = false;
    private boolean evalEnd = false;
    /**
     * Course levels filled by initData in a fixed order. Dialog list positions index straight into
     * it, and searchName maps stored ids back to display names.
     */
    private List<CourseDeffDetail> mDatas = new ArrayList<>();

    RelativeLayout setting_agree;
    CheckBox agree_checkbox;
    RelativeLayout setting_push;
    RelativeLayout setting_async;
    RelativeLayout setting_usage;
    RelativeLayout setting_permission;

    /**
     * Looks up the views and binds each settings row to its handler method. onCreate calls it
     * before initTitlebar, setFontSizeTV, skinColorChoose and initLanugage, all of which use
     * fields assigned here.
     */
    private void initView() {
        languagemode_tv = (TextView) findViewById(R.id.languagemode_tv);
        picSize = (TextView) findViewById(R.id.picSize);
        hvrdSize = (TextView) findViewById(R.id.hvrdSize);
        nightmode_checkbox = (CheckBox) findViewById(R.id.nightmode_checkbox);
        font_size_tv = (TextView) findViewById(R.id.font_size_tv);
        red_skin_checkbox = (CheckBox) findViewById(R.id.red_skin_checkbox);
        blue_skin_checkbox = (CheckBox) findViewById(R.id.blue_skin_checkbox);
        green_skin_checkbox = (CheckBox) findViewById(R.id.green_skin_checkbox);
        black_skin_checkbox = (CheckBox) findViewById(R.id.black_skin_checkbox);
        text_content = (TextView) findViewById(R.id.text_content);
        linear_push = (LinearLayout) findViewById(R.id.linear_push);
        setting_push = (RelativeLayout) findViewById(R.id.setting_push);
        title_language_tv = (TextView) findViewById(R.id.title_language_tv);
        setting_async = (RelativeLayout) findViewById(R.id.setting_async);
        setting_usage = (RelativeLayout) findViewById(R.id.setting_usage);
        setting_split = (TextView) findViewById(R.id.setting_split);
        setting_agree = (RelativeLayout) findViewById(R.id.setting_agree);
        agree_checkbox = (CheckBox) findViewById(R.id.agree_checkbox);
        setting_permission = (RelativeLayout) findViewById(R.id.setting_permission);
        // A tap on a CompoundButton toggles its checked state before the click listener runs. The
        // choose methods count on that: for a non-VIP user they uncheck the box again.
        black_skin_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseBlack();
            }
        });
        green_skin_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseGreen();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_myspace_diffdegree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDegreeSelect();
            }
        });
        blue_skin_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseBlue();
            }
        });
        red_skin_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseRed();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_fontsize)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFontSize();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_aboutiyuba)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAboutActivity();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_recommend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recommendApp();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_clearhvrdcache)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHvrdCache();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_clearpiccache)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPicCache();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_nightmode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNightModeView();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_applanguage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLanguage();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_improve)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goImprove();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_cancellation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCancellation();
            }
        });
        setting_usage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goUsage();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_protocol)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goProtocol();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_copyright)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCopyRight();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_title_language)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTitleLanguage();
            }
        });
        setting_async.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                asyncRecord();
            }
        });
        ((RelativeLayout) findViewById(R.id.setting_domain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDomain();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView; otherwise the
        // inflated views keep the default theme. isNight records which branch was taken so
        // onResume can later detect a change.
        if (SettingConfig.Instance().isNight()) { // 夜间模式
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        } else {
            String skinColor = ConfigManager.Instance().loadString("skinColor");
            // A skin color that matches none of the four cases, such as an empty string, sets no
            // theme and leaves the activity's default style in place.
            switch (skinColor) {
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    // Only the blue branch also colors the status bar, using the app's primary
                    // color.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
            }
        }
        super.onCreate(savedInstanceState);
        mContext = SettingActivity.this;
        setContentView(R.layout.activity_setting);
        CrashApplication.getInstance().addActivity(this);
        // The night-mode manager is created here because onResume calls checkMode and finish calls
        // remove on it; both assume it already exists.
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        nightModeManager = new NightModeManager(mWindowManager, mContext);
        mDBHelper = DBHelper.getInstance(mContext);
        mDB = mDBHelper.getWritableDatabase();
        // Created once here. asyncRecord and requestNewDomain show it later and their callbacks
        // dismiss it.
        waittingDialog = WaittingDialog.showDialog(mContext);
        // Reads every NewsId from Have_Read into haveRead. Handler message 7, posted from
        // onResume, later displays the list's size as the history count.
        Cursor cur = mDB.query("Have_Read", new String[]{"NewsId"}, null,
                null, null, null, null, null);
        // An empty table skips the loop. The cursor is closed on both paths.
        if (cur.moveToFirst()) {
            do {
                Integer id = cur.getInt(0);
                haveRead.add(id);
            } while (cur.moveToNext());
            cur.close();
        } else { // 浏览记录为空，没有任何新闻被阅读
            cur.close();
        }
        // initData must run before searchName at the course label below and before the adapter is
        // built, because both read mDatas.
        initData();
        initView();
        initTitlebar();
        setFontSizeTV();
        mSwipeBackLayout = getSwipeBackLayout();
        // Only a swipe starting at the left edge closes the screen.
        edgeFlag = SwipeBackLayout.EDGE_LEFT;
        mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);
        // Reapplies the saved color so exactly one skin checkbox is checked. It also writes the
        // same value back to ConfigManager.
        skinColorChoose(ConfigManager.Instance().loadString("skinColor"));
        initLanugage();
        // The label names the language currently used for home-page titles. changeTitleLanguage
        // keeps it in sync afterwards.
        if (ConfigManager.Instance().isEnglishTitle()) {
            title_language_tv.setText(R.string.title_english);
        } else {
            title_language_tv.setText(R.string.title_chinese);
        }
        // Shows the display name of the saved course id. For example, a saved "cet6" is shown as
        // its courseName from mDatas, while an id with no entry is shown exactly as stored.
        text_content.setText(searchName(ConfigManager.Instance().loadString("courseName")));
        // 对话框配置
        builder = new AlertDialog.Builder(mContext);
        // The course dialog's content view is inflated once here and given to builder.
        // goDegreeSelect only shows it and updates its header text.
        inflater = LayoutInflater.from(this);
        courseDiffLayout = inflater.inflate(R.layout.course_diff, null);
        dialogTit = courseDiffLayout.findViewById(R.id.chosn_degree);
        ListView courseDiffList = courseDiffLayout.findViewById(R.id.course_difflist);
        CourseDiffAdapter adapter = new CourseDiffAdapter(mContext, mDatas);
        courseDiffList.setAdapter(adapter);
        // A tap passes the list position to setReadGreed, which saves the matching course id,
        // updates the label and closes the dialog.
        courseDiffList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setReadGreed(position);
            }
        });
        builder.setView(courseDiffLayout);

        if ("隐私权政策".equalsIgnoreCase("隐私权政策")) {
            setting_usage.setVisibility(View.VISIBLE);
            setting_split.setVisibility(View.VISIBLE);
        } else {
            setting_usage.setVisibility(View.GONE);
            setting_split.setVisibility(View.GONE);
        }

        // The push rows are always shown, and the permission and agreement rows are always hidden
        // on this screen.
        linear_push.setVisibility(View.VISIBLE);
        setting_push.setVisibility(View.VISIBLE);
        setting_permission.setVisibility(View.GONE);
        setting_agree.setVisibility(View.GONE);
    }

    /**
     * Opens the system app-details page for this package, where the user can grant or revoke its
     * permissions.
     */
    private void clickPermission(View view) {
        Log.e(TAG, "clickPermission package:" + mContext.getPackageName());
        Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:"+mContext.getPackageName()));
        mContext.startActivity(intent);
    }

    //根据保存的id查找课程名称
    public String searchName(String id) {
        // Linear scan over the course entries; the first entry whose id equals the argument
        // supplies the courseName.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).id.equals(id)) {
                return mDatas.get(i).courseName;
            }
        }
        // An id with no entry falls back to itself, so the label never stays blank for an unknown
        // value.
        return id;
    }

    /**
     * The back button uses this activity as its listener, which is why the activity's own onClick
     * only calls finish.
     */
    private void initTitlebar() {
        back_btn = (ImageButton) findViewById(R.id.iv_title_back);
        back_btn.setImageResource(R.drawable.return02);
        back_btn.setOnClickListener(this);
        overflow_btn = (ImageButton) findViewById(R.id.titlebar_overflow_button);
        overflow_btn.setVisibility(View.GONE);
        title_tv = (TextView) findViewById(R.id.titlebar_title);
        title_tv.setText(getResources().getString(R.string.setting_title));
    }

    /**
     * Renders the saved font-size level as level+1 copies of "A". For example, level 0 shows "A"
     * and level 3 shows "AAAA".
     */
    private void setFontSizeTV() {
        StringBuilder lable = new StringBuilder();
        int fontSizeLevel = ConfigManager.Instance().loadInt("fontSizeLevel");
        for (int i = 0; i <= fontSizeLevel; i++) {
            lable.append("A");
        }
        font_size_tv.setText(lable.toString());
    }

    /**
     * Both flags are reset before the two requests start, so a finished earlier sync cannot make
     * the dialog close early. Without a login, a LoginEventbus event is posted instead and nothing
     * is fetched.
     */
    void asyncRecord(){
        if(AccountManager.Instace(mContext).checkUserLogin()){
            wpmEnd = false;
            evalEnd = false;
            waittingDialog.show();
            getUserWpmData();
            getEvalData();
        }else{
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    public void locationPermissionFail() {
        ToastUtil.showToast(HeadNewsApplication.getContext(), "请打开位置权限继续");
    }

    /**
     * Only shows a toast when coarse location is not granted; it never requests the permission
     * itself.
     */
    void startLocation(){
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast(HeadNewsApplication.getContext(), "请打开位置权限继续");
        }
    }

    void setDomain() {
        // Logged-out users get a LoginEventbus event instead of the domain request.
        if(AccountManager.Instace(mContext).checkUserLogin()){
            requestNewDomain();
        }else{
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    /**
     * 请求api接口获取最新域名
     */
    private void requestNewDomain() {
        // Without a connection the request is skipped, and the waiting dialog is never shown.
        if (!NetStatusUtil.isConnected(mContext)) {
            ToastUtil.showToast(HeadNewsApplication.getContext(), getString(R.string.category_check_network));
            return;
        }
        waittingDialog.show();
        // The query sends the current short and long domains with every slash removed. For
        // example, a stored value "abc/" is sent as "abc".
        String url = "http://203.0.113.10:8085/api/getDomain.jsp?appId=240"
                + "&short1=" + Constant.ZALDENIX_CN.replace("/", "")
                + "&short2=" + Constant.ZALDENIX_COM.replace("/", "");
        // A dedicated client in which connect, read and write are each limited to 10 seconds.
        OkHttpClient urlClient = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .headers(new Headers.Builder().build())
                .url(url)
                .build();
        // OkHttp runs enqueue callbacks on a background thread, so every toast in them is posted
        // through runOnUiThread.
        urlClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                waittingDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(HeadNewsApplication.getContext(), "您更新服务器设置失败，请稍后重试或者联系客服");
                    }
                });
                if (e != null) {
                    Log.e("WelcomeActivity", "github onFailure = " + e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                waittingDialog.dismiss();
                if (response != null && response.body() != null) {
                    try {
                        String string = response.body().string();
                        Log.e("WelcomeActivity", "github response data = " + string);
                        JSONObject respObj = new JSONObject(string);
                        // optInt returns 0 when the key is absent, so a response without updateflg
                        // also counts as "already current": only a toast is shown and no setting
                        // is touched.
                        if (respObj.optInt("updateflg") == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(HeadNewsApplication.getContext(), "已更新");
                                }
                            });
                            return;
                        }
                        // short1 replaces the short domain only when it is non-empty and differs,
                        // ignoring case, from the stored one. The new value goes to ConfigManager,
                        // CommonVars and Constant, with the trailing slash restored for Constant,
                        // before HeadNewsApplication.setDomainShort is called.
                        String domain = respObj.optString("short1");
                        if (!TextUtils.isEmpty(domain) &&
                                !domain.equalsIgnoreCase(ConfigManager.Instance().getDomainShort())) {
                            ConfigManager.Instance().setDomainShort(domain);
                            CommonVars.domain = domain;
                            Constant.ZALDENIX_CN = domain + "/";
                            Log.e("WelcomeActivity", "github response update domain = " + Constant.ZALDENIX_CN);
                            HeadNewsApplication.setDomainShort();
                        }
                        // short2 follows the same rule for the long domain, updating the matching
                        // ConfigManager, CommonVars and Constant fields and then calling
                        // setDomainLong.
                        String domain2 = respObj.optString("short2");
                        if (!TextUtils.isEmpty(domain2) &&
                                !domain2.equalsIgnoreCase(ConfigManager.Instance().getDomainLong())) {
                            ConfigManager.Instance().setDomainLong(domain2);
                            CommonVars.domainLong = domain2;
                            Constant.ZALDENIX_COM = domain2 + "/";
                            Log.e("WelcomeActivity", "github response update domainLong = " + Constant.ZALDENIX_COM);
                            HeadNewsApplication.setDomainLong();
                        }
                        // The success toast appears whenever updateflg is non-zero, even if
                        // neither domain actually changed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(HeadNewsApplication.getContext(), "您已经成功更新服务器设置");
                            }
                        });
                        return;
                    } catch (Exception e) {
                        Log.e("WelcomeActivity", "github response Exception = " + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(HeadNewsApplication.getContext(), "您更新服务器设置失败，请稍后重试或者联系客服");
                            }
                        });
                        return;
                    }
                }
                // Reached only when the response or its body is null.
                Log.e("WelcomeActivity", "github onResponse null? ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(HeadNewsApplication.getContext(), "您更新服务器设置失败，请稍后重试或者联系客服");
                    }
                });
            }
        });
    }

    /**
     * 改变首页文章列表标题的显示语言
     */
    void changeTitleLanguage(){
        // Flips the saved title-language flag. The label then names the newly chosen language, and
        // the toast notes that the home list must be refreshed before the change shows.
        boolean isEnglish = ConfigManager.Instance().isEnglishTitle();
        if(isEnglish){
            ConfigManager.Instance().setIsEnglishTitle(!isEnglish);
            title_language_tv.setText(getString(R.string.title_chinese));
        }else{
            ConfigManager.Instance().setIsEnglishTitle(!isEnglish);
            title_language_tv.setText(getString(R.string.title_english));
        }
        ToastUtil.showToast(HeadNewsApplication.getContext(), "刷新首页文章列表后生效");
    }

    /**
     * Persists the color and leaves exactly one of the four skin checkboxes checked. A value
     * matching no case changes neither the saved value nor the checkboxes.
     */
    private void skinColorChoose(String skinColor){
        switch (skinColor) {
            case "red":
                ConfigManager.Instance().putString("skinColor","red");
                red_skin_checkbox.setChecked(true);
                blue_skin_checkbox.setChecked(false);
                green_skin_checkbox.setChecked(false);
                black_skin_checkbox.setChecked(false);
                break;
            case "blue":
                ConfigManager.Instance().putString("skinColor","blue");
                red_skin_checkbox.setChecked(false);
                blue_skin_checkbox.setChecked(true);
                green_skin_checkbox.setChecked(false);
                black_skin_checkbox.setChecked(false);
                break;
            case "black":
                ConfigManager.Instance().putString("skinColor","black");
                red_skin_checkbox.setChecked(false);
                blue_skin_checkbox.setChecked(false);
                green_skin_checkbox.setChecked(false);
                black_skin_checkbox.setChecked(true);
                break;
            case "green":
                ConfigManager.Instance().putString("skinColor","green");
                red_skin_checkbox.setChecked(false);
                blue_skin_checkbox.setChecked(false);
                green_skin_checkbox.setChecked(true);
                black_skin_checkbox.setChecked(false);
                break;
        }
    }

    /**
     * Only the title-bar back button is registered with this listener, so any click here closes
     * the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    void call(){
        // Goes through the PermissionsDispatcher helper for this activity. It requests CALL_PHONE
        // when needed and calls callPhone once the permission is granted; the grant result reaches
        // it through onRequestPermissionsResult.
        SettingActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this);
    }

    /**
     * 获取拨打电话的权限(如果没有)，同意后执行操作
     */
    @NeedsPermission(android.Manifest.permission.CALL_PHONE)
    public void callPhone() {
        // Builds a dial intent for a fixed number. The permission check below returns without
        // starting it if CALL_PHONE is still not granted.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:4000000000");
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Long toast asking the user to allow phone calls.
     */
    public void callPhoneFail(){
        ToastUtil.showLongToast(mContext, "请开启拨打电话权限");
    }

    void goCopyRight() {
        // Web receives its address and title as extras. The address is built from the current
        // short domain, so it follows any change made by requestNewDomain.
        Intent intent = new Intent();
        intent.setClass(mContext, Web.class);
        intent.putExtra("url", "http://m." + Constant.ZALDENIX_CN + "hr/copyright.jsp");
        intent.putExtra("title", "版权声明");
        startActivity(intent);
    }

    void goProtocol() {
        // Web gets a fixed title and one of three addresses. The two fallback addresses append the
        // URL-encoded app name to a header constant chosen by the current process name.
        Intent intent = new Intent(mContext, Web.class);
        intent.putExtra("title", "隐私政策");
        if ("隐私权政策".equalsIgnoreCase("隐私权政策")) {
            intent.putExtra("url", "http://speech.example:9001/api/protocolpri.jsp?company=1&apptype=EnglishDaily");
        } else if ("com.zaldenix.bbcstub".equals(HeadNewsApplication.getAppProcessName(HeadNewsApplication.getContext()))) {
            intent.putExtra("url", Constant.PROTOCOL_URL_HEADER_IYUYAN + TextAttr.encode(getResources().getString(R.string.app_name)));
        } else {
            intent.putExtra("url", Constant.PROTOCOL_URL_HEADER_ZALDENIX + TextAttr.encode(getResources().getString(R.string.app_name)));
        }
        startActivity(intent);
    }

    void goUsage() {
        // Opens the user agreement page in Web with a fixed title and address.
        Intent intent = new Intent(mContext, Web.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "http://speech.example:9001/api/protocoluse666.jsp?company=1&apptype=EnglishDaily");
        startActivity(intent);
    }

    void goCancellation() {
        // Logged-in users must confirm in an alert first; only the positive button continues to
        // startClearUser, and the neutral button just closes the alert. Logged-out users get a
        // toast.
        if(AccountManager.Instace(mContext).checkUserLogin()){
            new AlertDialog.Builder(mContext)
                    .setTitle(getString(com.zaldenix.lib.R.string.alert_title))
                    .setMessage(getString(R.string.clear_user_alert))
                    .setPositiveButton(R.string.continue_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Log.e(TAG, "clickClearUser clicked.");
                            startClearUser();
                        }
                    })
                    .setNeutralButton(getString(com.zaldenix.lib.R.string.alert_btn_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //nothing to do
                        }
                    })
                    .show();
        }else{
            CustomToast.showToast(LibInit.getContext(),
                    com.zaldenix.lib.R.string.personal_no_login);
        }
    }

    private void startClearUser() {
        // Shows ClearUserFragment to collect the password. The result listener is attached right
        // after show, and the fragment hands the typed text back through onDataResult.
        fragment = new ClearUserFragment();
        fragment.show(getFragmentManager(), "ClearUser");
        fragment.setOnResult(new IDialogResultListener() {
            @Override
            public void onDataResult(Object result) {
                // A null result means no password was returned; the user gets a hint toast and no
                // request is sent.
                if (result == null) {
                    Log.e(TAG, "clickClearUser onDataResult is null.");
                    CustomToast.showToast(LibInit.getContext(), R.string.register_check_pwd_1);
                    return;
                }
                String userPassword = (String) result;
                Log.e(TAG, "onDataResult userPassword length " + userPassword.length());

                // Only passwords of 6 to 20 characters pass. For example, a 5-character entry is
                // rejected with a hint and nothing is sent.
                if (userPassword.length() < 6 || userPassword.length() > 20) {
                    Log.e(TAG, "clickClearUser onDataResult length is not ok.");
                    CustomToast.showToast(LibInit.getContext(), R.string.register_pwd_hint);
                    return;
                }

                // The signature string joins the code 11005, the user name, the MD5 of the
                // password and a fixed suffix. It is hashed again with MD5 in the call below,
                // while the code and password hash also travel as separate parameters.
                String sign = "11005" + AccountManager.Instace(mContext).userName + MD5.getMD5ofStr(userPassword) + "SIGN_SECRET_PLACEHOLDER";

                HeadNewsRequestFactory.getAuthorApi().clearUser(
                        11005,
                        AccountManager.Instace(mContext).userName,
                        MD5.getMD5ofStr(userPassword),
                        MD5.getMD5ofStr(sign),
                        "json").enqueue(new retrofit2.Callback<ClearUserResponse>() {

                    @Override
                    public void onResponse(retrofit2.Call<ClearUserResponse> call, retrofit2.Response<ClearUserResponse> response) {
                        // A null response or a null body both end with the generic cancel-failure
                        // toast.
                        if (response == null) {
                            CustomToast.showToast(LibInit.getContext(), R.string.user_cancel_fail);
                            Log.e(TAG, "ChangeUserName onResponse is null. ");
                            return;
                        }

                        if (response.isSuccessful()) {
                            ClearUserResponse value = response.body();
                            if (value == null) {
                                CustomToast.showToast(LibInit.getContext(), R.string.user_cancel_fail);
                                Log.e(TAG, "ChangeUserName onResponse body is null. ");
                                return;
                            }
                            Log.e(TAG, "ChangeUserName onResponse result " + value.getResult());
                            // Result "101" means the account was removed: the user is logged out,
                            // the high-speed setting is turned off and the remembered user name
                            // and password are cleared. "102" and "103" get their own messages,
                            // and any other code gets the generic failure.
                            if ("101".equals(value.getResult())) {
                                // 注销成功，退出登录
                                AccountManager.Instace(mContext).loginOut();
                                CustomToast.showToast(LibInit.getContext(), com.zaldenix.lib.R.string.cancel_success);
                                SettingConfig.Instance().setHighSpeed(false);
                                ConfigManager.Instance().putString("recentUserName","");
                                ConfigManager.Instance().putString("recentUserPwd","");
                            } else if ("102".equals(value.getResult())) {
                                CustomToast.showToast(LibInit.getContext(), "该用户名不存在");
                            } else if ("103".equals(value.getResult())) {
                                CustomToast.showToast(LibInit.getContext(), "用户名密码不匹配");
                            } else {
                                CustomToast.showToast(LibInit.getContext(), R.string.user_cancel_fail);
                            }
                        } else {
                            // A non-2xx HTTP status shows the same generic failure toast.
                            CustomToast.showToast(LibInit.getContext(), R.string.user_cancel_fail);
                        }

                    }

                    @Override
                    public void onFailure(retrofit2.Call<ClearUserResponse> call, Throwable t) {
                        // A network or conversion error is logged when present; the user always
                        // sees the failure toast.
                        if (t != null) {
                            Log.e(TAG, "ChangeUserName onFailure " + t.getMessage());
                        }
                        CustomToast.showToast(LibInit.getContext(), "注销失败！请检查网络或稍后再试。");
                    }
                });
            }
        });
    }

    void goImprove() {
        // Opens ImproveUserActivity with regist set to false for a logged-in user; otherwise shows
        // the not-logged-in toast.
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            Intent intent = new Intent(mContext, ImproveUserActivity.class);
            intent.putExtra("regist", false);
            startActivity(intent);
        } else {
            CustomToast.showToast(LibInit.getContext(), com.zaldenix.lib.R.string.personal_no_login);
        }
    }

    void setLanguage(){
        // Single-choice list preselected at appLanguage. A pick saves the index under
        // "applanguage", broadcasts the "changeLanguage" action for receivers elsewhere in the
        // app, and closes the dialog.
        String[] items = mContext.getResources().getStringArray(R.array.language);
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle(com.zaldenix.lib.R.string.alert_title);
        alert.setSingleChoiceItems(items, appLanguage,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Indexes 0 to 2 are stored as picked; index 3 keeps the previous
                        // appLanguage; any other index falls back to 0.
                        switch (which) {
                            case 0:
                                appLanguage = 0;
                                break;
                            case 1:
                                appLanguage = 1;
                                break;
                            case 2:
                               appLanguage = 2;
                                break;
                            case 3:
                                break;
                            default:
                                appLanguage = 0;
                        }
                        ConfigManager.Instance().putInt("applanguage",appLanguage);
                        Intent intent = new Intent();
                        intent.setAction("changeLanguage");
                        mContext.sendBroadcast(intent);
                        dialog.dismiss();
                    }
                });
        alert.setNegativeButton(com.zaldenix.lib.R.string.alert_btn_cancel, null);
        alert.create().show();
    }

    void clickNightModeView(){
        // Toggling the checkbox fires the listener attached in initCheckBox, which saves the new
        // night flag. The theme itself only changes on the next onResume.
        nightmode_checkbox.toggle();
    }

    void clearPicCache() {
        // The image loader's cache is cleared and the label is set to "0B" directly, without
        // measuring the folder again.
        CustomToast.showToast(LibInit.getContext(), R.string.setting_deleting, 2000);
        GitHubImageLoader.Instace(mContext).clearCache();
        picSize.setText("0B");
    }

    void clearHvrdCache(){
        CustomToast.showToast(LibInit.getContext(), R.string.setting_deleting, 2000);
        // A null where clause deletes every Have_Read row. The in-memory list is cleared as well,
        // so later refreshes through message 7 also show zero.
        mDB.delete("Have_Read", null, null);
        haveRead.clear();
        hvrdSize.setText("0条");
    }

    void recommendApp(){
        // Drops the stored Weibo account and authorization cookies so the next share authorizes
        // from scratch. The one-key share is then configured with QZone hidden and SSO turned off.
        ShareSDK.getPlatform(SinaWeibo.NAME).removeAccount(true);
        ShareSDK.removeCookieOnAuthorize(true);
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.addHiddenPlatform(QZone.NAME);
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("英语阅读");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.englishread");
        // text是分享文本
        oks.setText("讲真、你与学霸只有一个英语阅读的距离");
        //分享网络图片
        oks.setImageUrl("https://pp.myapp.com/ma_icon/0/icon_52595702_1568807267/96");
        // 分享链接
        oks.setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.englishread");
        //comment是我对这条分享的评论
        oks.setComment("爱语吧的这款应用英语头条真的很不错啊~推荐！");
        // site是分享此内容的网站名称
        oks.setSite("英语头条");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.englishread");
        // Share results are converted into handler messages, so the credit request and toasts run
        // on the handler's thread.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i,
                                Throwable throwable) {
                Log.e("okCallbackonError", "onError" + throwable.toString());
            }

            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> hashMap) {
                Log.e("okCallbackonComplete", "onComplete");
                // With a user id, the platform name picks message 12 or 14; a name in neither list
                // leaves what at 0, which the handler ignores. Without a user id, message 13
                // carries no payload and only the plain success toast appears.
                if (AccountManager.Instace(mContext).userId != null) {
                    Message msg = new Message();
                    // obj carries the platform name, though the handler never reads it for 12 or
                    // 14.
                    msg.obj = platform.getName();
                    if (platform.getName().equals("QQ")
                            || platform.getName().equals("Wechat")
                            || platform.getName().equals("WechatFavorite")) {
                        msg.what = 12;
                    } else if (platform.getName().equals("QZone")
                            || platform.getName().equals("WechatMoments")
                            || platform.getName().equals("SinaWeibo")
                            || platform.getName().equals("TencentWeibo")) {
                        msg.what = 14;
                    }
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(13);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // The cancel code is only logged; nothing is shown to the user.
                String cancel = i + "";
                Log.e("share_cancel", cancel);
                Log.e("okCallbackonCancel", "onCancel");
            }
        });
        oks.show(this);
    }

    /**
     * Created as a field during construction on the main thread, so handleMessage runs on the main
     * looper and can touch views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 7, posted by every onResume, refreshes the cache labels and re-syncs the
                // night-mode checkbox.
                case 7:
                    initText();
                    initCheckBox();
                    break;
                case 12:
                // Messages 12 and 14 both request share credits; the credit type sent depends on
                // which of the two arrived.
                case 14:
                    // 分享得积分：7 分享给好友，19 分享到朋友圈
                    ExeProtocol.exe(new AddCreditsRequest(AccountManager.Instace(mContext).userId, Constant.APPID,
                            msg.what == 12 ? "7" : "19"), new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            AddCreditsResponse response = (AddCreditsResponse) bhr;
                            // A result of 200 forwards the response to message 13; any other
                            // result forwards null, which falls back to the plain success toast.
                            handler.sendMessage(handler.obtainMessage(13, response.result == 200 ? response : null));
                        }

                        @Override
                        public void error() {
                            // A failed credit request still reports the share as successful, just
                            // without the credit details.
                            handler.sendEmptyMessage(13);
                        }
                    });
                    break;
                case 13:
                    // A null obj gives the plain success toast. Otherwise the toast adds the
                    // credits awarded and the new total from the response.
                    AddCreditsResponse credits = (AddCreditsResponse) msg.obj;
                    ToastUtil.showToast(mContext, credits == null ? "分享成功！" : "分享成功！+"
                            + credits.addcredit + "分！您当前总积分:" + credits.totalcredit);
                    break;
            }
        }

    };

    void openAboutActivity(){
        // Opens AboutActivity; no extras are passed.
        Intent intent = new Intent(mContext, AboutActivity.class);
        startActivity(intent);
    }

    void changeFontSize(){
        int fontSizeLevel = ConfigManager.Instance().loadInt("fontSizeLevel");
        // (level + 1) % 4 cycles the level through 0, 1, 2, 3 and back to 0. For example, level 3
        // becomes 0 and the label drops back to "A".
        int newFontSizeLevel = (fontSizeLevel + 1) %4;
        ConfigManager.Instance().putInt("fontSizeLevel",newFontSizeLevel);
        setFontSizeTV();
    }

    void chooseRed(){
        // VIP status is read as an int under "isvip", and 1 or more counts as VIP. For a VIP,
        // isColorChange is set so the next onResume recreates the activity with the new theme, and
        // skinColorChoose saves the color.
        if(ConfigManager.Instance().loadInt("isvip")>=1){
            ConfigManager.Instance().putBoolean("isColorChange",true);
            skinColorChoose("red");
        }else{
            // The tap has already checked the box, so it is unchecked again here before the upsell
            // dialog is shown.
            red_skin_checkbox.setChecked(false);
            if (AccountManager.Instace(mContext).checkUserLogin()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(
                        "1.没有广告注重学习\n" +
                                "2.新增换肤功能，带来更舒适的阅读体验\n" +
                                "3.难度等级设置，定制更适合您的新闻");
                builder.setTitle("此为VIP功能");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // The VIP center receives the user id, the user name and the iyubi field
                        // from the account's userInfo.
                        intent.setClass(mContext, NewVipCenterActivity.class);
                        intent.putExtra("userid", AccountManager.Instace(mContext).userId);
                        intent.putExtra("username", AccountManager.Instace(mContext).userName);
                        intent.putExtra("iyubi", AccountManager.Instace(mContext).userInfo.iyubi);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(
                        "1.没有广告注重学习\n" +
                                "2.新增换肤功能，带来更舒适的阅读体验\n" +
                                "3.难度等级设置，定制更适合您的新闻");
                builder.setTitle("此为VIP功能");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // Logged-out users are sent to the login screen instead of the VIP center.
                        intent.setClass(mContext, WechatLoginActivity.class);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            }
        }
    }

    void chooseBlue(){
        // Same flow as chooseRed, applied to the blue skin and its checkbox.
        if(ConfigManager.Instance().loadInt("isvip")>=1){
            ConfigManager.Instance().putBoolean("isColorChange",true);
            skinColorChoose("blue");
        }else{
            blue_skin_checkbox.setChecked(false);
            if (AccountManager.Instace(mContext).checkUserLogin()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(
                        "1.没有广告注重学习\n" +
                                "2.新增换肤功能，带来更舒适的阅读体验\n" +
                                "3.难度等级设置，定制更适合您的新闻");
                builder.setTitle("此为VIP功能");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, NewVipCenterActivity.class);
                        intent.putExtra("userid", AccountManager.Instace(mContext).userId);
                        intent.putExtra("username", AccountManager.Instace(mContext).userName);
                        intent.putExtra("iyubi", AccountManager.Instace(mContext).userInfo.iyubi);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(
                        "1.没有广告注重学习\n" +
                                "2.新增换肤功能，带来更舒适的阅读体验\n" +
                                "3.难度等级设置，定制更适合您的新闻");
                builder.setTitle("此为VIP功能");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, WechatLoginActivity.class);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            }
        }

    }
    void goDegreeSelect() {
        // The dialog header shows the course currently on the settings row before the list opens.
        dialogTit.setText(text_content.getText());
        // builder.show() builds a new dialog around the same content view on every call, and that
        // view can have only one parent. The dialog is therefore built once and reopened
        // afterwards.
        if (dialog == null) {
            dialog = builder.show();
        } else {
            dialog.show();
        }
    }

    void chooseGreen(){
        // Same VIP check and fallback dialogs as chooseRed, applied to the green skin.
        if(ConfigManager.Instance().loadInt("isvip")>=1){
            ConfigManager.Instance().putBoolean("isColorChange",true);
            skinColorChoose("green");
        }else{
            green_skin_checkbox.setChecked(false);
            if (AccountManager.Instace(mContext).checkUserLogin()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(
                        "1.没有广告注重学习\n" +
                                "2.新增换肤功能，带来更舒适的阅读体验\n" +
                                "3.难度等级设置，定制更适合您的新闻");
                builder.setTitle("此为VIP功能");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, NewVipCenterActivity.class);
                        intent.putExtra("userid", AccountManager.Instace(mContext).userId);
                        intent.putExtra("username", AccountManager.Instace(mContext).userName);
                        intent.putExtra("iyubi", AccountManager.Instace(mContext).userInfo.iyubi);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(
                        "1.没有广告注重学习\n" +
                                "2.新增换肤功能，带来更舒适的阅读体验\n" +
                                "3.难度等级设置，定制更适合您的新闻");
                builder.setTitle("此为VIP功能");
                // Lambda listeners here behave the same as the anonymous classes in the other
                // choose methods.
                builder.setNegativeButton("我知道了", (dialog, which) -> {

                });
                builder.setPositiveButton("去登录", (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WechatLoginActivity.class);
                    startActivity(intent);
                });
                builder.create().show();
            }
        }

    }

    void chooseBlack(){
        // Same VIP check and fallback dialogs as chooseRed, applied to the black skin.
        if(ConfigManager.Instance().loadInt("isvip")>=1){
            ConfigManager.Instance().putBoolean("isColorChange",true);
            skinColorChoose("black");
        }else{
            black_skin_checkbox.setChecked(false);
            if (AccountManager.Instace(mContext).checkUserLogin()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(
                        "1.没有广告注重学习\n" +
                                "2.新增换肤功能，带来更舒适的阅读体验\n" +
                                "3.难度等级设置，定制更适合您的新闻");
                builder.setTitle("此为VIP功能");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, NewVipCenterActivity.class);
                        intent.putExtra("userid", AccountManager.Instace(mContext).userId);
                        intent.putExtra("username", AccountManager.Instace(mContext).userName);
                        intent.putExtra("iyubi", AccountManager.Instace(mContext).userInfo.iyubi);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(
                        "1.没有广告注重学习\n" +
                                "2.新增换肤功能，带来更舒适的阅读体验\n" +
                                "3.难度等级设置，定制更适合您的新闻");
                builder.setTitle("此为VIP功能");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, WechatLoginActivity.class);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            }
        }

    }

    private void initLanugage(){
        // Seeds appLanguage from the saved index so setLanguage preselects it, then shows the
        // matching entry from R.array.language.
        appLanguage = ConfigManager.Instance().loadInt("applanguage");
        int language = appLanguage;
        String[] items = mContext.getResources().getStringArray(R.array.language);
        languagemode_tv.setText(items[language]);
    }

    private void initText(){
        // The image-cache size comes from getSize(0); the history count is the size of haveRead
        // followed by a unit suffix.
        picSize.setText(getSize(0));
        hvrdSize.setText(String.valueOf(haveRead.size()) + "条");
    }

    private String getSize(int size) {
        // Size 0 measures the headnews folder under the external directory and returns "0" when
        // AppUtils gives no directory. Any other value measures Constant.videoAddr instead.
        // initText passes 0.
        if (size == 0) {
            if (AppUtils.getExternalDirName() != null) {
                return FileSize.getInstance().getFormatFolderSize(new File(AppUtils.getExternalDirName() + "/headnews"));
            }
            return "0";
        } else {
            Log.e("videoAddr", Constant.videoAddr);
            return FileSize.getInstance().getFormatFolderSize(new File(Constant.videoAddr));
        }
    }

    private void initCheckBox(){
        // The state is set before the listener is attached, so the first sync does not call
        // setNightMode. On later resumes the listener is already present; it fires only if the
        // state differs, and then it writes back the value just read.
        nightmode_checkbox.setChecked(SettingConfig.Instance().isNight());
        nightmode_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                setNightMode();
            }
        });
    }

    private void setNightMode() {
        // Only saves the flag. onResume compares it with isNight and recreates the activity with
        // the matching theme.
        if (nightmode_checkbox.isChecked()) {
            SettingConfig.Instance().setNight(true);
        } else {
            SettingConfig.Instance().setNight(false);
        }
    }

    private NightModeManager nightModeManager;
    private WindowManager mWindowManager;

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh is posted rather than run inline, so it happens after onResume returns.
        handler.sendEmptyMessage(7);
        nightModeManager.checkMode();
        // Rebuilds when the saved night flag differs from the theme this instance was built with.
        // isNight is updated right after, and the recreated onCreate sets it again.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        }else{
            // With night mode unchanged, a pending skin change triggers one recreate. The flag is
            // then cleared so the next resume does not recreate again.
            boolean isColorChange = ConfigManager.Instance().loadBoolean("isColorChange");
            if(isColorChange){
                recreate();
                ConfigManager.Instance().putBoolean("isColorChange",false);
            }
        }
    }

    @Override
    public void finish() {
        // The night-mode manager is removed before the activity finishes, whether finish comes
        // from the back button or from elsewhere.
        nightModeManager.remove();
        super.finish();
    }

    private void initData() {

        // One scratch item is overwritten for every course and each entry is added as a new
        // CourseDeffDetail built from it. Adding the scratch item itself would put one object,
        // holding only the last values, in every slot.
        CourseDeffDetail item = new CourseDeffDetail();

        item.id = "xiaoxue";
        item.imageSrc = getRes("xiaoxue");
        item.courseName = "小学";
        item.courseDiff = "难度系数1~5";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "zhongkao";
        item.imageSrc = getRes("chuzhong");
        item.courseName = "初中";
        item.courseDiff = "难度系数5~9";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "gaokao";
        item.imageSrc = getRes("gaozhong");
        item.courseName = "高中";
        item.courseDiff = "难度系数6~11";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "cet3";
        item.imageSrc = getRes("sanji");
        item.courseName = "英语三级";
        item.courseDiff = "难度系数9~11";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "cet4";
        item.imageSrc = getRes("siji");
        item.courseName = "英语四级";
        item.courseDiff = "难度系数8~12";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "cet6";
        item.imageSrc = getRes("liuji");
        item.courseName = "英语六级";
        item.courseDiff = "难度系数10~15";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "kaoyan";
        item.imageSrc = getRes("kaoyan");
        item.courseName = "考研";
        item.courseDiff = "难度系数9~16";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "toefl";
        item.imageSrc = getRes("tuofu");
        item.courseName = "托福";
        item.courseDiff = "难度系数12~18";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "ielts";
        item.imageSrc = getRes("yasi");
        item.courseName = "雅思";
        item.courseDiff = "难度系数12~18";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "zhuan4";
        item.imageSrc = getRes("zhuansi");
        item.courseName = "专业四级";
        item.courseDiff = "难度系数10~16";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "zhuan8";
        item.imageSrc = getRes("zhuanba");
        item.courseName = "专业八级";
        item.courseDiff = "难度系数10~16";
        mDatas.add(new CourseDeffDetail(item));

        item.id = "business";
        item.imageSrc = getRes("shangwu");
        item.courseName = "商务英语";
        item.courseDiff = "难度系数12~20";
        mDatas.add(new CourseDeffDetail(item));

        // Id "0" is the catch-all entry spanning every difficulty level; it is added last.
        item.id = "0";
        item.imageSrc = getRes("zonghe");
        item.courseName = "全部";
        item.courseDiff = "难度系数1~20";
        mDatas.add(new CourseDeffDetail(item));

    }

    public Bitmap getRes(String name) {
        // Looks up a drawable by name in this app's package and decodes it, so each name passed by
        // initData must match an existing drawable resource.
        ApplicationInfo appInfo = getApplicationInfo();
        int resID = getResources().getIdentifier(name, "drawable", appInfo.packageName);
        return BitmapFactory.decodeResource(getResources(), resID);
    }

    private void setReadGreed(int position) {

        // position indexes mDatas directly, so the adapter must list entries in the same order.
        // The id, not the display name, is saved, and searchName turns it back into a name on the
        // next onCreate.
        CourseDeffDetail item = mDatas.get(position);
        text_content.setText(item.courseName);
        ConfigManager.Instance().putString("courseName",item.id);
        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to the dispatcher is what lets callPhone run once the user grants CALL_PHONE.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        SettingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 异步学习记录
     */
    private void getUserWpmData() {

        // Created before the request so the callback can write each returned record to the local
        // store.
        final UserWPMDao userWPMDao = new UserWPMDao(mContext);

        // The service base address is built from the current short domain, and the request sends
        // the user id and the number 10000.
        RetrofitUtils.getInstance().getApiService("http://cms." + Constant.ZALDENIX_CN + "newsApi/", GetUserWPMApi.class).getData(ConfigManager.Instance().getUserId(), 10000).
                enqueue(new retrofit2.Callback<GetUserWPMApi.RecentRV>() {
                    @Override
                    public void onResponse(retrofit2.Call<GetUserWPMApi.RecentRV> call, retrofit2.Response<GetUserWPMApi.RecentRV> response) {
                        // body() is null for an error status, so the completion flag and dialog
                        // check run before the null test. The dialog still closes whatever the
                        // outcome.
                        GetUserWPMApi.RecentRV wpmData = response.body();
                        wpmEnd = true;
                        if (evalEnd) {
                            waittingDialog.dismiss();
                        }
                        if (wpmData == null) {
                            return;
                        }
                        // Records are stored only when the result is "1" and the list is
                        // non-empty; each item goes to UserWPMDao.updateData under the current
                        // user id.
                        if ("1".equals(wpmData.getResult())) {
                            if (wpmData.getData().size() > 0) {
                                for (GetUserWPMApi.RecentRV.DataBean data : wpmData.getData()) {
                                    userWPMDao.updateData(ConfigManager.Instance().getUserId(), data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<GetUserWPMApi.RecentRV> call, Throwable t) {
                        // A failed request still counts as finished, so a failure cannot leave the
                        // waiting dialog open.
                        wpmEnd = true;
                        if (evalEnd) {
                            waittingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 异步记录
     */
    private void getEvalData() {
        // The evaluation service has a fixed base address; the request passes the user id and
        // "headline".
        EvalDataApi evalDataApi = RetrofitUtils.getInstance().getApiService("http://speech.example:9001/", EvalDataApi.class);
        final ArticleEvaluateDao artRvaDao = new ArticleEvaluateDao(mContext);
        evalDataApi.getData(ConfigManager.Instance().getUserId(), "headline").
                enqueue(new retrofit2.Callback<EvalDataApi.EvalDataBean>() {
                    @Override
                    public void onResponse(retrofit2.Call<EvalDataApi.EvalDataBean> call, retrofit2.Response<EvalDataApi.EvalDataBean> response) {
                        EvalDataApi.EvalDataBean evalData = response.body();
                        // As with the speed records, the flag is set and the dialog checked before
                        // the body is examined.
                        evalEnd = true;
                        if (wpmEnd) {
                            waittingDialog.dismiss();
                        }
                        if (evalData == null) {
                            return;
                        }
                        if ("1".equals(evalData.getResult())) {
                            if (evalData.getData() != null && evalData.getData().size() > 0) {
                                for (EvalDataApi.EvalDataBean.DataBean data : evalData.getData()) {
                                    // The local key is the news id, paragraph id and index written
                                    // out one after another and parsed as an int. For example,
                                    // news 123, paragraph 4 and index 5 give 12345. Records
                                    // already stored under that key for this user are skipped.
                                    if (artRvaDao.findDataById(Integer.parseInt("" + data.getNewsid() + data.getParaid() + data.getIdindex()), ConfigManager.Instance().getUserId()) == null) {
                                        ArticleEvaluateBean articleRecord = new ArticleEvaluateBean();
                                        articleRecord.voaid = data.getNewsid();
                                        articleRecord.contentid = Integer.parseInt("" + data.getNewsid() + data.getParaid() + data.getIdindex());
                                        // The score string is scaled by 20 and truncated. For
                                        // example, "4.5" becomes 90 and "3.33" becomes 66.
                                        articleRecord.totalscore = (int) (Float.parseFloat(data.getScore()) * 20);
                                        articleRecord.audiourl = data.getUrl();
                                        artRvaDao.updateWordScore(ConfigManager.Instance().getUserId(), articleRecord);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<EvalDataApi.EvalDataBean> call, Throwable t) {
                        // Failure also marks this request finished so the other callback can
                        // dismiss the dialog.
                        evalEnd = true;
                        if (wpmEnd) {
                            waittingDialog.dismiss();
                        }
                    }
                });
    }
}
