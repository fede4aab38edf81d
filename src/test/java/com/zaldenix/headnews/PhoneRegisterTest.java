/*
 * Drives an unregistered phone number from the phone-login screen through registration, against
 * the replacement server that the rule starts for each test. AppDriver's startToMain, follow,
 * waitFor and next move between activities, and PhoneLoginTest.openPhoneLogin fills in the number.
 * The test then checks the offered password, the hand-off to the profile screen, and that the new
 * account is logged in and stored on the server under that number.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.PhoneLoginTest.openPhoneLogin;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.zaldenix.core.activity.ImproveUserActivity;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.login.LoginNumberEquipmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

/** Job: an unknown phone number goes on to finish a registration, which logs the new user in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void unknownNumberRegisters() {
        MainContainerActivity main = startToMain();
        LoginNumberEquipmentActivity login = openPhoneLogin(main, "13712345678");
        login.findViewById(R.id.lne_ll_pri).performClick();
        login.findViewById(R.id.lne_ll_login).performClick();
        // The login screen has to finish within 10 s before follow can pick up the
        // RegistSubmitActivity it started.
        assertTrue(waitFor(login::isFinishing, 10000));
        RegistSubmitActivity submit = follow(login, RegistSubmitActivity.class);
        // the offered password is six random digits, not the end of the phone number
        String password = submit.getIntent().getStringExtra(RegistSubmitActivity.PassWord);
        assertTrue(password.matches("\\d{6}"));
        // "345678" is the last six digits of 13712345678.
        assertNotEquals("345678", password);
        assertTrue(LogoutTest.clickText(submit.getWindow().getDecorView(), "提交注册"));
        assertTrue(waitFor(submit::isFinishing, 10000));
        // next returns the Intent that the finished submit screen started, so its component shows
        // where registration leads.
        Intent improve = next(submit);
        assertEquals(ImproveUserActivity.class.getName(), improve.getComponent().getClassName());
        AccountManager account = AccountManager.Instace(main);
        assertTrue(account.checkUserLogin());
        // The server record is looked up by the id the app's AccountManager now holds, which ties
        // the client-side login to the account that the server created.
        ReplacementServer.User created = server.getServer().user(account.userId);
        assertEquals("13712345678", created.mobile);
    }
}
