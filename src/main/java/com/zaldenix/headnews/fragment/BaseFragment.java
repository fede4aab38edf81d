/*
 * Base for fragments that turns the visibility hint into onVisible and onInvisible hooks, where
 * onVisible runs the subclass's lazyload. It also carries a one-tap phone-number login flow.
 * verify shows a progress dialog, attaches logging handlers to the SecVerify authorization page
 * and starts SecVerify.verify. A completed check goes to tokenToPhone, which sends the token,
 * opToken and operator to registerByMob, and every reply or network failure ends in
 * goResultActivity. That method enables auto login, opens RegistSubmitActivity with a generated
 * username and password, or falls back by posting LoginEventbus, and it dismisses the dialog on
 * each of these paths.
 */
package com.zaldenix.headnews.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.model.RegisterMobResponse;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.widget.CommonProgressDialog;
import com.zaldenix.headnews.widget.LoginResult;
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
 * Subclasses must supply lazyload, which onVisible calls every time the fragment becomes visible,
 * not only the first time, so a subclass that must load once needs its own guard.
 */
public abstract class BaseFragment extends Fragment {

    private String TAG = "BaseFragment";

    /**
     * One generator shared by all instances; generatePassword draws each password digit from it.
     */
    private static final SecureRandom PASSWORD_RANDOM = new SecureRandom();

    private long starttime;

    /**
     * The hint is read back through getUserVisibleHint after super stores it, and isVisible is set
     * before the hook runs, so lazyload already sees isVisible as true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected abstract void lazyload();

    protected boolean isVisible;

    protected void onVisible() {
        lazyload();
    }

    /**
     * Dismisses any progress dialog first, then posts LoginEventbus, the same event this class
     * posts whenever one-tap login cannot go on.
     */
    public void clickLogin() {
        CommonProgressDialog.dismissProgressDialog();
        EventBus.getDefault().post(new LoginEventbus());
    }

    protected void secVerify() {

    }

    protected void onInvisible() {
    }

    /**
     * 发起本机号码一键登录校验
     *
     */
    private void verify() {
        Log.e(TAG,"Verify called");
        // It is dismissed by the page-close handler, by each verify outcome, or finally by
        // goResultActivity.
        CommonProgressDialog.showProgressDialog(getContext());
        // These handlers are registered before SecVerify.verify is called; all of them only log a
        // timestamped event, except page close, which also dismisses the progress dialog.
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
                    public void handle(boolean isChecked) {
                        Log.i(TAG, System.currentTimeMillis() + " current status is " + isChecked);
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
        // Of the four outcomes, other login and failure fall back by posting LoginEventbus, cancel
        // only closes the page, and completion continues in tokenToPhone.
        SecVerify.verify(new VerifyCallback() {
            //其他登录回调
            @Override
            public void onOtherLogin() {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG,"onOtherLogin called");
                EventBus.getDefault().post(new LoginEventbus());
            }
            //用户点击返回按钮回调
            @Override
            public void onUserCanceled() {
                CommonProgressDialog.dismissProgressDialog();
                // A cancel posts no LoginEventbus, so no fallback login opens.
                SecVerify.finishOAuthPage();
                Log.e(TAG,"onUserCanceled called");
            }

            //当本机号码校验完成的回调
            @Override
            public void onComplete(VerifyResult data) {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG,"onComplete called");
                tokenToPhone(data);
            }

            //当发生失败时的回调
            @Override
            public void onFailure(VerifyException e) {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG,"onFailure called");
                // The failure is shown to the user and the password login opens instead.
                showExceptionMsg(e);
                EventBus.getDefault().post(new LoginEventbus());
            }
        });
    }

    /**
     * A null result dismisses the dialog and posts LoginEventbus; otherwise the token fields go to
     * registerByMob, and each reply or failure is routed to goResultActivity, which dismisses the
     * dialog shown here.
     */
    private void tokenToPhone(VerifyResult data){
        if(data != null){
            Log.e(TAG,"data.getOperator()  " + data.getOperator());
            CommonProgressDialog.showProgressDialog(getContext());

            Map<String,String> map = new HashMap<>();
            map.put("protocol","10010");
            try {
                // If URL-encoding the token as UTF-8 throws, the raw token is sent instead.
                map.put("token", URLEncoder.encode(data.getToken(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                map.put("token",data.getToken());
            }
            map.put("opToken",data.getOpToken());
            map.put("operator",data.getOperator());
            map.put("appId","240");
            map.put("appkey","YOUR_MOB_APP_KEY");
            // The call is queued, so tokenToPhone returns at once and the result arrives in one of
            // the two callbacks below.
            HeadNewsRequestFactory.getAuthorApi()
                    .registerByMob(map).enqueue(new Callback<RegisterMobResponse>() {
                        @Override
                        public void onResponse(Call<RegisterMobResponse> call, Response<RegisterMobResponse> response) {
                            if(response != null && response.body() != null){
                                RegisterMobResponse data = response.body();
                                Log.e(TAG,"registerByMob onResponse result " + data.isLogin);
                                // isLogin of 1 is the logged-in branch; goResultActivity gets a
                                // LoginResult with no phone set and closes the page and dialog
                                // before the account is refreshed and VIpChangeEvent is posted.
                                if(1 == data.isLogin){
                                    goResultActivity(new LoginResult());
                                    Toast.makeText(getContext(), "您已经登录成功，可以进行学习了。", Toast.LENGTH_SHORT).show();
                                    if(data.userinfo != null){
                                        AccountManager.Instace(getContext()).Refresh(data.userinfo);
                                        ConfigManager.Instance().putString("recentUserName", data.userinfo.username);
                                        // The username is remembered with an empty password, as
                                        // this path never produced one.
                                        ConfigManager.Instance().putString("recentUserPwd", "");
                                    }else{
                                        Log.e(TAG,"registerByMob onNext response.userinfo is null.");
                                    }
                                    // Posted even when userinfo is null; CourseFragment reacts by
                                    // pushing its user again.
                                    EventBus.getDefault().post(new VIpChangeEvent());
                                }else{
                                    // Any other isLogin value: a res carrying a phone leads to
                                    // registration in goResultActivity, while a missing res passes
                                    // null and sends the user to password login.
                                    if(data.res != null){
                                        RegisterMobResponse.MobBean mobBean = data.res;
                                        LoginResult result = new LoginResult();
                                        result.setPhone(mobBean.phone);
                                        goResultActivity(result);
                                    }else{
                                        Log.e(TAG,"registerByMob onNext response.res is null.");
                                        goResultActivity(null);
                                    }
                                }
                            }else{
                                Log.e(TAG,"registerByMob onResponse is null. ");
                                goResultActivity(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<RegisterMobResponse> call, Throwable e) {
                            if (e != null) {
                                Log.e(TAG, "ChangeUserName onFailure " + e.getMessage());
                            }
                            // Like a null response or body, a network failure ends in the
                            // password-login fallback.
                            goResultActivity(null);
                        }
                    });

        }else{
            CommonProgressDialog.dismissProgressDialog();
            Log.e(TAG,"tokenToPhone data is null.");
            EventBus.getDefault().post(new LoginEventbus());
        }

    }

    /**
     * Closes the page and dialog, then toasts the code, the exception message and, when non-empty,
     * the cause's message; in dev mode that full text of two or three lines is shown.
     */
    public void showExceptionMsg(VerifyException exception) {
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
        Log.e(TAG, "verify failed", exception);
        int code = exception.getCode();
        String errMsg = exception.getMessage();
        Throwable cause = exception.getCause();
        String cMsg = null;
        if (cause != null) {
            cMsg = cause.getMessage();
        }
        String msg = "错误码: " + code + "\n错误信息: " + errMsg;
        if (!TextUtils.isEmpty(cMsg)) {
            msg += "\n详细信息: " + cMsg;
        }
        // Outside dev mode only the no-SIM, unsupported-operator and cellular-disabled codes show
        // the exception's own message; every other code shows a generic unstable-network notice.
        if(!Constant.devMode){
            if (code == VerifyErr.C_NO_SIM.getCode() || code == VerifyErr.C_UNSUPPORTED_OPERATOR.getCode()
                    || code == VerifyErr.C_CELLULAR_DISABLED.getCode()) {
                msg = errMsg;
            }else{
                msg = "当前网络不稳定";
            }
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 根据一键登录返回的结果决定下一步：已登录则直接结束，
     * 有手机号则把用户信息传递到RegistSubmitActivity，来完成注册流程。
     *
     */
    public void goResultActivity(LoginResult loginResult) {

        // Null means no usable result: the user is told to sign in with username and password, and
        // LoginEventbus is posted.
        if (loginResult == null) {
            Log.e(TAG, "goResultActivity LoginResult is null. ");
            Toast.makeText(getContext(), "请使用用户名密码登录。", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new LoginEventbus());
        } else {
            // A non-empty phone starts registration; an empty one only enables auto login.
            if (!TextUtils.isEmpty(loginResult.getPhone())) {
                SettingConfig.Instance().setAutoLogin(true);
                String timestamp = System.currentTimeMillis()+"";
                // Name is zaldenix, then the last 4 digits of the current millis, then the last 4 of
                // the phone. A clock ending 1234 and a phone ending 5678 give zaldenix12345678. The
                // phone must have at least 4 characters.
                String name = "zaldenix"+timestamp.substring(timestamp.length()-4)
                        +loginResult.getPhone().substring(loginResult.getPhone().length()-4);
                // A six-digit numeric password; it and the name are stored as the recent
                // credentials and passed to RegistSubmitActivity with RegisterMob set to 1.
                String password = generatePassword(6);
                Log.e(TAG,"goResultActivity.user  " + name);
                ConfigManager.Instance().putString("recentUserName", name);
                ConfigManager.Instance().putString("recentUserPwd", password);
                Intent intent = new Intent(getContext(), RegistSubmitActivity.class);
                intent.putExtra(RegistSubmitActivity.PhoneNum, loginResult.getPhone());
                intent.putExtra(RegistSubmitActivity.UserName, name);
                intent.putExtra(RegistSubmitActivity.PassWord, password);
                intent.putExtra(RegistSubmitActivity.RegisterMob, 1);
                startActivity(intent);
            } else {
                SettingConfig.Instance().setAutoLogin(true);
                Log.e(TAG, "goResultActivity LoginResult is ok. ");
            }
        }
        // Runs on every branch, closing the authorization page and dismissing the dialog,
        // including the one tokenToPhone showed.
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
    }

    /**
     * Builds a string of length random decimal digits, so 6 may give 048213 with its leading zero
     * kept, and 0 gives an empty string.
     */
    private static String generatePassword(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(PASSWORD_RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
