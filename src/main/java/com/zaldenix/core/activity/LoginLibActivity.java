/*
 * Shows a login screen that checks the typed account name and password on the device, asks
 * AccountManager to log in, and on success stores the credentials and moves on. onCreate fills in
 * the last successful name and password from ConfigManager and wires the listeners. The login
 * button runs verification(), requires the privacy box to be ticked, and then calls newlogin. Its
 * callbacks never touch views directly; they post numbered messages to handler, which shows or
 * dismisses the waiting dialog, shows errors, and opens the next screen. A separate asynchronous
 * request fetches the token that the mini-program link needs.
 */
package com.zaldenix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.listener.OperateCallBack;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.widget.dialog.Dialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.imooclib.ui.web.Web;
import com.zaldenix.lib.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户登录的逻辑类
 */
public class LoginLibActivity extends BasisActivity {

    private Button backBtn;
    private TextView findPassword;
    private Button loginBtn;
    private Button registBtn;
    /** 用户名的EditText控件 **/
    private EditText userNameET;
    /** 用户密码的EditText控件 **/
    private EditText userPwdET;
    /** 用户名 **/
    private String userName;
    /** 用户密码 **/
    private String userPwd;
    /** 错误信息的显示容器 **/
    private TextView log_error_msg;
    /**
     * Waiting dialog shown while a login request is in flight. It is built in onCreate, and
     * handler case 1 rebuilds it if it is null before showing it.
     */
    private Dialog cd;
    private Context mContext;
    /**
     * Fully qualified class name taken from the "targetActivity" extra. Case 3 starts it by
     * reflection after a successful login; when it is null the screen just finishes.
     */
    private String targetActivityName;

    private RadioButton login_rb_pri;
    private TextView tvWxMiniLogin;
    /**
     * Filled in asynchronously by getWxMiniToken. It stays null if the request fails or the result
     * is not 200, and then the mini-program link only shows a toast.
     */
    private String wxMiniToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        setContentView(R.layout.login_layout);
        CrashApplication.getInstance().addActivity(this);

        mContext = this;
        // The CharSequence extra is cast to String. Any exception here, such as a non-String
        // CharSequence, is treated as having no target.
        try {
            targetActivityName = (String) getIntent().getCharSequenceExtra("targetActivity");
        } catch (Exception e) {
            targetActivityName = null;
        }

        cd = new WaittingDialog.Builder(mContext).setMessage(mContext.getString(R.string.login_logging))
                .create();
        log_error_msg = (TextView) findViewById(R.id.error_msg);

        userNameET = (EditText) findViewById(R.id.editText_userId);
        userPwdET = (EditText) findViewById(R.id.editText_userPwd);
        tvWxMiniLogin = findViewById(R.id.tv_wxmini_login);
        // These keys are written in the login success callback, so this fills in the last
        // successful login. The password is only filled in when a stored name exists.
        userName = ConfigManager.Instance()
                .loadString("recentUserName");
        userPwd = ConfigManager.Instance()
                .loadString("recentUserPwd");
        if (!TextUtils.isEmpty(userName)) {
            userNameET.setText(userName);
            userPwdET.setText(userPwd);
        }

        backBtn = (Button) findViewById(R.id.button_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                finish();
            }
        });
        // The fetched token is appended as the token query parameter of the mini-program page
        // path. A click before the token arrives is refused with a toast.
        tvWxMiniLogin.setOnClickListener(v -> {
            if(TextUtils.isEmpty(wxMiniToken)){
                Toast.makeText(getApplicationContext(),"请使用账号密码登录",Toast.LENGTH_SHORT).show();
                return;
            }
            final String WX_APPID = Constant.WX_KEY;//在微信中注册的appid
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, WX_APPID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = Constant.WX_NAME; // 填小程序原始id
            req.path = "/pages/getphone/getphone" + "?token="+wxMiniToken; // 拉起小程序页面的可带参路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 打开体验版
            api.sendReq(req);
        });
        // Called after the listener is attached. The request is asynchronous, so wxMiniToken may
        // still be empty for a while after the screen appears.
        getWxMiniToken();
        loginBtn = (Button) findViewById(R.id.button_login);
        loginBtn.setOnClickListener(v -> {
            // verification() runs first and copies the field text into userName and userPwd, which
            // the callback below uses. Input errors are therefore reported even when the privacy
            // box is unticked.
            if (verification()) {
                if (!login_rb_pri.isChecked()) {
                    Toast.makeText(LoginLibActivity.this, "请勾选隐私协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Message 1 shows the waiting dialog through handler before the request starts.
                handler.sendEmptyMessage(1);

                AccountManager.Instace(mContext).newlogin(userName, userPwd, new OperateCallBack() {
                    @Override
                    public void success(String result) {
                        Log.e("Login", "success result== " + result);
                        // These keys are stored whether or not auto-login is on; the auto-login
                        // setting only decides what saveUserNameAndPwd keeps.
                        ConfigManager.Instance().putString("recentUserName", userName);
                        ConfigManager.Instance().putString("recentUserPwd", userPwd);
                        if (SettingConfig.Instance().isAutoLogin()) {
                            AccountManager.Instace(mContext).saveUserNameAndPwd(userName, userPwd);
                        } else {
                            // 用户一旦选择不是自动登录，那么以前存储的用户的登录信息立即清空
                            AccountManager.Instace(mContext).saveUserNameAndPwd("",
                                    "");
                        }
                        String userId = AccountManager.Instace(mContext).userId;

                        Log.e("Login", "onResponse userId== " + userId);
                        if (!TextUtils.isEmpty(userId)) {
                            // The key is "userId_" plus the id, for example "userId_42". It
                            // defaults to true, so a user with no stored flag is sent to
                            // ImproveUserActivity with regist=false.
                            if (ConfigManager.Instance().loadBoolean("userId_"+userId, true)) {
                                Intent intent = new Intent(mContext, ImproveUserActivity.class);
                                intent.putExtra("regist", false);
                                startActivity(intent);
                            }
                        }

                        // Both messages go to the same queue and run in order. Message 2 carries
                        // no text and dismisses the dialog; message 3 then opens the target and
                        // finishes this screen.
                        handler.sendEmptyMessage(2);
                        handler.sendEmptyMessage(3);
                    }

                    @Override
                    public void fail(String message) {
                        Log.e("Login", "fail message== " + message);
                        // On failure the server message travels in msg.obj to case 2, which shows
                        // it and dismisses the dialog. The screen stays open so the user can
                        // retry.
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.obj = message;
                        handler.sendMessage(msg);
                    }
                });
            }
        });

        registBtn = (Button) findViewById(R.id.button_regist);
        registBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Registration replaces this screen, because finish() follows the start.
                Intent intent = new Intent();
                intent.setClass(mContext, RegistByPhoneActivity.class);
                startActivity(intent);
                finish();
            }
        });
        findPassword = findViewById(R.id.find_password);
        findPassword.setOnClickListener(view -> {
            startActivity(new Intent(mContext, PwdActivity.class));
        });
        TextView tv_pri = findViewById(R.id.login_tv_pri);
        // Both link phrases must occur in this sentence, because the span ranges below are found
        // with indexOf.
        String text = "登录即代表同意服务协议和隐私政策";
        SpannableString spannableString = new SpannableString(text);
        String userAgreementText = "服务协议";
        String url_userAgreement = LibInit.URL_USER;
        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                startActivity(Web.buildIntent(LoginLibActivity.this, url_userAgreement, "用户协议"));
            }
        };
        String privacyPolicyText = "隐私政策";
        String url_privacyPolicy = LibInit.URL_PRI;
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                startActivity(Web.buildIntent(LoginLibActivity.this, url_privacyPolicy, privacyPolicyText));
            }
        };

        // The end index is exclusive. In the sentence above, the service-agreement phrase covers
        // indices 7 to 11 and the privacy phrase covers 12 to 16.
        spannableString.setSpan(userAgreementClickableSpan, text.indexOf(userAgreementText), text.indexOf(userAgreementText) + userAgreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicyClickableSpan, text.indexOf(privacyPolicyText), text.indexOf(privacyPolicyText) + privacyPolicyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The ClickableSpan click handlers only fire when LinkMovementMethod is set on the
        // TextView.
        tv_pri.setMovementMethod(new LinkMovementMethod());
        tv_pri.setText(spannableString);
        // Tapping the sentence toggles the privacy box, just as tapping its row does below.
        tv_pri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_rb_pri.isChecked()) {
                    login_rb_pri.setChecked(false);
                } else {
                    login_rb_pri.setChecked(true);
                }
            }
        });
        LinearLayout ll_pri = findViewById(R.id.login_ll_pri);
        // This field is assigned only here, after the listeners that read it are attached. That
        // works because those listeners read it only when clicked, once onCreate has returned.
        login_rb_pri = findViewById(R.id.login_rb_pri);
        ll_pri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_rb_pri.isChecked()) {
                    login_rb_pri.setChecked(false);
                } else {
                    login_rb_pri.setChecked(true);
                }
            }
        });
    }

    /**
     * The token is accepted only when the body has a token and a result equal to 200. Network
     * failures are ignored, which leaves the mini-program link disabled.
     */
    private void getWxMiniToken() {
        LibRequestFactory.getWordPdfAPI().addWebToken().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject object = response.body();
                if(object != null && object.has("result") && object.has("token")
                        && object.get("result").getAsInt() == 200){
                    wxMiniToken = object.get("token").getAsString();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 验证用户输入是否合法的方法
     *
     * @return 合法则返回true，否则返回false
     */
    public boolean verification() {
        // The rules are: the name must be at least 3 characters; the password must be non-empty
        // and 6 to 20 characters. For example, "ab" fails the name check, and "abc" with "12345"
        // fails the length check. Each failure sets the error on its field and also in
        // log_error_msg.
        userName = userNameET.getText().toString();
        userPwd = userPwdET.getText().toString();
        if (TextUtils.isEmpty(userName) || userName.length() < 3) {
            userNameET.setError(getResources().getString(
                    R.string.login_check_effective_user_id));
            log_error_msg.setText(getResources().getString(
                    R.string.login_check_effective_user_id));
            return false;
        } else {
            Log.v("Login", "1");
            if (TextUtils.isEmpty(userPwd)) {
                userPwdET.setError(getResources().getString(
                        R.string.login_check_user_pwd_null));
                log_error_msg.setText(getResources().getString(
                        R.string.login_check_user_pwd_null));
                return false;
            } else {
                Log.v("Login", "2");
                if (checkUserPwd(userPwd)) {
                    Log.v("Login", "3");
                    return true;
                } else {
                    userPwdET.setError(getResources().getString(
                            R.string.login_check_user_pwd_constraint));
                    log_error_msg.setText(getResources().getString(
                            R.string.login_check_user_pwd_constraint));
                    return false;
                }
            }
        }

    }

    /**
     * 判断用户密码是否符合规定（密码规范）
     *
     * @param pwd
     *            用户设置的密码
     */
    public boolean checkUserPwd(String pwd) {

        // Both bounds are inclusive: 6 and 20 characters pass, while 5 and 21 fail. No rule
        // applies to which characters the password contains.
        return pwd.length() >= 6 && pwd.length() <= 20;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 操作Handler对象
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    userNameET.setText(userName);
                    userPwdET.setText(userPwd);
                    break;
                case 1:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is rebuilt if it is null, so showing it never
                            // dereferences null.
                            if (cd == null) {
                                cd = new WaittingDialog.Builder(mContext).setMessage(
                                        mContext.getString(R.string.login_logging)).create();
                            }
                            cd.show();
                        }
                    });
                    break;
                case 2:
                    log_error_msg.setText((String) msg.obj);
                    // The error text is set before the null check, so an error still shows even if
                    // no dialog exists.
                    if (cd != null) {
                        cd.dismiss();
                    }
                    break;
                case 3:
                    // If the named class cannot be loaded, the stack trace is printed and nothing
                    // is started. finish() still runs, so the login screen closes either way.
                    if (targetActivityName != null) {
                        try {
                            Intent intent = new Intent();
                            intent.setClass(mContext, Class.forName(targetActivityName));
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    finish();
                    break;

                default:
                    break;
            }
        }
    };
}
