/*
 * Cancels the logged-in demo account from Settings twice through cancelWith. The first try uses a
 * wrong password, which must leave the user logged in; the second uses 123456, which must log out
 * and remove demo from the server. Each attempt clicks the cancellation entry, accepts the warning
 * dialog and types into the ClearUser dialog fragment.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.widget.EditText;

import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: cancel the account from Settings with the password: a wrong one is shown, the right one logs out and the server forgets the user. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CancelAccountTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    private static void cancelWith(SettingActivity settings, String password) {
        settings.findViewById(R.id.setting_cancellation).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(200);
        // The password form is a DialogFragment found by its tag, once the settle has let the
        // positive button's click show it.
        DialogFragment dialog = (DialogFragment) settings.getFragmentManager().findFragmentByTag("ClearUser");
        shot(dialog.getDialog(), "cancel-account");
        ((EditText) dialog.getView().findViewById(R.id.pass_word)).setText(password);
        dialog.getView().findViewById(R.id.clear_confirm).performClick();
    }

    @Test
    public void cancelTheAccountFromSettings() {
        MainContainerActivity main = startToMain();
        logInAsDemo(main);
        main.findViewById(R.id.ibtn_setting).performClick();
        SettingActivity settings = follow(main, SettingActivity.class);

        cancelWith(settings, "wrong12");
        assertTrue(toastShows("用户名密码不匹配"));
        // A refused password must leave the login in place, so the second attempt starts from a
        // logged-in user.
        assertTrue(AccountManager.Instace(main).checkUserLogin());

        cancelWith(settings, "123456");
        assertTrue(toastShows(main.getString(com.zaldenix.lib.R.string.cancel_success)));
        assertFalse(AccountManager.Instace(main).checkUserLogin());
        // The server itself must have dropped the user, not only the app's login.
        assertNull(server.getServer().userByName("demo"));
    }
}
