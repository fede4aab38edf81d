/*
 * Covers three login edge cases that need no real SIM or WeChat. With the phone-number permission
 * recorded as refused, the Me tab goes to the password login screen, where the mini-program button
 * falls back to a password notice. With a token served by a replaced route, the same button no
 * longer shows that notice. A phone result passed to the Me fragment after its host is destroyed
 * still starts the registration screen.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.MeSubActivity;
import com.zaldenix.headnews.fragment.MySubFragment;
import com.zaldenix.headnews.widget.LoginResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import server.ReplacementServer;

/** Job: one-tap SIM login is unsupported here, so the app falls back to password login; the WeChat mini-program login asks for the password login until its token has come. */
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

    @Test
    public void miniProgramLoginFetchesItsToken() {
        AtomicBoolean asked = new AtomicBoolean();
        // The replaced route answers the token request with result 200 and a token, and records
        // that it was asked, so the test knows when the request has been made.
        server.getServer().route("speech.learning.example:9001/management/addWebToken.jsp", request -> {
            asked.set(true);
            JsonObject token = new JsonObject();
            token.addProperty("result", 200);
            token.addProperty("token", "t1");
            return ReplacementServer.Reply.json(token);
        });
        startToMain();
        LoginLibActivity login = launch(LoginLibActivity.class).get();
        // The token request goes out when the login screen opens. The button is tapped only after
        // the reply, because before it the fallback notice would show.
        assertTrue(waitFor(asked::get, 10000));
        settle(300);
        login.findViewById(com.zaldenix.lib.R.id.tv_wxmini_login).performClick();
        // The latest toast may be absent if none was shown; either way it must not be the fallback
        // notice.
        assertNotEquals("请使用账号密码登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhoneAnsweredAfterTheMePageClosedStillRegisters() {
        startToMain();
        ActivityController<MeSubActivity> host = launch(MeSubActivity.class);
        MySubFragment me = (MySubFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.content);
        // The host goes through pause, stop and destroy before the callback, so the fragment
        // reference outlives its activity.
        host.pause().stop().destroy();
        LoginResult phone = new LoginResult();
        phone.setPhone("13712345678");
        me.goResultActivity(phone);
        // The started intent is read from the destroyed host, and its target must be the
        // registration submit screen.
        assertEquals(RegistSubmitActivity.class.getName(), next(host.get()).getComponent().getClassName());
    }
}
