/*
 * Runs the second step of password recovery: it shows the user name passed from PwdActivity,
 * validates a new password typed twice, and sends it to the server. The password is sent as its
 * MD5 hash, together with a signature that is the MD5 of the request code, user name, phone number
 * and a constant string. Result 131 closes the screen with a success toast; any other result or a
 * network failure shows an error toast.
 */
package com.zaldenix.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.sqlite.mode.UserInfo;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.PhoneUtil;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.lib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PwdResetActivity extends BasisActivity {

    TextView tv_name;
    EditText edit_pwd;
    EditText edit_rePwd;
    Button button_back;
    Button btn_pwd;

    private String userName;
    private String phoneNumber;
    private String pwd;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pwd_reset);
        initView();
        mContext = this;

        // Both extras are set by PwdActivity after SMS verification and are used unchanged in the
        // label, the signature and the request.
        userName = getIntent().getStringExtra("name");
        phoneNumber = getIntent().getStringExtra("phone");
        tv_name.setText(String.format("用户名：%s", userName));
    }

    private void initView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        edit_pwd = (EditText) findViewById(R.id.edit_pwd);
        edit_rePwd = (EditText) findViewById(R.id.edit_rePwd);
        button_back = (Button) findViewById(R.id.button_back);
        btn_pwd = (Button) findViewById(R.id.btn_pwd);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        button_back.setOnClickListener(clickListener);
        btn_pwd.setOnClickListener(clickListener);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.button_back) {
            finish();
        } else if (id == R.id.btn_pwd) {
            //检查密码格式是否正确
            if (checkPwd()) {
                //网络请求修改密码
                pwdReset();
            }
        }
    }

    /**
     * 检查密码的格式和内容是否正确
     *
     * @return 密码有效且两次输入一致时为true
     */
    private boolean checkPwd() {
        // Kept in a field because pwdReset reads it once validation passes; trimming means leading
        // or trailing spaces never become part of the password.
        pwd = edit_pwd.getText().toString().trim();
        String rePwd = edit_rePwd.getText().toString().trim();
        // Checks run in the order empty, format, match, and the first failure sets an error on its
        // own field and stops, so only one error shows at a time.
        if (pwd.length() == 0) {
            edit_pwd.setError(mContext.getString(R.string.regist_check_userpwd_1));
            return false;
        }
        if (!PhoneUtil.isPassword(pwd)) {
            edit_pwd.setError(mContext.getString(R.string.regist_check_userpwd_2));
            return false;
        }
        if (!pwd.equals(rePwd)) {
            edit_rePwd.setError(mContext.getString(R.string.regist_check_reuserpwd));
            return false;
        }
        return true;
    }

    /**
     * 重置密码网络访问
     */
    private void pwdReset() {
        //给密码加密
        String newPwd = MD5.getMD5ofStr(pwd);
        // The signature input concatenates the request code, the raw user name, the phone number
        // and the constant in that order, while the request itself sends the user name encoded
        // through TextAttr.
        String sign = MD5.getMD5ofStr ("10014" + userName + phoneNumber + "SIGN_SALT_PLACEHOLDER");
        LibRequestFactory.getPwdResetApi().getPwdReset("10014","json",TextAttr.encode(userName),newPwd,phoneNumber,sign).enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                UserInfo userInfo = response.body();
                if (userInfo!=null&&!isDestroyed()) {
                    // Only 131 counts as success; PwdActivity already finished itself before
                    // starting this screen, so finishing here leaves both recovery screens closed.
                    if (131 == userInfo.result) {
                        ToastUtil.showToast(LibInit.getContext(), "密码修改成功");
                        finish();
                    } else {
                        ToastUtil.showToast(LibInit.getContext(), "密码修改失败，请稍后再试");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                ToastUtil.showToast(LibInit.getContext(), getString(R.string.network_error));
            }
        });
    }
}
