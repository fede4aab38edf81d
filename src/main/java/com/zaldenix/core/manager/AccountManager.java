/*
 * Holds the signed-in user's state in one process-wide instance and runs password login, silent
 * re-login, profile fetch, logout and a one-tap phone login built on the SecVerify SDK. Login
 * requests go out through Retrofit with an MD5-hashed password and an MD5 signature. A result of
 * 101 feeds the response into Refresh, which merges it into the locally stored UserInfo row,
 * writes VIP and id values to ConfigManager and posts VIpChangeEvent. After a password login,
 * getUserInfo then rebuilds that row from the full profile and calls setLoginState, which reloads
 * the fields from ConfigManager and the database. Failures reach the optional OperateCallBack,
 * toasts posted through handler, or a LoginEventbus event that sends the user to ordinary login.
 */
package com.zaldenix.core.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.core.entity.LogInxmlResult;
import com.zaldenix.core.entity.LoginResponse;
import com.zaldenix.core.entity.LoginResult;
import com.zaldenix.core.entity.RankEntity;
import com.zaldenix.core.entity.RegisterMobResponse;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.listener.OperateCallBack;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.mode.UserInfo;
import com.zaldenix.core.sqlite.op.UserInfoOp;
import com.zaldenix.core.util.GetLocation;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.lib.R;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyErr;
import com.mob.secverify.ui.component.CommonProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户账户管理
 */
public class AccountManager {
    /**
     * Static and replaced on every Instace call, so every method uses the context of the most
     * recent caller for database access, permission checks, toasts and starting activities.
     */
    private static Context mContext;
    private static AccountManager instance;
    public static final int LOGIN_STATUS_UNLOGIN = 0;
    public static final int LOGIN_STATUS_LOGIN = 1;
    /**
     * Holds LOGIN_STATUS_UNLOGIN or LOGIN_STATUS_LOGIN; Refresh sets it to logged in, loginOut
     * resets it, and setLoginState stores whatever value it is given.
     */
    public int loginStatus = LOGIN_STATUS_UNLOGIN;
    public UserInfo userInfo;
    public RankEntity rankInfo;
    public String userName;
    public String userPwd;
    public String userId;
    public String isteacher = "0";
    /**
     * Static flag cleared after a successful login, or whenever Refresh runs while a password is
     * held; each clear is mirrored to the ConfigManager key "Isfrist".
     */
    private static boolean isfrist;

    /**
     * Recorded just before SecVerify.verify so the pageOpened callback can log how many
     * milliseconds the authorization page took to appear.
     */
    private long starttime;
    /**
     * showExceptionMsg closes the authorization page itself only when this equals 1.
     */
    private int defaultUi;
    /**
     * Overwritten by both Refresh overloads with the money value from the latest login response.
     */
    private String money;

    public void setUserName(String s) {
        userName = s;
    }

    public void setUserPwd(String pwd) {
        userPwd = pwd;
    }

    /**
     * Synchronized lazy singleton; each call replaces the shared context even when the instance
     * already exists.
     */
    public static synchronized AccountManager Instace(Context mContext) {
        AccountManager.mContext = mContext;
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private AccountManager() {
    }

    public boolean Isfrist() {
        return isfrist;
    }

    public void setIsfrist(boolean is) {
        isfrist = is;
    }

    public boolean checkUserLogin() {
        return loginStatus == LOGIN_STATUS_LOGIN;
    }

    /**
     * Rebuilds in-memory state from persistence: userId and the saved name and password come from
     * ConfigManager, and userInfo comes from the database row for that id.
     */
    public void setLoginState(int loginState) {
        loginStatus = loginState;
        userId = ConfigManager.Instance().loadString("userId");
        String nameAndPwd[] = getUserNameAndPwd();
        userName = nameAndPwd[0];
        userPwd = nameAndPwd[1];
        userInfo = new UserInfoOp(mContext).selectData(userId);
        // A missing row or a missing vipStatus is normalized to "0" and isvip 0; otherwise
        // vipStatus is parsed with Integer.parseInt, so it must hold an integer string such as
        // "1".
        if (userInfo == null || userInfo.vipStatus == null) {
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            userInfo.vipStatus = "0";
            ConfigManager.Instance().putInt("isvip", 0);
        } else {
            ConfigManager.Instance().putInt("isvip",
                    Integer.parseInt(userInfo.vipStatus));
        }
    }

    // 刷新
    public void Refresh(LoginResponse result) {
        // Merges a JSON login response into the cached and stored user; a null response or uid 0
        // returns at once, so no state changes and no event is posted.
        if (result == null || result.uid == 0)
            return;
        userId = result.uid + "";
        // newlogin and silentLogin set userPwd before calling here, so only a password login
        // clears the first-run flag; the phone-token path has no password and leaves it unchanged.
        if (userPwd != null && !"".equals(userPwd)) {
            isfrist = false;
            ConfigManager.Instance().putBoolean("Isfrist", false);
        }
        ConfigManager.Instance().putString("userId", userId);
        // Starts from the existing local row for this uid, so fields the login response lacks keep
        // their stored values; a blank UserInfo is created when no row exists.
        userInfo = new UserInfoOp(mContext).selectData(userId);
        ConfigManager.Instance().putString("isteacher", result.isTeacher + "");
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        userInfo.uid = userId;
        // The name is replaced only when the response carries one; otherwise the current userName
        // is kept, which after newlogin is the URL-encoded form.
        if (!TextUtils.isEmpty(result.username)) {
            setUserName(result.username);
        }
        userInfo.username = userName;
        userInfo.iyubi = result.amount + "";
        setMoney(result.money);

        // expireTime is in seconds since the epoch; a negative value means lifetime VIP, and
        // vipStatus then keeps its stored value.
        long time_ = result.expireTime;
        if (time_ < 0) {
            userInfo.deadline = "终身VIP";
        } else {
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            try {
                // Any expiry after midnight on 2099-01-01, parsed in the device time zone, is
                // treated as lifetime: an expiry of 4,200,000,000 seconds falls in that branch,
                // while one a month ahead of now is formatted as yyyy-MM-dd.
                String str = "2099-01-01";
                Date date = sdf.parse(str);
                long time_1 = date.getTime() / 1000;
                // vipdeadline is cleared first, so an expiry already in the past leaves it empty,
                // and in that case vipStatus also keeps whatever the stored row held.
                ConfigManager.Instance().putString("vipdeadline", "");
                if (time_ > time_1) {
                    userInfo.deadline = "终身VIP";
                    userInfo.vipStatus = result.vipStatus + "";
                    ConfigManager.Instance().putString("vipdeadline",
                            userInfo.deadline);
                } else if (time_ > new Date().getTime() / 1000) {
                    userInfo.vipStatus = result.vipStatus + "";
                    userInfo.deadline = sdf.format(new Date(time_ * 1000));
                    ConfigManager.Instance().putString("vipdeadline",
                            userInfo.deadline);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // Both flags are set on every path that reaches here, including an expired VIP.
        loginSuccess = true;
        loginStatus = LOGIN_STATUS_LOGIN;
        Log.e("logsuccess-log-", "" + loginStatus + loginSuccess);
        // The high-speed setting follows VIP status: on only for the string "1", off for anything
        // else.
        if (userInfo.vipStatus.equals("1")) {
            SettingConfig.Instance().setHighSpeed(true);
        } else {
            SettingConfig.Instance().setHighSpeed(false);
        }
        // The row is saved before the VIP and id values are published to ConfigManager; setIsVip
        // parses vipStatus, so it must be numeric.
        new UserInfoOp(mContext).saveData(userInfo);
        ConfigManager.Instance().setIsVip(Integer.parseInt(userInfo.vipStatus));
        ConfigManager.Instance().setUserId(result.uid + "");
        ConfigManager.Instance().setUserName(result.username);
        // Subscribers use VIpChangeEvent to refresh VIP-dependent views after the new values are
        // stored.
        EventBus.getDefault().post(new VIpChangeEvent());
    }

    /**
     * 刷新
     *
     * @param result
     */
    private void Refresh(LogInxmlResult result) {
        // String-typed counterpart of the JSON Refresh with the same steps; uid is not checked for
        // zero, and expireTime must parse as a long or Long.parseLong throws before any VIP state
        // is written.
        userId = result.uid;
        if (userPwd != null && !"".equals(userPwd)) {
            isfrist = false;
            ConfigManager.Instance().putBoolean("Isfrist", false);
        }

        ConfigManager.Instance().putString("userId", userId);
        userInfo = new UserInfoOp(mContext).selectData(userId);
        ConfigManager.Instance().putString("isteacher", result.isteacher);
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        userInfo.uid = userId;
        // The order of the checks means a null username reaches equals first; the empty-string
        // comparison returns false for null, so the null check still decides.
        if (!"".equals(result.username) && result.username != null) {
            setUserName(result.username);
        }
        userInfo.username = userName;
        userInfo.iyubi = result.amount;
        setMoney(result.money);
        String time = result.expireTime;
        long time_ = Long.parseLong(time);

        if (time_ < 0) {
            userInfo.deadline = "终身VIP";
        } else {
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            try {
                String str = "2099-01-01";
                Date date = sdf.parse(str);
                long time_1 = date.getTime() / 1000;
                ConfigManager.Instance().putString("vipdeadline", "");
                if (time_ > time_1) {
                    userInfo.deadline = "终身VIP";
                    userInfo.vipStatus = result.vipStatus;
                    ConfigManager.Instance().putString("vipdeadline",
                            userInfo.deadline);
                } else if (time_ > new Date().getTime() / 1000) {
                    userInfo.vipStatus = result.vipStatus;
                    userInfo.deadline = sdf.format(new Date(Long
                            .parseLong(time) * 1000));
                    ConfigManager.Instance().putString("vipdeadline",
                            userInfo.deadline);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        loginSuccess = true;
        loginStatus = LOGIN_STATUS_LOGIN;
        Log.e("logsuccess-log-", "" + loginStatus + loginSuccess);
        if (userInfo.vipStatus.equals("1")) {
            SettingConfig.Instance().setHighSpeed(true);
        } else {
            SettingConfig.Instance().setHighSpeed(false);
        }
        new UserInfoOp(mContext).saveData(userInfo);
        ConfigManager.Instance().setIsVip(Integer.parseInt(userInfo.vipStatus));
        ConfigManager.Instance().setUserId(result.uid);
        ConfigManager.Instance().setUserName(result.username);
        EventBus.getDefault().post(new VIpChangeEvent());
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that first
     * creates the singleton; newlogin posts to it from Retrofit callbacks to show one toast per
     * outcome code.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // What 1, 11, 2 and 111 stand for follows from newlogin: 1 for result 102 (unknown
                // user), 11 for 103 (wrong password), 111 for result 0 (server error), 2 for any
                // other failure. 3 is not posted anywhere in this class.
                case 1:
                    CustomToast.showToast(LibInit.getContext(), R.string.login_fail_name);
                    break;

                case 11:
                    CustomToast.showToast(LibInit.getContext(), R.string.login_fail_pass);
                    break;
                case 2:
                    CustomToast.showToast(LibInit.getContext(), R.string.login_faild);
                    break;
                case 3:
                    CustomToast.showToast(LibInit.getContext(), R.string.person_vip_limit);
                    break;
                case 111:
                    CustomToast.showToast(LibInit.getContext(), R.string.login_fail_server);

            }
        }

        ;
    };
    /**
     * Set true by Refresh and false by each newlogin failure; in this class it is only read in log
     * lines.
     */
    private boolean loginSuccess = false;

    /**
     * 用户登陆
     *
     * @param userName
     * @param passWord
     */
    public boolean newlogin(String userName, final String passWord, final OperateCallBack rc) {
        // Starts an asynchronous password login and always returns false; the real outcome arrives
        // later through rc and the handler toasts. Coordinates are sent as "0" unless fine
        // location permission is granted.
        Log.e("地理位置权限", PermissionUtils.hasSelfPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION)+"");
        String latitude = "0";
        String longitude = "0";
        if (PermissionUtils.hasSelfPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Pair location = GetLocation.getLocation(mContext);
            latitude = String.valueOf(location.first);
            longitude = String.valueOf(location.second);
        }

        // A blank name becomes "", which split turns into a single empty piece, so the
        // last-element access below stays in range.
        if (userName.trim().equals(""))
            userName = "";
        // Each space-separated piece is URL-encoded and rejoined with "%20", so spaces become %20
        // instead of URLEncoder's "+": "li lei" becomes "li%20lei", "a  b" becomes "a%20%20b", and
        // a trailing space is dropped by split.
        String[] str = userName.split(" ");  // 按空格来拆分名字
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < str.length - 1; i++) {
            try {
                String s = str[i];
                stringBuffer.append(URLEncoder.encode(s, "UTF-8")
                ).append("%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        try {
            stringBuffer.append(URLEncoder.encode(str[str.length - 1], "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String encodedUserName = stringBuffer.toString();

        Log.e("Request", encodedUserName);
        // The password is sent only as its MD5 hash, and the signature is the MD5 of the fixed
        // code, the encoded name, that hash and the sign key, in that order; changing any argument
        // also requires changing the signature input.
        Call<LoginResponse> call = LibRequestFactory.getLoginJsonApi().LogInRequest("11001", encodedUserName, MD5.getMD5ofStr(passWord)
                , latitude, longitude, "YOUR_APP_ID", MD5.getMD5ofStr("11001" + encodedUserName + MD5.getMD5ofStr(passWord) + "YOUR_SIGN_KEY"), "json");
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response == null) {
                    Log.e("Request", "onResponse response is null!");
                    return;
                }
                LoginResponse response1 = response.body();
                Log.e("Request", String.valueOf(response1));
                // Result 101 is the only success; the encoded name and raw password are stored
                // before Refresh so that it sees a non-empty password.
                if (response.isSuccessful() && response1.result == 101) {
                    isfrist = false;
                    ConfigManager.Instance().putBoolean("Isfrist", false);
                    setUserName(encodedUserName);
                    setUserPwd(passWord);
                    Log.e("login", response1.toString());
                    Refresh(response1);
                    // The full profile is fetched afterwards, while rc.success fires immediately,
                    // so callers may run before the profile row has been rewritten.
                    getUserInfo(response1.uid + "");
                    if (rc != null) {
                        rc.success(null);
                    }
                } else if (response.isSuccessful() && response1.result == 102) {
                    Log.e("AccountManage", "102");
                    handler.sendEmptyMessage(1);
                    loginSuccess = false;
                    if (rc != null) {
                        rc.fail("请检查用户名是否存在。");
                    }
                } else if (response.isSuccessful() && response1.result == 103) {
                    Log.e("AccountManage", "103");
                    handler.sendEmptyMessage(11);
                    loginSuccess = false;
                    if (rc != null) {
                        rc.fail("请检查密码是否有误。");
                    }
                } else if (response.isSuccessful() && response1.result == 0) {
                    Log.e("AccountManage", "0");
                    handler.sendEmptyMessage(111);
                    loginSuccess = false;
                    if (rc != null) {
                        rc.fail("服务器错误。");
                    }
                } else {
                    Log.e("AccountManage", "7");
                    handler.sendEmptyMessage(2);
                    loginSuccess = false;
                    if (rc != null) {
                        rc.fail("请检查网络状态是否正常。");
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A transport failure is reported exactly like the generic failure branch: toast
                // code 2, loginSuccess false, and the network message to rc.
                if (t != null) {
                    Log.e("Request", "onFailure " + t.getMessage());
                } else {
                    Log.e("Request", "onFailure ");
                }
                handler.sendEmptyMessage(2);
                loginSuccess = false;
                if (rc != null) {
                    rc.fail("请检查网络状态是否正常。");
                }
            }
        });
        return false;

    }

    /**
     * 静默登录
     *
     * @param userName
     * @param passWord
     */
    public void silentLogin(final String userName, final String passWord, final OperateCallBack rc) {
        // Sends the name exactly as given, without re-encoding, along with zero coordinates; no
        // toasts are shown, and profile fetching is left to the caller.
        Log.e("Request", userName);
        Call<LoginResponse> call = LibRequestFactory.getLoginJsonApi().LogInRequest("11001", userName, MD5.getMD5ofStr(passWord)
                , "0", "0", "YOUR_APP_ID", MD5.getMD5ofStr("11001" + userName + MD5.getMD5ofStr(passWord) + "YOUR_SIGN_KEY"), "json");
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (t != null) {
                    Log.e("Request", "onFailure " + t.getMessage());
                }
                if (rc != null) {
                    rc.fail("请检查网络状态是否正常。");
                }
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // An empty body counts as failure and goes to rc, so Refresh never receives null
                // from this path.
                if (response == null || response.body() == null) {
                    if (rc != null) {
                        rc.fail("onResponse response is null!");
                    }
                    Log.e("Request", "onResponse response is null!");
                    return;
                }
                LoginResponse response1 = response.body();
                Log.e("Request", "onResponse result = " + response1.result);
                // On 101 the name and password are stored before Refresh, as in newlogin, and rc
                // receives the server message; every other result produces one generic failure
                // message.
                if (response1.result ==
                        101) {
                    isfrist = false;
                    ConfigManager.Instance().putBoolean("Isfrist", false);
                    setUserName(userName);
                    setUserPwd(passWord);
                    Refresh(response1);
                    if (rc != null) {
                        rc.success(response1.message);
                    }
                } else {
                    if (rc != null) {
                        rc.fail("请检查用户名或密码是否有误。");
                    }
                }
            }
        });
    }

    /**
     * 用户信息查询
     *
     * @param uid
     */

    public void getUserInfo(final String uid) {
        // The signature covers the fixed code, the uid and the sign key; the uid is passed twice
        // because the request takes two uid parameters.
        String SSign = MD5.getMD5ofStr("20001" + uid + "YOUR_SIGN_KEY");
        Call<UserInfo> call = LibRequestFactory.getUserInfoApi().userInfoApi("android", "json", "20001", "YOUR_APP_ID", uid, uid, SSign);
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                // Fields are copied into a fresh UserInfo, so nothing from the previously cached
                // row survives except what this response carries; credits is stored as contribute.
                if (response != null && response.isSuccessful()) {
                    Log.e("AccountManage", "getUserInfo 获取数据成功了");
                    UserInfo response1 = response.body();
                    UserInfo mInfo = new UserInfo();
                    mInfo.uid = uid;
                    mInfo.expireTime = response1.expireTime;
                    mInfo.result = response1.result;
                    mInfo.follower = response1.follower;
                    mInfo.icoins = response1.icoins;
                    mInfo.posts = response1.posts;
                    mInfo.sharings = response1.sharings;
                    mInfo.blogs = response1.blogs;
                    mInfo.amount = response1.amount;
                    mInfo.username = response1.username;
                    mInfo.following = response1.following;
                    mInfo.distance = response1.distance;
                    mInfo.friends = response1.friends;
                    mInfo.shengwang = response1.shengwang;
                    mInfo.money = response1.money;
                    mInfo.gender = response1.gender;
                    mInfo.doings = response1.doings;
                    mInfo.text = response1.text;
                    mInfo.vipStatus = response1.vipStatus;
                    mInfo.relation = response1.relation;
                    mInfo.middle_url = response1.middle_url;
                    mInfo.contribute = response1.credits;
                    mInfo.message = response1.message;
                    mInfo.email = response1.email;
                    mInfo.views = response1.views;
                    mInfo.albums = response1.albums;
                    mInfo.mobile = response1.mobile;
                    // setIsVip parses vipStatus, so a non-numeric value throws here before any
                    // later step runs.
                    ConfigManager.Instance().setIsVip(Integer.parseInt(mInfo.vipStatus));
                    ConfigManager.Instance().putString("recentUserName", mInfo.username);
                    // recentUserPwd takes the current userPwd, which is whatever the preceding
                    // login set.
                    ConfigManager.Instance().putString("recentUserPwd", userPwd);

                    /* 登录成功 修改全局用户名 */
                    setUserName(mInfo.username);
                    // With auto-login on, the name and password are persisted under the keys
                    // setLoginState reads back; otherwise both are blanked so the next launch has
                    // no saved credentials.
                    if (SettingConfig.Instance().isAutoLogin())
                        AccountManager.Instace(mContext).saveUserNameAndPwd(mInfo.username, userPwd);
                    else
                        AccountManager.Instace(mContext).saveUserNameAndPwd("", "");
                    userId = mInfo.uid;
                    // The profile is repackaged as a LoginResponse so Refresh can reuse its VIP
                    // and ConfigManager logic; uid, expireTime, amount, vipStatus and iyubi go
                    // through valueOf and must be numeric strings.
                    LoginResponse response2 = new LoginResponse(mInfo.result, mInfo.message, Integer.valueOf(mInfo.uid), mInfo.username,
                            mInfo.email, mInfo.albums, mInfo.money, mInfo.mobile, Integer.valueOf(0), Long.valueOf(mInfo.expireTime),
                            Integer.valueOf(mInfo.amount), Integer.valueOf(mInfo.vipStatus), Integer.valueOf(mInfo.iyubi));
                    Refresh(response2);
                    String pattern = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(pattern,
                            Locale.CHINA);
                    try {
                        String str = "2099-01-01";
                        Date date = sdf.parse(str);
                        // Unlike Refresh, there is no comparison with the current time here: a
                        // past expiry is still formatted as a date and written to vipdeadline,
                        // replacing the empty value Refresh left.
                        long time_ = date.getTime() / 1000;
                        long time = mInfo.expireTime;
                        if (time > time_) {
                            mInfo.deadline = "终身VIP";
                            ConfigManager.Instance().putString("vipdeadline",
                                    mInfo.deadline);
                        } else {
                            mInfo.deadline = sdf.format(new Date(time * 1000));
                            ConfigManager.Instance().putString("vipdeadline",
                                    mInfo.deadline);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The freshly built profile replaces the cached row and is saved;
                    // setLoginState then rereads it from the database, so the final userInfo is
                    // that stored row with a missing vipStatus normalized to "0".
                    userInfo = mInfo;
                    new UserInfoOp(mContext).saveData(userInfo);
                    AccountManager.Instace(mContext).setLoginState(LOGIN_STATUS_LOGIN);
                    EventBus.getDefault().post(new VIpChangeEvent());
                } else {
                    Log.e("AccountManage", "获取数据失败了");
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                if (t != null) {
                    Log.e("AccountManage", "获取数据失败了" + t.toString());
                }
            }
        });


    }

    /**
     * Clears in-memory identity, saved credentials, auto-login and VIP flags and sets the stored
     * user id to "0"; the local UserInfo row is left in the database, and the method always
     * returns true.
     */
    public boolean loginOut() {
        loginStatus = LOGIN_STATUS_UNLOGIN;
        userId = null;
        userName = null;
        userPwd = null;
        userInfo = null;
        rankInfo = null;
        SettingConfig.Instance().setAutoLogin(false);// quxiaozidongdenglu
        saveUserNameAndPwd("", "");// quxiaozidongdenglu
        ConfigManager.Instance().setIsVip(0);// quxiaoVIP
        ConfigManager.Instance().setUserId("0");
        ConfigManager.Instance().putInt("isteacher", 0);

        // Instace returns this same singleton, so this line again nulls userInfo and also swaps in
        // the current context.
        AccountManager.Instace(mContext).userInfo = null;
        EventBus.getDefault().post(new VIpChangeEvent());

        return true;
    }

    /**
     * 保存用户名和密码
     */
    public void saveUserNameAndPwd(String userName, String pwd) {

        // Values are written as given; loginOut and getUserInfo pass empty strings to clear the
        // saved credentials.
        ConfigManager.Instance().putString("userName", userName);
        ConfigManager.Instance().putString("userPwd", pwd);

    }

    /**
     * 获取用户名和密码
     */
    public String[] getUserNameAndPwd() {
        // Read back by setLoginState to restore userName and userPwd.
        String userName = ConfigManager.Instance().loadString("userName");
        String pwd = ConfigManager.Instance().loadString("userPwd");
        return new String[]{userName, pwd};
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    private String TAG = "AccountManager";

    /**
     * The static version returns false regardless of the field; the instance method Isfrist reads
     * the real flag.
     */
    public static boolean isfrist() {
        return false;
    }

    /**
     * Dismisses any open progress dialog, logs whether one-tap verification is supported, and
     * posts LoginEventbus to route the user to ordinary login; it does not start verify.
     */
    public void clickLogin() {
        CommonProgressDialog.dismissProgressDialog();
        final boolean verifySupport = SecVerify.isVerifySupport();
        Log.e(TAG, "SecVerify.isVerifySupport()  " + verifySupport);
        if (mContext != null) {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    /**
     * Registers logging callbacks for the authorization page, records the start time and then
     * starts verification, which ends in one of four callbacks: other login, cancel, complete or
     * failure.
     */
    private void verify() {
        Log.e(TAG, "Verify called");
        CommonProgressDialog.showProgressDialog(mContext);

        // Page-event callbacks are registered before SecVerify.verify so they are already in place
        // when the page opens.
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventResultCallback cb) {
                cb.pageOpenCallback(new OAuthPageEventCallback.PageOpenedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageOpened");
                        Log.e(TAG, System.currentTimeMillis() - starttime + "ms is the time pageOpen take ");
                    }
                });

                cb.loginBtnClickedCallback(new OAuthPageEventCallback.LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " loginBtnClicked");
                    }
                });

                cb.agreementPageOpenedCallback(new OAuthPageEventCallback.AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageOpened");
                    }
                });

                cb.agreementPageClosedCallback(new OAuthPageEventCallback.AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageClosed");
                    }
                });

                cb.cusAgreement1ClickedCallback(new OAuthPageEventCallback.CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                    }
                });

                cb.cusAgreement2ClickedCallback(new OAuthPageEventCallback.CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement2ClickedCallback");

                    }
                });

                cb.checkboxStatusChangedCallback(new OAuthPageEventCallback.CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean b) {
                        Log.i(TAG, System.currentTimeMillis() + " current status is " + b);
                    }
                });

                // Closing the page also dismisses the progress dialog shown at the start of
                // verify.
                cb.pageCloseCallback(new OAuthPageEventCallback.PageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageClosed");
                        CommonProgressDialog.dismissProgressDialog();
                    }
                });

            }
        });

        // Set after the callbacks are registered and immediately before verify, so the pageOpened
        // log measures only the SDK's own time to show the page.
        starttime = System.currentTimeMillis();

        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
                // Choosing another login method falls back to ordinary login through
                // LoginEventbus.
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onOtherLogin called");
                EventBus.getDefault().post(new LoginEventbus());
            }

            @Override
            public void onUserCanceled() {
                // Cancelling closes the page without posting any event, so the user stays where
                // they were.
                CommonProgressDialog.dismissProgressDialog();
                SecVerify.finishOAuthPage();
                Log.e(TAG, "onUserCanceled called");
            }

            @Override
            public void onComplete(VerifyResult data) {
                // Success hands the SDK tokens to tokenToPhone, which exchanges them with the
                // server.
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onComplete called");
                tokenToPhone(data);
            }

            @Override
            public void onFailure(VerifyException e) {
                // Failure shows the error toast and then falls back to ordinary login.
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onFailure called");
                showExceptionMsg(e);
                EventBus.getDefault().post(new LoginEventbus());
            }
        });
    }

    /**
     * Exchanges the SDK tokens with the server through registerByMob: isLogin 1 means the server
     * has logged in an existing account; otherwise a returned phone number leads to registration.
     */
    private void tokenToPhone(VerifyResult data) {
        if (data != null) {
            Log.e(TAG, "data.getOperator()  " + data.getOperator());
            Log.e(TAG, "data.getOpToken()  " + data.getOpToken());
            Log.e(TAG, "data.getToken()  " + data.getToken());
            CommonProgressDialog.showProgressDialog(mContext);

            Map<String, String> params = new HashMap<>();
            params.put("protocol", "10010");

            try {
                // Only the token is URL-encoded; if encoding fails the raw token is sent, while
                // opToken and operator are always sent raw.
                params.put("token", URLEncoder.encode(data.getToken(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                params.put("token", data.getToken());
            }
            params.put("opToken", data.getOpToken());
            params.put("operator", data.getOperator());
            params.put("appId", "YOUR_APP_ID");
            params.put("appkey", Constant.HeadlineKey);

            Call<RegisterMobResponse> call = LibRequestFactory.getLoginJsonApi().registerByMob(params);
            call.enqueue(new Callback<RegisterMobResponse>() {
                @Override
                public void onResponse(Call<RegisterMobResponse> call, Response<RegisterMobResponse> response) {
                    // A missing body goes to goResultActivity(null), which shows a toast and falls
                    // back to ordinary login.
                    if (response == null || response.body() == null) {
                        Log.e(TAG, "registerByMob onResponse is null. ");
                        goResultActivity(null);
                        return;
                    }
                    RegisterMobResponse response1 = response.body();
                    Log.e(TAG, "registerByMob onResponse result " + response1.isLogin);
                    if (1 == response1.isLogin) {
                        // An empty LoginResult has no phone, so goResultActivity only enables
                        // auto-login and closes the page.
                        goResultActivity(new LoginResult());
                        Toast.makeText(mContext, "您已经登录成功，可以进行学习了。", Toast.LENGTH_SHORT).show();
                        if (response1.userinfo != null) {
                            // The server has already logged in, so the returned user is merged
                            // through Refresh; recentUserPwd is cleared because this path has no
                            // password.
                            AccountManager.Instace(mContext).Refresh(response1.userinfo);
                            ConfigManager.Instance().putString("recentUserName", response1.userinfo.username);
                            ConfigManager.Instance().putString("recentUserPwd", "");
                        } else {
                            Log.e(TAG, "registerByMob onNext response.userinfo is null.");
                        }
                        EventBus.getDefault().post(new VIpChangeEvent());
                    } else {
                        // An unregistered number comes back in res, and its phone number drives
                        // the registration screen.
                        if (response1.res != null) {
                            RegisterMobResponse.MobBean mobBean = response1.res;
                            LoginResult loginResult = new LoginResult();
                            loginResult.setPhone(mobBean.phone);
                            goResultActivity(loginResult);
                        } else {
                            Log.e(TAG, "registerByMob onNext response.res is null.");
                            goResultActivity(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RegisterMobResponse> call, Throwable t) {
                    if (t != null) {
                        Log.e(TAG, "ChangeUserName onFailure " + t.getMessage());
                    }
                    goResultActivity(null);
                }
            });
        } else {
            // With no verification data the dialog is closed and the user is sent to ordinary
            // login.
            CommonProgressDialog.dismissProgressDialog();
            Log.e(TAG, "tokenToPhone data is null.");
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    /**
     * 获取认证失败的异常信息
     * 如果设置了customUI进行展示,默认调用finishOAuthPage关闭授权页,再展示Toast信息
     *
     * @param e
     */
    public void showExceptionMsg(VerifyException e) {
        // Builds the error text from the SDK code, its message and the cause's message, then shows
        // it as a toast.
        if (defaultUi == 1) {
            SecVerify.finishOAuthPage();
        }
        CommonProgressDialog.dismissProgressDialog();
        Log.e(TAG, "verify failed", e);
        int code = e.getCode();
        String msg = e.getMessage();

        Throwable cause = e.getCause();
        String errorMsg = (cause == null) ? null : cause.getMessage();

        String message = "错误码: " + code + "\n错误信息: " + msg;
        if (!TextUtils.isEmpty(errorMsg)) {
            message += "\n详细信息: " + errorMsg;
        }
        // Outside dev mode the SDK message is kept only for no SIM, unsupported operator and
        // disabled cellular data; every other code shows the unstable-network text, and the code
        // and cause are dropped.
        if (!Constant.devMode) {
            if (code != VerifyErr.C_NO_SIM.getCode() && code != VerifyErr.C_UNSUPPORTED_OPERATOR.getCode() && code != VerifyErr.C_CELLULAR_DISABLED.getCode()) {
                msg = "当前网络不稳定";
            }
            message = msg;
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A null result shows a toast and falls back to ordinary login; a result with a phone opens
     * registration; a result without one only enables auto-login.
     */
    public void goResultActivity(LoginResult result) {
        if (result == null) {
            Log.e(TAG, "goResultActivity LoginResult is null. ");
            Toast.makeText(mContext, "请使用用户名密码登录。", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new LoginEventbus());
        } else {
            if (!TextUtils.isEmpty(result.getPhone())) {
                //未注册的手机号码
                SettingConfig.Instance().setAutoLogin(true);
                // The generated name is "member", then the last four digits of the current
                // milliseconds, then the last four digits of the phone: millis ending in 2345 with
                // phone 13800001234 gives member23451234.
                String userName = System.currentTimeMillis() + "";
                String user = "member" + userName.substring(userName.length() - 4) + result.getPhone().
                        substring(result.getPhone().length() - 4);
                // A random six-digit password, zero-padded, so 4821 becomes "004821"; it is saved
                // as the recent credentials and also passed to the registration screen.
                String password = String.format("%06d", new SecureRandom().nextInt(1000000));
                Log.e(TAG, "goResultActivity.user  " + user);
                ConfigManager.Instance().putString("recentUserName", user);
                ConfigManager.Instance().putString("recentUserPwd", password);
                Intent intent = new Intent(mContext, RegistSubmitActivity.class);
                intent.putExtra(RegistSubmitActivity.PhoneNum, result.getPhone());
                intent.putExtra(RegistSubmitActivity.UserName, user);
                intent.putExtra(RegistSubmitActivity.PassWord, password);
                intent.putExtra(RegistSubmitActivity.RegisterMob, 1);
                // NEW_TASK is set because mContext may not be an Activity, and starting an
                // activity from a non-activity context needs it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                //已注册的手机号码
                SettingConfig.Instance().setAutoLogin(true);
                Log.e(TAG, "goResultActivity LoginResult is ok. ");
            }
        }

        // Runs after every branch, so the authorization page and progress dialog are always closed
        // once a result is handled.
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();

    }
}
