/*
 * Base screen for the app: before inflating, it picks a theme from the night-mode setting or the
 * stored skin colour, then runs the subclass hooks in a fixed order. On resume it rebuilds itself
 * when night mode or a one-shot colour-change flag no longer matches. Its login helpers check
 * AccountManager and post LoginEventbus when the user must log in. The SecVerify flow shows a
 * progress dialog, exchanges the verification tokens with the server through registerByMob, and
 * hands every result to goResultActivity. goResultActivity either falls back to password login or
 * generates credentials and opens RegistSubmitActivity.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.model.RegisterMobResponse;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.widget.CommonProgressDialog;
import com.zaldenix.headnews.widget.LoginResult;
import com.zaldenix.lib.R;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyErr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base Activity
 */

public abstract class AppBaseActivity extends FragmentActivity {

    /**
     * Filled by initCommons. It stays null when the layout has no R.id.tv_nav_title, so subclasses
     * must check it before use.
     */
    protected TextView tv_nav_title;
    public Context mContext;
    /**
     * Records the mode the last created screen themed itself with. Being static, it is shared by
     * all subclasses, and onResume compares it with the current setting to decide whether to
     * recreate.
     */
    private static boolean isNight = false;

    private String TAG = AppBaseActivity.class.getSimpleName();
    /**
     * Set to the millisecond time just before SecVerify.verify is called.
     */
    private long starttime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so inflated views
        // pick up its attributes. This local shadows the static field, which is written only
        // inside the branches below.
        boolean isNight = SettingConfig.Instance().isNight();
        if (!isNight){
            // A value other than the four listed hits default, keeps the manifest theme and leaves
            // the static flag untouched. A null from loadString would make this string switch
            // throw NullPointerException.
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "blue":
                    setTheme(R.style.ThemeDefault);
                    AppBaseActivity.isNight = false;
                    break;
                case "green":
                    setTheme(R.style.ThemeGreen);
                    AppBaseActivity.isNight = false;
                    break;
                case "red":
                    setTheme(R.style.ThemeRed);
                    AppBaseActivity.isNight = false;
                    break;
                case "black":
                    setTheme(R.style.ThemeBlack);
                    AppBaseActivity.isNight = false;
                    break;
                default:
                    break;
            }
        }else {
            setTheme(R.style.ThemeNight);
            AppBaseActivity.isNight = true;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set first so initCommons and initViews can find views, and mContext
        // is set before the subclass hooks so they can use it.
        setContentView(getLayoutResId());
        mContext = this;
        initCommons();
        initVariables();
        initViews(savedInstanceState);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // loadData runs after onCreate and onStart, so subclass data loading sees views that
        // initViews has already prepared.
        loadData();
    }

    private void initCommons() {
        // Both views are optional. The back arrow gets the finish-on-click listener only when the
        // layout contains it.
        ImageView iv_title_back = (ImageView) findView(R.id.iv_title_back);
        tv_nav_title = (TextView) findView(R.id.tv_nav_title);
        if (iv_title_back != null) {
            iv_title_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void initVariables();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadData();


    /**
     * The unchecked cast takes whatever type the caller assigns to. A wrong type fails with
     * ClassCastException at the caller's assignment, and a missing id yields null.
     */
    protected <T> T findView(int resId) {
        return (T) findViewById(resId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the screen was built with the day theme (flag false), then night mode was
        // switched on elsewhere, so the check is true and the screen rebuilds. The recreated
        // instance's onCreate writes the flag again from the same setting.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        }else {
            // isColorChange is one-shot: it is cleared right after recreating, so only the first
            // screen resumed after a skin change rebuilds for it.
            if (ConfigManager.Instance().loadBoolean("isColorChange")){
                recreate();
                ConfigManager.Instance().putBoolean("isColorChange",false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns the AccountManager login state. When the user is logged out, it also posts
     * LoginEventbus so a subscriber can start login, and the false result tells the caller to stop
     * its action.
     */
    public boolean checkUserLoginAndLogin() {
        boolean isLogin ;
        isLogin = AccountManager.Instace(getApplicationContext()).checkUserLogin();
        if (isLogin){
            return true;
        }else {
            EventBus.getDefault().post(new LoginEventbus());
            return false;
        }
    }


    /**
     * Same check as checkUserLoginAndLogin, but it posts no event.
     */
    public boolean isUserLogin() {
        boolean isLogin ;
        isLogin = AccountManager.Instace(getApplicationContext()).checkUserLogin();
        if (isLogin){
            return true;
        }else {
            return false;
        }
    }

    /**
     * login and clickLogin both only post LoginEventbus, so what opens depends on that event's
     * subscriber.
     */
    public void login(){
        EventBus.getDefault().post(new LoginEventbus());
    }

    public void clickLogin() {
        EventBus.getDefault().post(new LoginEventbus());
    }

    /**
     * The progress dialog shown here is dismissed in each VerifyCallback branch and when the OAuth
     * page closes. The page callbacks are registered before verify so they are in place when the
     * page opens.
     */
    private void verify() {
        Log.e(TAG, "Verify called");
        CommonProgressDialog.showProgressDialog(this);
        // Every page event is only logged with a timestamp. The page-closed handler also dismisses
        // the dialog.
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventResultCallback resultCallback) {
                resultCallback.pageOpenCallback(new PageOpenedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageOpened");
                    }
                });
                resultCallback.loginBtnClickedCallback(new LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " loginBtnClicked");
                    }
                });
                resultCallback.agreementPageClosedCallback(new AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageClosed");
                    }
                });
                resultCallback.agreementPageOpenedCallback(new AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageOpened");
                    }
                });
                resultCallback.cusAgreement1ClickedCallback(new CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                    }
                });
                resultCallback.cusAgreement2ClickedCallback(new CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                    }
                });
                resultCallback.checkboxStatusChangedCallback(new CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean checked) {
                        Log.i(TAG, System.currentTimeMillis() + " current status is " + checked);
                    }
                });
                resultCallback.pageCloseCallback(new PageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageClosed");
                        CommonProgressDialog.dismissProgressDialog();
                    }
                });
            }
        });
        starttime = System.currentTimeMillis();
        // Choosing another login method and a failure both fall back to LoginEventbus. A cancel
        // just closes the page. Success passes the VerifyResult to tokenToPhone for the server
        // exchange.
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {

                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onOtherLogin called");
                EventBus.getDefault().post(new LoginEventbus());

            }
            @Override
            public void onUserCanceled() { //OAuth页面点击“X”按钮返回操作
                CommonProgressDialog.dismissProgressDialog();
                // Closes the verification page and posts no login event, so the user stays on the
                // current screen.
                SecVerify.finishOAuthPage();
                Log.e(TAG, "onUserCanceled called");
            }
            @Override
            public void onComplete(VerifyResult data) {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onComplete called");
                tokenToPhone(data);
            }
            @Override
            public void onFailure(VerifyException e) {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onFailure called");
                // showExceptionMsg already closes the OAuth page and dismisses the dialog. The
                // event afterwards offers the ordinary login.
                showExceptionMsg(e);
                EventBus.getDefault().post(new LoginEventbus());
            }
        });
    }
    /**
     * A null result dismisses the dialog and posts LoginEventbus. Otherwise the dialog is shown
     * again, and each response or failure path ends in goResultActivity, which closes the OAuth
     * page and dismisses that dialog.
     */
    private void tokenToPhone(VerifyResult data) {
        if (data != null) {
            Log.e(TAG, "data.getOperator()  " + data.getOperator());

            CommonProgressDialog.showProgressDialog(this);
            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("protocol", "10010");
            try {
                // The token is sent URL-encoded as UTF-8. The catch keeps the raw token, but the
                // Java platform always supports UTF-8.
                paramsMap.put("token", URLEncoder.encode(data.getToken(),"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                paramsMap.put("token", data.getToken());
            }
            paramsMap.put("opToken", data.getOpToken());
            paramsMap.put("operator", data.getOperator());
            paramsMap.put("appId", "YOUR_APP_ID");
            paramsMap.put("appkey", "YOUR_MOB_APP_KEY");
            // enqueue runs the request asynchronously. On Android, Retrofit by default delivers
            // these callbacks on the main thread, where the toasts and startActivity below must
            // run.
            HeadNewsRequestFactory.getAuthorApi().registerByMob(paramsMap)
                    .enqueue(new Callback<RegisterMobResponse>() {
                                 @Override
                                 public void onResponse(Call<RegisterMobResponse> call, Response<RegisterMobResponse> response) {
                                     // Retrofit leaves body null for non-2xx responses. That case
                                     // and an empty body both go to goResultActivity(null), the
                                     // password-login fallback.
                                     if (response == null || response.body() == null) {
                                         Log.e(TAG, "registerByMob onResponse is null. ");
                                         goResultActivity(null);
                                         return;
                                     }
                                     RegisterMobResponse data = response.body();
                                     Log.e(TAG, "registerByMob onResponse result " + data.isLogin);
                                     // isLogin 1 means the server already knows the number. A
                                     // LoginResult without a phone takes goResultActivity's branch
                                     // that only enables auto-login. Note that goResultActivity
                                     // runs before the account refresh and the VIpChangeEvent
                                     // below.
                                     if (1 == data.isLogin) { //登录OK，直接进行界面跳转
                                         goResultActivity(new LoginResult());
                                         Toast.makeText(AppBaseActivity.this, "您已经登录成功，可以进行学习了。", Toast.LENGTH_SHORT).show();
                                         if (data.userinfo != null) {
                                             AccountManager.Instace(AppBaseActivity.this).Refresh(data.userinfo);
                                             ConfigManager.Instance().putString("recentUserName", data.userinfo.username);
                                             // recentUserPwd is set empty because this path
                                             // supplies no password.
                                             ConfigManager.Instance().putString("recentUserPwd", "");
                                         } else {
                                             Log.e(TAG, "registerByMob onNext response.userinfo is null.");
                                         }
                                         EventBus.getDefault().post(new VIpChangeEvent());
                                     } else { //预注册返回手机号码信息(key is res)
                                         if (data.res != null) {
                                             RegisterMobResponse.MobBean mobResult = data.res;
                                             LoginResult loginResult = new LoginResult();
                                             loginResult.setPhone(mobResult.phone);
                                             goResultActivity(loginResult);
                                         } else {
                                             Log.e(TAG, "registerByMob onNext response.res is null.");
                                             goResultActivity(null);
                                         }
                                     }
                                 }

                                 @Override
                                 public void onFailure(Call<RegisterMobResponse> call, Throwable e) {
                                     // A network or conversion failure falls back to password
                                     // login through goResultActivity(null).
                                     if (e != null) {
                                         Log.e(TAG, "ChangeUserName onFailure " + e.getMessage());
                                     }
                                     goResultActivity(null);
                                 }
                             });
        } else {
            CommonProgressDialog.dismissProgressDialog();
            Log.e(TAG, "tokenToPhone data is null.");
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    /**
     * In devMode the toast shows the code, the message and the cause. Otherwise only the no-SIM,
     * unsupported-operator and cellular-disabled errors show the SDK message, and every other code
     * shows a generic unstable-network text. For example, with devMode off, C_NO_SIM shows
     * e.getMessage().
     */
    public void showExceptionMsg(VerifyException e) {
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
        Log.e(TAG, "verify failed", e);
        int errorCode = e.getCode();
        String message = e.getMessage();
        Throwable cause = e.getCause();
        String causeMessage = cause != null ? cause.getMessage() : null;
        String msg = "错误码: " + errorCode + "\n错误信息: " + message;
        // The cause line is added only when the cause exists and its message is non-empty.
        if (!TextUtils.isEmpty(causeMessage)) {
            msg += "\n详细信息: " + causeMessage;
        }
        String tip = msg;
        if (!Constant.devMode) {
            if (errorCode == VerifyErr.C_NO_SIM.getCode()
                    || errorCode == VerifyErr.C_UNSUPPORTED_OPERATOR.getCode()
                    || errorCode == VerifyErr.C_CELLULAR_DISABLED.getCode()) {
                tip = message;
            } else {
                tip = "当前网络不稳定";
            }
        }
        // The application context keeps the toast independent of this screen, which may be
        // finishing.
        Toast.makeText(HeadNewsApplication.getContext(), tip, Toast.LENGTH_SHORT).show();

    }

    /**
     * A null result toasts and posts LoginEventbus. A result with a phone generates credentials
     * and starts RegistSubmitActivity with the phone, user, password and RegisterMob=1. A result
     * without a phone only enables auto-login. Every branch then closes the OAuth page and
     * dismisses the dialog.
     */
    public void goResultActivity(LoginResult result) {
        if (result == null) {
            Log.e(TAG, "goResultActivity LoginResult is null. ");
            Toast.makeText(HeadNewsApplication.getContext(),"请使用用户名密码登录。", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new LoginEventbus());
        } else {
            if(!TextUtils.isEmpty(result.getPhone())) {
                SettingConfig.Instance().setAutoLogin(true);
                String time = "" + System.currentTimeMillis();
                // The generated name is "zaldenix", the last 4 digits of the current millisecond
                // time, then the last 4 characters of the phone. For example, a time ending in
                // 5678 and a phone ending in 0001 give "zaldenix56780001". A phone shorter than 4
                // characters makes substring throw.
                String user = "zaldenix" + time.substring(time.length() - 4) + result.getPhone().substring(result.getPhone().length() - 4);
                // Six decimal digits, for example "042917". Leading zeros are kept because the
                // value is a string.
                String pwd = randomDigits(6);
                Log.e(TAG, "goResultActivity.user  " + user);
                // Saved before the registration screen starts, so the recent-user keys hold the
                // generated pair whether or not registration is completed.
                ConfigManager.Instance().putString("recentUserName", user);
                ConfigManager.Instance().putString("recentUserPwd", pwd);
                Intent intent = new Intent(this, RegistSubmitActivity.class);
                intent.putExtra(RegistSubmitActivity.PhoneNum, result.getPhone());
                intent.putExtra(RegistSubmitActivity.UserName, user);
                intent.putExtra(RegistSubmitActivity.PassWord, pwd);
                intent.putExtra(RegistSubmitActivity.RegisterMob,1);
                startActivity(intent);
            }
            else {
                SettingConfig.Instance().setAutoLogin(true);
                Log.e(TAG, "goResultActivity LoginResult is ok. ");
            }
        }
        // This shared cleanup runs on every branch, which is why tokenToPhone's asynchronous
        // results all route through this method.
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
    }

    /**
     * Appends length digits, each 0 to 9 from nextInt(10). A length of 0 returns an empty string.
     */
    private static String randomDigits(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
