/*
 * From the main screen, opens login and then registration by phone. A number the server already
 * holds must be refused with no SMS code issued; a fresh number gets a code the server records,
 * after which the code button is disabled. A wrong code is submitted first, then the real one, and
 * the screen must finish, start the profile screen with the regist extra, and leave the account
 * logged in as the new server user with that phone number. openLogin, smsCode and toastShows come
 * from LoginTest.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.zaldenix.core.activity.ImproveUserActivity;
import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.core.activity.RegistByPhoneActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

/** Job: register by phone and SMS code from the login screen; then logged in and asked for the profile. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RegisterTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * The text is set directly on the EditText, with no key events.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerByPhone() {
        MainContainerActivity main = startToMain();
        LoginLibActivity login = openLogin(main);
        login.findViewById(com.zaldenix.lib.R.id.button_regist).performClick();
        RegistByPhoneActivity regist = follow(login, RegistByPhoneActivity.class);

        type(regist, com.zaldenix.lib.R.id.regist_phone_numb, "13800000001");
        regist.findViewById(com.zaldenix.lib.R.id.regist_getcode).performClick();
        assertTrue(toastShows("手机号已注册，请换一个号码试试~"));
        // No code may be issued for a number that is already registered.
        assertNull(smsCode("13800000001"));

        type(regist, com.zaldenix.lib.R.id.regist_phone_numb, "13900000002");
        regist.findViewById(com.zaldenix.lib.R.id.regist_getcode).performClick();
        assertTrue(waitFor(() -> smsCode("13900000002") != null, 10000));
        // A short settle lets the countdown begin before the button's state is read.
        settle(100);
        assertFalse("the code button waits for its countdown", regist.findViewById(com.zaldenix.lib.R.id.regist_getcode).isEnabled());
        String code = smsCode("13900000002");
        // The wrong code is "0000" unless the real one is "0000", then "1111", so it always
        // differs from the real code.
        type(regist, com.zaldenix.lib.R.id.regist_phone_code, code.equals("0000") ? "1111" : "0000");
        type(regist, com.zaldenix.lib.R.id.editText_userPwd, "secret7");
        type(regist, com.zaldenix.lib.R.id.editText_userPwd2, "secret7");
        regist.findViewById(com.zaldenix.lib.R.id.iv_check).performClick();
        shot(regist, "register");
        regist.findViewById(com.zaldenix.lib.R.id.button_regist).performClick();
        assertTrue(toastShows("验证失败，请输入正确的验证码！"));

        type(regist, com.zaldenix.lib.R.id.regist_phone_code, code);
        regist.findViewById(com.zaldenix.lib.R.id.button_regist).performClick();
        assertTrue(waitFor(regist::isFinishing, 10000));
        // next() gives the intent the registration screen started as it finished.
        Intent improve = next(regist);
        assertEquals(ImproveUserActivity.class.getName(), improve.getComponent().getClassName());
        assertTrue(improve.getBooleanExtra("regist", false));
        AccountManager account = AccountManager.Instace(main);
        assertTrue(account.checkUserLogin());
        // The local account's user id must name a server user whose phone and name match what was
        // registered.
        ReplacementServer.User created = server.getServer().user(account.userId);
        assertEquals("13900000002", created.mobile);
        assertEquals(created.name, account.userName);
    }
}
