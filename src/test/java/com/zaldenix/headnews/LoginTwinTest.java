/*
 * Checks that LoginActivity, reached by opening registration from the login screen and pressing
 * back there, logs the demo user in. The test fills that screen's own fields, taps login, and
 * expects the screen to finish and AccountManager to report demo as logged in. Unlike
 * LoginTest.logIn, no agreement radio is ticked here.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.zaldenix.core.activity.LoginActivity;
import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.core.activity.RegistByPhoneActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the older login screen (reached by leaving the registration screen) logs in the same way. */
@RunWith(RobolectricTestRunner.class)
public class LoginTwinTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void olderLoginScreenLogsIn() {
        MainContainerActivity main = startToMain();
        LoginLibActivity login = openLogin(main);
        login.findViewById(com.zaldenix.lib.R.id.button_regist).performClick();
        RegistByPhoneActivity regist = follow(login, RegistByPhoneActivity.class);
        // The registration screen's back button starts LoginActivity instead of returning to
        // LoginLibActivity; follow checks the started type.
        regist.findViewById(com.zaldenix.lib.R.id.button_back).performClick();
        LoginActivity twin = follow(regist, LoginActivity.class);

        ((EditText) twin.findViewById(com.zaldenix.lib.R.id.editText_userId)).setText("demo");
        ((EditText) twin.findViewById(com.zaldenix.lib.R.id.editText_userPwd)).setText("123456");
        twin.findViewById(com.zaldenix.lib.R.id.button_login).performClick();
        // The screen finishing marks a successful login, so account state is checked only after
        // it.
        assertTrue(waitFor(twin::isFinishing, 10000));
        assertTrue(AccountManager.Instace(main).checkUserLogin());
        assertEquals("demo", AccountManager.Instace(main).userName);
    }
}
