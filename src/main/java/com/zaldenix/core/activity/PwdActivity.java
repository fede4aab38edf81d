/*
 * Runs the first step of password recovery: the user enters a phone number, the server is asked
 * whether it is registered, and only then does SMSSDK send a verification code while a Handler
 * counts the get-code button down. Submitting the typed code also goes through SMSSDK, whose
 * callback opens PwdResetActivity with the server's user name and the phone number. The
 * phoneNumber and userName fields carry state between these asynchronous steps, so a code request
 * must come before a submission.
 */
package com.zaldenix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.sqlite.mode.UserInfo;
import com.zaldenix.core.util.PhoneUtil;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.lib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PwdActivity extends BasisActivity {

    Button button_back;
    TextView tv_email;
    EditText edit_phone;
    EditText edit_code;
    Button btn_get_code;
    Button btn_next;
    TextView tv_web;

    private String phoneNumber;
    private String userName;
    //验证码计算器
    private int time = 60;
    private Context mContext;
    /**
     * Drives the resend countdown by posting message 0 to itself once a second: starting from 60,
     * each tick shows the remaining seconds and decrements time, so the label runs from 60s down
     * to 1s, and the tick that finds time at 0 restores the label, colour and clickability and
     * resets time to 60 for the next request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delayed ticks can still arrive after the activity is gone, and returning here keeps
            // them from touching its views.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (time == 0) {
                        btn_get_code.setText(mContext.getString(R.string.regist_phone_getcode));
                        btn_get_code.setFocusable(true);
                        btn_get_code.setClickable(true);
                        time = 60;
                        btn_get_code.setTextColor(getResources().getColor(android.R.color.black));
                        return;
                    }
                    btn_get_code.setTextColor(getResources().getColor(android.R.color.white));
                    btn_get_code.setText(String.format("%s(%ds)", "重新发送", time));
                    btn_get_code.setFocusable(false);
                    // With clicks disabled during the countdown, a second request cannot start a
                    // parallel chain of messages that would decrement time twice per second.
                    btn_get_code.setClickable(false);
                    time--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Message code of the countdown; onDestroy removes pending messages with this code so no tick
     * outlives the activity.
     */
    private static final int handler_code = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        setContentView(R.layout.activity_pwd);
        initView();

        mContext = this;
        // Registered once here and unregistered in onDestroy, so the SMS callback is in place
        // before any code is requested or submitted.
        SMSSDK.registerEventHandler(eventHandler);
    }

    private void initView() {
        button_back = (Button) findViewById(R.id.button_back);
        tv_email = (TextView) findViewById(R.id.tv_email);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_code = (EditText) findViewById(R.id.edit_code);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_next = (Button) findViewById(R.id.btn_next);
        tv_web = (TextView) findViewById(R.id.tv_web);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        button_back.setOnClickListener(clickListener);
        tv_email.setOnClickListener(clickListener);
        btn_get_code.setOnClickListener(clickListener);
        btn_next.setOnClickListener(clickListener);
        tv_web.setOnClickListener(clickListener);
    }

    /**
     * Single dispatcher for every view wired in initView, branching on the view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.button_back) {
            finish();
        } else if (id == R.id.tv_email) {
            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.VIEW");
            Uri uri2 = Uri.parse("http://www." + Constant.ZALDENIX_CN + "FindPage");
            intent2.setData(uri2);
            startActivity(intent2);
        } else if (id == R.id.btn_get_code) {
            //判断手机号是否为空
            phoneNumber = edit_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                edit_phone.setError("手机号不能为空");
                return;
            }
            //判断手机号是否合法
            if (!PhoneUtil.isPhone(phoneNumber)) {
                edit_phone.setError("手机号输入错误");
                return;
            }
            //请求后台判断手机号是否注册
            checkPhone();
        } else if (id == R.id.btn_next) {
            // The code is checked against phoneNumber as stored by the last get-code click, so
            // later edits to the number field do not change which number is verified.
            String code = edit_code.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(LibInit.getContext(), "验证码不能为空");
                return;
            }
            // 提交验证码进行校验
            cn.smssdk.SMSSDK.submitVerificationCode("86", phoneNumber, code);
        } else if (id == R.id.tv_web) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse("http://m."+ Constant.ZALDENIX_CN+"m_login/inputPhonefp.jsp?");
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Receives SMSSDK results for both requesting and submitting codes; only a completed
     * submission moves on, a completed code request does nothing here, and on failure data is cast
     * to Throwable and only printed.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //验证码验证成功,进入重置密码页面,传入用户名和手机号
                    finish();
                    // userName is set only in checkPhone's result-101 branch, the same branch that
                    // requests the SMS code, so a verified code comes after a name was stored.
                    Intent intent = new Intent(mContext,PwdResetActivity.class);
                    intent .putExtra("name",userName);
                    intent .putExtra("phone",phoneNumber);
                    startActivity(intent);
                }
            } else {
                ((Throwable) data).printStackTrace();
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(handler_code);
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    /**
     * 检查手机号是否已注册
     */
    private void checkPhone() {
        // Only result 101 stores the name, requests the SMS code and starts the countdown; any
        // other result shows a toast, while a null body, a destroyed activity or a network failure
        // leaves the screen unchanged.
        LibRequestFactory.getRegisterCheckApi().registerCheckPhone("10009","gson",phoneNumber).enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                UserInfo userInfo = response.body();
                if (userInfo!=null&&!isDestroyed()){
                    //101为手机已注册
                    if (101 == userInfo.result) {
                        //把返回username填充
                        userName = userInfo.username;
                        //启动sdk发送验证码，更新按钮
                        cn.smssdk.SMSSDK.getVerificationCode("86", phoneNumber);
                        // Sending without delay shows 60s at once; every later tick is scheduled
                        // by the handler itself.
                        handler.sendEmptyMessage(handler_code);
                    } else {
                        ToastUtil.showToast(LibInit.getContext(), "该手机号还未注册");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {

            }
        });
    }
}
