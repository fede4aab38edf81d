/*
 * Logs demo in through LoginTest, taps the Me tab's logout and confirms the dialog by its OK text.
 * It then checks that the account, the auto-login setting, the stored user id and the Me tab's
 * button and name all show the logged-out state. clickText presses the confirm button by walking
 * the dialog's views.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: log out from the Me tab; the state is cleared, auto-login is off, the Me tab shows logged out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Depth-first search for the first TextView whose text matches, ignoring case. It clicks that
     * view and returns what performClick returns, so a false lets the search go on to later
     * siblings. Returns false when nothing matches.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void logOutFromTheMeTab() {
        MainContainerActivity main = startToMain();
        LoginTest.logInAsDemo(main);
        AccountManager account = AccountManager.Instace(main);
        assertTrue(account.checkUserLogin());

        main.findViewById(R.id.myspace_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The button text is read from the string resource, so the match follows the current
        // locale.
        assertTrue(clickText(confirm.getWindow().getDecorView(), main.getString(com.zaldenix.lib.R.string.alert_btn_ok)));
        // Gives the logout work 300 ms before the state checks.
        settle(300);

        assertFalse(account.checkUserLogin());
        assertFalse(SettingConfig.Instance().isAutoLogin());
        // A logged-out user id reads "0".
        assertEquals("0", ConfigManager.Instance().getUserId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_to_login).getVisibility());
        assertEquals(main.getString(R.string.not_login), ((TextView) main.findViewById(R.id.myspace_username11)).getText().toString());
    }
}
