package com.zaldenix.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.listener.OperateCallBack;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.message.RequestPhoneNumRegister;
import com.zaldenix.core.protocol.message.ResponsePhoneNumRegister;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

/**
 * Finishes the registration of a verified phone number (one-tap login): shows the proposed user
 * name and password, registers them, then logs in. Extras: PhoneNum, UserName, PassWord and
 * RegisterMob (1 = the phone came from the one-tap login).
 */
public class RegistSubmitActivity extends BasisActivity {

    public static final String PhoneNum = "PhoneNum";
    public static final String UserName = "UserName";
    public static final String PassWord = "PassWord";
    public static final String RegisterMob = "RegisterMob";

    private String phone;
    private EditText userNameET;
    private EditText passwordET;
    private Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        phone = intent.getStringExtra(PhoneNum);
        LinearLayout body = SimpleScreen.page(this, "完成注册");
        SimpleScreen.add(body, SimpleScreen.text(this, "手机号：" + (phone == null ? "" : phone), 16));
        SimpleScreen.add(body, SimpleScreen.text(this, "用户名", 14));
        userNameET = SimpleScreen.add(body, SimpleScreen.edit(this, "用户名", InputType.TYPE_CLASS_TEXT));
        userNameET.setText(intent.getStringExtra(UserName));
        SimpleScreen.add(body, SimpleScreen.text(this, "密码（6-20位）", 14));
        passwordET = SimpleScreen.add(body, SimpleScreen.edit(this, "密码",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        passwordET.setText(intent.getStringExtra(PassWord));
        submit = SimpleScreen.add(body, SimpleScreen.button(this, "提交注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        }));
    }

    private void submit() {
        final String name = userNameET.getText().toString().trim();
        final String pwd = passwordET.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "手机号为空，请使用手机号注册");
            return;
        }
        if (name.length() < 3) {
            ToastUtil.showToast(this, "用户名至少3个字符");
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtil.showToast(this, "密码长度应为6-20位");
            return;
        }
        submit.setEnabled(false);
        ExeProtocol.exe(new RequestPhoneNumRegister(name, pwd, phone), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final ResponsePhoneNumRegister response = (ResponsePhoneNumRegister) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submit.setEnabled(true);
                        if (response.isRegSuccess) {
                            ConfigManager.Instance().putString("recentUserName", name);
                            ConfigManager.Instance().putString("recentUserPwd", pwd);
                            ToastUtil.showToast(RegistSubmitActivity.this, "注册成功");
                            login(name, pwd);
                        } else if ("112".equals(response.resultCode)) {
                            ToastUtil.showToast(RegistSubmitActivity.this, "用户名已存在，请换一个试试");
                        } else if ("115".equals(response.resultCode)) {
                            ToastUtil.showToast(RegistSubmitActivity.this, "该手机号已注册，请直接登录");
                        } else {
                            ToastUtil.showToast(RegistSubmitActivity.this, "注册失败，请稍后再试");
                        }
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submit.setEnabled(true);
                        ToastUtil.showToast(RegistSubmitActivity.this, "注册失败，请检查网络");
                    }
                });
            }
        });
    }

    private void login(final String name, final String pwd) {
        AccountManager.Instace(this).newlogin(name, pwd, new OperateCallBack() {
            @Override
            public void success(String result) {
                if (SettingConfig.Instance().isAutoLogin()) {
                    AccountManager.Instace(RegistSubmitActivity.this).saveUserNameAndPwd(name, pwd);
                }
                Intent it = new Intent(RegistSubmitActivity.this, ImproveUserActivity.class);
                it.putExtra("regist", true);
                startActivity(it);
                finish();
            }

            @Override
            public void fail(String message) {
                ToastUtil.showToast(RegistSubmitActivity.this, message);
                finish();
            }
        });
    }
}
