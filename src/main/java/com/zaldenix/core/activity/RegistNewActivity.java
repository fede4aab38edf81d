/*
 * Drives sign-up by phone number. The user asks for an SMS code, then enters it along with a
 * password typed twice; once SMSSDK confirms the code, the account is created on the server and
 * the user is logged in. A code request first checks the number with the server, then asks SMSSDK
 * to send the code and starts a 60-second countdown on the button. Pressing register validates the
 * form and submits the code; the SDK's answer comes back through handlerSms into regist(), and a
 * successful registration posts to handler_verify, which calls gotoLogin(). Several Handler fields
 * carry SDK, timer and network results onto the thread that created them, where they touch the
 * shared view fields.
 */
package com.zaldenix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.listener.OperateCallBack;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.base.RequestSubmitMessageCode;
import com.zaldenix.core.protocol.base.ResponseSubmitMessageCode;
import com.zaldenix.core.protocol.message.RequestPhoneNumRegister;
import com.zaldenix.core.protocol.message.ResponsePhoneNumRegister;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.SmsContent;
import com.zaldenix.core.util.TelNumMatch;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;
import com.zaldenix.lib.R;
import com.mob.MobSDK;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import personal.iyuba.personalhomelibrary.utils.StatusBarUtil;

/**
 * 手机号注册页面
 */
public class RegistNewActivity extends BasisActivity {
    private static final String TAG = "RegistByPhoneActivity";
    private Context mContext;
    private Button backBtn;
    /**
     * Set by verifyPhoneNumber() and permissionRequst(); the code submission and regist() read it,
     * so it holds the number as last validated, not necessarily what the field shows now.
     */
    private String phoneNumString = "";
    private String messageCodeString = "";
    private CheckBox ivCheck;
    /**
     * Mirrors the agreement checkbox and starts false. Only the click listener in initCheckBox()
     * changes it, and verification() refuses to go on while it is false.
     */
    private boolean agreeFlag = false;
    private TextView protocol;
    private Button btnRegist;
    private EditText userPwdET, userPwdET2;
    private EditText phoneNum;
    private EditText messageCode;
    /**
     * Its enabled state and label are changed by handlerSms, handler_time, handler_waitting and
     * handler_verify.
     */
    private TextView getCodeButton;
    private LinearLayout login_layout;
    /**
     * Built by regist() and reused by gotoLogin() and the saved recent-user settings, so login
     * uses the same name that was registered.
     */
    private String userName;
    private CustomDialog waittingDialog;
    private boolean isShowPwd, isShowPwd2;
    /**
     * Receives SMSSDK results repackaged by mEventHandler, with the event in arg1 and the result
     * in arg2. It is created during field initialisation on the main thread, so handleMessage runs
     * there and may touch views.
     */
    Handler handlerSms = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Log.e("短信验证", event + "==" + result);
            // Only a completed submit event leads to regist(); a completed code request just
            // confirms that the code was sent.
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    CustomToast.showToast(LibInit.getContext(), "验证成功");
                    regist();
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
                    // The cast assumes msg.obj is a Boolean for this event; the value is only
                    // logged.
                    boolean smart = (Boolean) msg.obj;
                    Log.e("tagyzm", smart + "");
                    CustomToast.showToast(LibInit.getContext(), "验证码已经发送，请等待接收");
                }
            } else {
                // Of the failures, only a rejected code is reported, and it re-enables the code
                // button so a new code can be requested; other failed events are ignored.
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    CustomToast.showToast(LibInit.getContext(), "验证失败，请输入正确的验证码！");
                    getCodeButton.setText("获取验证码");
                    getCodeButton.setEnabled(true);
                }
            }
        }
    };
    //短信验证码监听
    private EventHandler mEventHandler;
    /**
     * Built with handler_verify in onCreate(); message 0 on that handler carries a String that is
     * written into the code field.
     */
    private SmsContent smsContent;
    /**
     * Drives the resend countdown; handler_time cancels it at zero and onDestroy() cancels it as
     * well.
     */
    private Timer timer;
    private TimerTask tt;
    /**
     * Updates the code button from the countdown, where each message's what is the number of
     * seconds left.
     */
    Handler handler_time = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Worked example: the task sends 60, 59 and so on down to 1, each keeping the button
            // disabled with the count shown; when 0 arrives, about 61 seconds after the request,
            // the else branch stops the timer and restores the button.
            if (msg.what > 0) {
                getCodeButton.setEnabled(false);
                getCodeButton.setText("重新发送(" + msg.what + "s)");
            } else {
                timer.cancel();
                getCodeButton.setEnabled(true);
                getCodeButton.setText("获取验证码");
            }
        }
    };
    /**
     * Message 1 shows the waiting dialog and locks the code button while the number check is in
     * flight, and message 2 undoes both. The isShowing() checks stop repeated messages from
     * showing or dismissing the dialog twice.
     */
    Handler handler_waitting = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    getCodeButton.setEnabled(false);
                    if (!waittingDialog.isShowing()) {
                        waittingDialog.show();
                    }
                    break;
                case 2:
                    getCodeButton.setEnabled(true);
                    if (waittingDialog.isShowing()) {
                        waittingDialog.dismiss();
                    }
                    break;
                case 3:
                    break;
                default:
                    break;
            }
        }

        ;
    };
    /**
     * UI dispatcher keyed by msg.what: 0 fills the code field, 1 sends the SMS code and starts the
     * countdown, 2 announces success, 3 and 13 report a taken user name or phone number, and 6
     * moves on to login.
     */
    Handler handler_verify = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String code = (String) msg.obj;
                    messageCode.setText(code);
                    break;
                case 1:
                    //请求发送验证码并开始倒计时
                    SMSSDK.getVerificationCode("86",
                            phoneNum.getText().toString());

                    // Cancelling any earlier timer before replacing it keeps two tasks from
                    // posting counts at once when the user asks again.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // The counter lives in the task, so every new request restarts at 60.
                    tt = new TimerTask() {
                        int i = 60;

                        @Override
                        public void run() {
                            Message m = new Message();
                            // Posts the current value and then decrements, so the first message
                            // carries 60.
                            m.what = i--;
                            handler_time.sendMessage(m);
                        }
                    };
                    // The first tick comes after one second and then one every second on the
                    // timer's own thread; handler_time moves each update onto the UI thread.
                    timer.schedule(tt, 1000, 1000);
                    getCodeButton.setTextColor(Color.BLACK);
                    getCodeButton.setEnabled(false);
                    break;
                case 2:
                    //注册成功
                    CustomToast.showToast(LibInit.getContext(), R.string.regist_success);
                    break;
                case 3:
                    //用户已存在
                    handler_verify.sendEmptyMessage(4);
                    CustomToast.showToast(LibInit.getContext(), R.string.regist_userid_exist);
                    break;
                case 6:
                    //用户注册成功，跳转到完善信息页面
                    gotoLogin();
                    break;
                case 13:
                    //手机号已经存在
                    handler_verify.sendEmptyMessage(4);
                    CustomToast.showToast(LibInit.getContext(), "手机号已注册，请使用手机号登录");
                    break;
            }
        }
    };

    /**
     * Builds the screen and wires the whole flow: SDK initialisation, the SMS callback bridge, the
     * password toggles, the agreement text with its links, and the three buttons. The SMS event
     * handler registered here is unregistered in onDestroy().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.regist_new_layout);
        mContext = this;
        getWindow().setStatusBarColor(Color.WHITE);
        StatusBarUtil.setTransparent(this);
        // The light status-bar flag keeps the bar's icons dark against the white, transparent bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        CrashApplication.getInstance().addActivity(this);
        // Created once here and reused by handler_waitting, so it must exist before any code
        // request.
        waittingDialog = WaittingDialog.showDialog(mContext);
        messageCode = findViewById(R.id.regist_phone_code);
        phoneNum = findViewById(R.id.regist_phone_numb);
        getCodeButton = findViewById(R.id.regist_getcode);
        userPwdET = findViewById(R.id.editText_userPwd);
        ivSwitchPwd = findViewById(R.id.iv_swich_passwrod);
        userPwdET2 = findViewById(R.id.editText_userPwd2);
        ivSwitchPwd2 = findViewById(R.id.iv_swich_passwrod2);

        // MobSDK credentials are chosen by the running process name, so one shared screen serves
        // several apps; any process not listed gets the last pair. This runs before the SMSSDK
        // handler is registered.
        if (CrashApplication.getAppProcessName(this).equals("com.zaldenix.bbcnews")) {
            MobSDK.init(this, "MOB_APP_KEY_PLACEHOLDER_1", "MOB_APP_SECRET_PLACEHOLDER_1");
        } else if (CrashApplication.getAppProcessName(this).equals("com.zaldenix.englishread")) {
            MobSDK.init(this, "MOB_APP_KEY_PLACEHOLDER_2", "MOB_APP_SECRET_PLACEHOLDER_2");
        } else if (CrashApplication.getAppProcessName(this).equals("com.zaldenix.headline")) {
            MobSDK.init(this, "MOB_APP_KEY_PLACEHOLDER_3", "MOB_APP_SECRET_PLACEHOLDER_3");
        } else if (CrashApplication.getAppProcessName(this).equals("com.zaldenix.englishnews")) {
            MobSDK.init(this, "MOB_APP_KEY_PLACEHOLDER_4", "MOB_APP_SECRET_PLACEHOLDER_4");
        } else if (CrashApplication.getAppProcessName(this).equals("com.zaldenix.engread")) {
            MobSDK.init(this, "MOB_APP_KEY_PLACEHOLDER_5", "MOB_APP_SECRET_PLACEHOLDER_5");
        } else {
            MobSDK.init(this, "MOB_APP_KEY_PLACEHOLDER_6", "MOB_APP_SECRET_PLACEHOLDER_6");
        }
        //短信验证码监听
        mEventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                //将回调结果转交给handlerSms处理
                Log.e(TAG, "event : " + event + "\nresult : " + result + "\ndata : " + data.toString());
                // The event, result and data are packed into a Message and handed to handlerSms
                // instead of touching views here, so all view work happens on handlerSms's thread.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handlerSms.sendMessage(msg);
            }
        };
        // Each tap flips the flag, swaps the eye icon and switches between plain and masked text;
        // the second listener does the same for the confirmation field.
        ivSwitchPwd.setOnClickListener(v -> {
            isShowPwd = !isShowPwd;
            ivSwitchPwd.setImageResource(isShowPwd ? R.drawable.ic_pwd_visible : R.drawable.ic_pwd_invisible);
            userPwdET.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        });
        ivSwitchPwd2.setOnClickListener(v -> {
            isShowPwd2 = !isShowPwd2;
            ivSwitchPwd2.setImageResource(isShowPwd2 ? R.drawable.ic_pwd_visible : R.drawable.ic_pwd_invisible);
            userPwdET2.setTransformationMethod(isShowPwd2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        });
        SMSSDK.registerEventHandler(mEventHandler); //注册短信回调
        smsContent = new SmsContent(RegistNewActivity.this, handler_verify);
        ivCheck = findViewById(R.id.iv_check);
        initCheckBox();
        protocol = findViewById(R.id.protocol);
        btnRegist = findViewById(R.id.button_regist);
        // In this text, characters 7 to 10 are the terms-of-use words and 12 to 15 the
        // privacy-policy words. The span ranges below (end exclusive) depend on this exact string,
        // so changing the wording means moving them.
        SpannableString sp = new SpannableString("我已阅读并同意使用条款和隐私政策");
        // Opens Web with the privacy-policy URL, with the app name encoded by TextAttr appended to
        // it.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);//设置：显示下划线
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, Web.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", Constant.PROTOCOL_VIVO_PRIVACY
                        + TextAttr.encode(getResources().getString(R.string.app_name)));
                startActivity(intent);
            }
        }, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same styling, but it opens the user agreement; its range 7 to 11 covers the terms-of-use
        // words.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);//设置：显示下划线
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, Web.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Constant.PROTOCOL_VIVO_USAGE
                        + TextAttr.encode(getResources().getString(R.string.app_name)));
                startActivity(intent);
            }
        }, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ivCheck.setText(sp);
        // Without LinkMovementMethod the spans would be drawn but would not respond to taps.
        ivCheck.setMovementMethod(LinkMovementMethod.getInstance());
        ivCheck.setLongClickable(false);

        backBtn = findViewById(R.id.button_back);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back closes this screen and opens LoginActivity explicitly instead of returning
                // to whatever screen was below.
                RegistNewActivity.this.finish();
                Intent intent = new Intent(RegistNewActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        // The code request goes through permissionRequst(), which validates the number and checks
        // it with the server before any SMS is sent.
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionRequst();
            }
        });
        btnRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully valid form submits the code; registration itself waits for SMSSDK's
                // verdict in handlerSms. phoneNumString was just refreshed by verification().
                if (verification()) {
                    SMSSDK.submitVerificationCode("86",
                            phoneNumString,
                            messageCode.getText().toString());
                } else {
                    CustomToast.showToast(LibInit.getContext(), "请检查输入信息", 1000);
                }
            }
        });
    }

    /**
     * agreeFlag reads the checkbox state after each click, so it follows every toggle made by
     * tapping the box.
     */
    private void initCheckBox() {
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeFlag = ivCheck.isChecked();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMSSDK callbacks from reaching this destroyed activity's handlers,
        // and cancelling the timer stops the countdown from posting.
        SMSSDK.unregisterEventHandler(mEventHandler);
        if (null != timer) {
            timer.cancel();
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure: agreement, phone number, non-empty
     * code, password length, then matching confirmation. Each failure marks its field or shows a
     * toast, and the caller shows a general toast as well.
     */
    public boolean verification() {
        if (!agreeFlag) {
            ToastUtil.showToast(LibInit.getContext(), mContext.getString(R.string.register_agree_protocol));
            return false;
        }
        if (!verifyPhoneNumber())
            return false;
        messageCodeString = messageCode.getText().toString();
        if (messageCodeString.length() == 0) {
            messageCode.setError("验证码不能为空");
            return false;
        }
        if (!checkUserPwd(userPwdET.getText().toString())) {
            userPwdET.setError(mContext.getString(R.string.regist_check_userpwd_1));
            return false;
        } else if (!userPwdET.getText().toString().equals(userPwdET2.getText().toString())) {
            // The passwords are compared untrimmed, so a trailing space in only one field fails
            // the match even though regist() later sends the trimmed value.
            userPwdET2.setError(mContext.getString(R.string.regist_check_reuserpwd));
            return false;
        }
        return true;
    }

    /**
     * Accepts lengths 6 through 20 inclusive, made of any characters: 5 characters fail, 6 and 20
     * pass, 21 fails.
     */
    public boolean checkUserPwd(String number) {

        if (number.length() >= 6 && number.length() <= 20) {
            return true;
        } else {
            return false;
        }
    }

    private ImageView ivSwitchPwd, ivSwitchPwd2;

    /**
     * Copies the field into phoneNumString as a side effect, then rejects empty input and anything
     * TelNumMatch refuses, setting an error on the field.
     */
    public boolean verifyPhoneNumber() {
        phoneNumString = phoneNum.getText().toString();
        if (phoneNumString.length() == 0) {
            phoneNum.setError("手机号不能为空");
            return false;
        } else if (!TelNumMatch.isPhonenumberLegal(phoneNumString)) {
            phoneNum.setError("手机号输入错误");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Creates the account once the SMS code is confirmed. The user name is built locally; when
     * AccountManager.isfrist() is true the current userId is sent too, otherwise the request goes
     * without it. Both branches handle the response the same way.
     */
    private void regist() {

        // nextInt(9999) gives 0 to 9998; with 421 and a number ending in 5678 the name becomes
        // user_4215678. This relies on phoneNumString having at least four characters, otherwise
        // substring throws.
        int randomNumber = new Random().nextInt(9999);
        userName = "user_" + randomNumber;
        userName = userName + phoneNumString.substring(phoneNumString.length() - 4, phoneNumString.length());

        if (AccountManager.isfrist()) {
            ExeProtocol.exe(new RequestPhoneNumRegister(userName, userPwdET2.getText().toString().trim(),
                    phoneNumString, AccountManager.Instace(mContext).userId), new ProtocolResponse() {

                @Override
                public void finish(BaseHttpResponse bhr) {
                    ResponsePhoneNumRegister response = (ResponsePhoneNumRegister) bhr;
                    // On success, message 6 leads to gotoLogin(), and the name and trimmed
                    // password are stored as the recent user.
                    if (response.isRegSuccess == true) {
                        CustomToast.showToast(LibInit.getContext(), R.string.regist_success);
                        handler_verify.sendEmptyMessage(4);
                        handler_verify.sendEmptyMessage(6);
                        ConfigManager.Instance().putString("recentUserName", userName);
                        ConfigManager.Instance().putString("recentUserPwd", userPwdET2.getText().toString().trim());
                    } else {
                        // Result code 112 maps to the name-taken message 3 and 115 to the
                        // phone-taken message 13; any other code shows the generic failure toast,
                        // the same one error() shows.
                        if (response.resultCode.equals("112")) {
                            //用户已存在
                            handler_verify.sendEmptyMessage(3);
                        } else if (response.resultCode.equals("115")) {
                            //手机号已经存在
                            handler_verify.sendEmptyMessage(13);
                        } else {
                            CustomToast.showToast(LibInit.getContext(), R.string.regist_fail);
                        }
                    }
                }

                @Override
                public void error() {
                    CustomToast.showToast(LibInit.getContext(), R.string.regist_fail);
                }
            });
        } else {
            // Same request without the userId, with identical result handling.
            ExeProtocol.exe(new RequestPhoneNumRegister(userName, userPwdET2
                    .getText().toString().trim(), phoneNumString), new ProtocolResponse() {

                @Override
                public void finish(BaseHttpResponse bhr) {
                    ResponsePhoneNumRegister response = (ResponsePhoneNumRegister) bhr;
                    if (response.isRegSuccess == true) {
                        CustomToast.showToast(LibInit.getContext(), R.string.regist_success);
                        handler_verify.sendEmptyMessage(4);
                        handler_verify.sendEmptyMessage(6);
                        ConfigManager.Instance().putString("recentUserName", userName);
                        ConfigManager.Instance().putString("recentUserPwd", userPwdET2.getText().toString().trim());
                    } else {
                        if (response.resultCode.equals("112")) {
                            //用户已存在
                            handler_verify.sendEmptyMessage(3);
                        } else if (response.resultCode.equals("115")) {
                            //手机号已经存在
                            handler_verify.sendEmptyMessage(13);
                        } else {
                            CustomToast.showToast(LibInit.getContext(), R.string.regist_fail);
                        }
                    }
                }

                @Override
                public void error() {
                    CustomToast.showToast(LibInit.getContext(), R.string.regist_fail);
                }
            });
        }
    }

    /**
     * 校验手机号，未注册时请求发送验证码
     */
    public void permissionRequst() {
        // Shows the waiting dialog and toggles the soft keyboard, then asks the server about the
        // number; the code button stays disabled until the reply.
        if (verifyPhoneNumber()) {
            handler_waitting.sendEmptyMessage(1);
            //切换软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
            phoneNumString = phoneNum.getText().toString();
            ExeProtocol.exe(new RequestSubmitMessageCode(phoneNumString), new ProtocolResponse() {
                @Override
                public void finish(BaseHttpResponse bhr) {
                    ResponseSubmitMessageCode responseSubmitMessageCode = (ResponseSubmitMessageCode) bhr;
                    // The dialog is dismissed on both finish and error, so the button is
                    // re-enabled whatever the outcome.
                    handler_waitting.sendEmptyMessage(2);
                    // 101 means the number is already registered, so no SMS is sent and the toast
                    // is posted to the UI thread; any other result goes on to send the code
                    // through handler_verify message 1.
                    if ("101".equals(responseSubmitMessageCode.result)) {
                        RegistNewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(LibInit.getContext(), "手机号已注册，请换一个号码试试~", 2000);
                            }
                        });
                    } else {
                        handler_verify.sendEmptyMessage(1);
                    }
                }

                @Override
                public void error() {
                    handler_waitting.sendEmptyMessage(2);
                }
            });
        } else {
            CustomToast.showToast(LibInit.getContext(), "请输入正确的电话号码", 1000);
        }
    }

    /**
     * Logs in with the newly registered name and the password from the first field, which
     * verification() required to equal the one registered. On success, the credentials are saved
     * only when auto-login is on (blank values otherwise), then ImproveUserActivity opens with
     * regist set to true and this screen closes. Failure does nothing, leaving the user on this
     * screen.
     */
    private void gotoLogin() {
        AccountManager.Instace(mContext).newlogin(userName, userPwdET.getText().toString().
                trim(), new OperateCallBack() {
            @Override
            public void success(String result) {
                if (SettingConfig.Instance().isAutoLogin()) {
                    AccountManager.Instace(mContext).saveUserNameAndPwd(userName,
                            userPwdET.getText().toString().trim());
                    Log.e("注册成功后", "");
                } else {
                    AccountManager.Instace(mContext).saveUserNameAndPwd("", "");
                }
                Intent it = new Intent(mContext, ImproveUserActivity.class);
                it.putExtra("regist", true);
                startActivity(it);
                RegistNewActivity.this.finish();
            }

            @Override
            public void fail(String result) {
            }
        });
    }
}
