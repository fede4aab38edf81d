/*
 * Runs the forgotten-password flow from the login screen. An unregistered number is refused with a
 * toast, while a registered one receives an SMS code from the replacement server, and the code
 * leads to the reset screen for the demo account. After the new password is saved, the old one
 * must fail with an error mentioning the password and the new one must log in. The login screen
 * opened at the start stays in use for both attempts.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.core.activity.PwdActivity;
import com.zaldenix.core.activity.PwdResetActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: reset a forgotten password by phone and SMS code; the new password logs in, the old one fails. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PasswordResetTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void resetPasswordThenLogIn() {
        MainContainerActivity main = startToMain();
        LoginLibActivity login = openLogin(main);
        login.findViewById(com.zaldenix.lib.R.id.find_password).performClick();
        PwdActivity pwd = follow(login, PwdActivity.class);

        ((EditText) pwd.findViewById(com.zaldenix.lib.R.id.edit_phone)).setText("13911112222");
        pwd.findViewById(com.zaldenix.lib.R.id.btn_get_code).performClick();
        assertTrue(toastShows("该手机号还未注册"));

        ((EditText) pwd.findViewById(com.zaldenix.lib.R.id.edit_phone)).setText("13800000001");
        pwd.findViewById(com.zaldenix.lib.R.id.btn_get_code).performClick();
        // smsCode returns the code the server issued for that number, or null until the request
        // has been handled, hence the poll.
        assertTrue(waitFor(() -> smsCode("13800000001") != null, 10000));
        ((EditText) pwd.findViewById(com.zaldenix.lib.R.id.edit_code)).setText(smsCode("13800000001"));
        pwd.findViewById(com.zaldenix.lib.R.id.btn_next).performClick();
        settle(200);
        PwdResetActivity reset = follow(pwd, PwdResetActivity.class);
        assertEquals("用户名：demo", ((TextView) reset.findViewById(com.zaldenix.lib.R.id.tv_name)).getText().toString());
        ((EditText) reset.findViewById(com.zaldenix.lib.R.id.edit_pwd)).setText("newpass1");
        ((EditText) reset.findViewById(com.zaldenix.lib.R.id.edit_rePwd)).setText("newpass1");
        // Both screenshots are taken after the fields are filled, so the images show the entered
        // values.
        shot(pwd, "password-phone");
        shot(reset, "password-reset");
        reset.findViewById(com.zaldenix.lib.R.id.btn_pwd).performClick();
        // Saving finishes the reset screen, and the success toast is checked only after that.
        assertTrue(waitFor(reset::isFinishing, 10000));
        assertTrue(toastShows("密码修改成功"));

        TextView error = login.findViewById(com.zaldenix.lib.R.id.error_msg);
        logIn(login, "demo", "123456");
        // The old password is tried first: the login screen's error label must mention the
        // password, and the same screen then takes the second attempt.
        assertTrue(waitFor(() -> error.getText().toString().contains("密码"), 10000));
        logIn(login, "demo", "newpass1");
        assertTrue(waitFor(login::isFinishing, 10000));
        // Success is checked both by the screen finishing and by the account manager's login
        // state.
        assertTrue(AccountManager.Instace(main).checkUserLogin());
    }
}
