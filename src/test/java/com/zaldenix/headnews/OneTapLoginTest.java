package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: one-tap SIM login is unsupported here, so the app falls back to password login; the WeChat mini-program login asks for the password login. */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void fallsBackToPasswordLogin() {
        // the phone-number permission was refused before
        RuntimeEnvironment.getApplication().getSharedPreferences("PHONE", Context.MODE_PRIVATE)
                .edit().putInt("READ_PHONE_NUMBER", -1).commit();
        MainContainerActivity main = startToMain();
        main.findViewById(R.id.altv_table_me).performClick();
        settle(200);
        meView(main, R.id.user_display).performClick();
        settle(200);
        LoginLibActivity login = follow(main, LoginLibActivity.class);

        login.findViewById(com.zaldenix.lib.R.id.tv_wxmini_login).performClick();
        assertTrue(toastShows("请使用账号密码登录"));
    }
}
