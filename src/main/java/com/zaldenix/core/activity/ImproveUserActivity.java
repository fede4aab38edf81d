package com.zaldenix.core.activity;

import android.os.Bundle;
import android.view.View;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.activity.me.InfoFullFillActivity;

/**
 * Asks for the user's profile after a login or a registration (extra regist = true after a
 * registration). It is asked once per user: the "userId_"+uid flag the login pages read is
 * cleared here. The page can be skipped.
 */
public class ImproveUserActivity extends InfoFullFillActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (uid != null) {
            ConfigManager.Instance().putBoolean("userId_" + uid, false);
        }
        boolean regist = getIntent().getBooleanExtra("regist", false);
        if (regist) {
            SimpleScreen.add(body, SimpleScreen.text(this, "注册成功！完善资料，让大家更了解你。", 14));
        }
        SimpleScreen.add(body, SimpleScreen.button(this, "跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
    }
}
