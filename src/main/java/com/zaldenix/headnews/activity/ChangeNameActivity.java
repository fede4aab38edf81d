/*
 * Renames the logged-in account. The screen shows the current name; submit trims the input and
 * rejects an empty one. It then posts protocol 10012 through the Retrofit author API with the uid,
 * the old and new names and a sign. Only when the reply echoes the new name are AccountManager and
 * ConfigManager updated and the screen closed. Other replies and network failures only show a
 * toast.
 */
package com.zaldenix.headnews.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.databinding.ActivityChangeNameBinding;
import com.zaldenix.headnews.model.ChangeNameResponse;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Change the user name of the logged-in account. The extra RegisterMob tells whether the
 * account was just made by one-tap login (1) or not (0).
 */
public class ChangeNameActivity extends FragmentActivity {

    public static final String RegisterMob = "RegisterMob";

    private ActivityChangeNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.changeNameToolbar.titlebarTitle.setText("修改用户名");
        binding.changeNameToolbar.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout also holds a password-confirm section; only the name section is used here.
        binding.passwordConfirm.setVisibility(View.GONE);
        binding.nameChange.setVisibility(View.VISIBLE);
        binding.changeName.setText(AccountManager.Instace(this).userName);
        binding.nameSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty in submit.
                submit(binding.nameInput.getText().toString().trim());
            }
        });
    }

    private void submit(final String newName) {
        if (TextUtils.isEmpty(newName)) {
            ToastUtil.showToast(this, "用户名不能为空");
            return;
        }
        String uid = AccountManager.Instace(this).userId;
        Map<String, String> map = new HashMap<>();
        map.put("protocol", "10012");
        map.put("platform", "android");
        map.put("format", "json");
        map.put("uid", uid);
        // The old name is read from AccountManager at send time, the same value shown in
        // changeName.
        map.put("oldUsername", AccountManager.Instace(this).userName);
        map.put("username", newName);
        // The sign is the MD5 of the protocol code, then the uid, then a fixed suffix, in that
        // order.
        map.put("sign", MD5.getMD5ofStr("10012" + uid + "SIGN_SECRET_PLACEHOLDER"));
        HeadNewsRequestFactory.getAuthorApi().ChangeUserName(map).enqueue(new Callback<ChangeNameResponse>() {
            @Override
            public void onResponse(Call<ChangeNameResponse> call, Response<ChangeNameResponse> response) {
                ChangeNameResponse res = response.body();
                // A reply body that names a different user, or none, counts as failure.
                if (res != null && newName.equals(res.username)) {
                    AccountManager.Instace(ChangeNameActivity.this).userName = newName;
                    // Both the in-memory account and the ConfigManager copy get the new name.
                    ConfigManager.Instance().setUserName(newName);
                    ToastUtil.showToast(ChangeNameActivity.this, "修改成功");
                    finish();
                } else {
                    // Prefers the server's message and falls back to a generic failure text when
                    // there is no body or no message.
                    ToastUtil.showToast(ChangeNameActivity.this, res == null || res.message == null ? "修改失败" : res.message);
                }
            }

            @Override
            public void onFailure(Call<ChangeNameResponse> call, Throwable t) {
                ToastUtil.showToast(ChangeNameActivity.this, "网络错误，请稍后再试");
            }
        });
    }
}
