/*
 * Tests the password login screen reached from the Me tab, and holds the static helpers that other
 * tests import. The helpers open the login screen, fill in and submit credentials, and log in as
 * demo. Others start the main screen through WelcomeActivity while keeping its controller, find
 * views on the Me page, read logged SMS codes and wait for a toast. One test routes the login
 * protocol to a not-found reply. The other steps through a too-short name, an unknown user, a
 * wrong password and then the right one.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

/** Job: log in with user name and password from the Me tab; wrong password and unknown user are shown. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LoginTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /** Opens the Me tab and its login button's screen. */
    static LoginLibActivity openLogin(MainContainerActivity main) {
        // The Me tab must be showing before its login button can be found; settle lets the page
        // switch finish.
        main.findViewById(R.id.altv_table_me).performClick();
        settle(200);
        main.findViewById(R.id.button_to_login).performClick();
        return follow(main, LoginLibActivity.class);
    }

    /** Types the name and password and taps log in (the agreement ticked). */
    static void logIn(LoginLibActivity login, String name, String password) {
        ((EditText) login.findViewById(com.zaldenix.lib.R.id.editText_userId)).setText(name);
        ((EditText) login.findViewById(com.zaldenix.lib.R.id.editText_userPwd)).setText(password);
        // Clicked only when not yet ticked, so repeated calls on one screen, as in
        // logInShowsTheUserInTheMeTab, leave it ticked.
        if (!((android.widget.RadioButton) login.findViewById(com.zaldenix.lib.R.id.login_rb_pri)).isChecked()) {
            login.findViewById(com.zaldenix.lib.R.id.login_rb_pri).performClick();
        }
        login.findViewById(com.zaldenix.lib.R.id.button_login).performClick();
    }

    /** As AppDriver.startToMain, but keeps the main screen's controller, so a test can pause and resume it. */
    static org.robolectric.android.controller.ActivityController<MainContainerActivity> startToMainController() {
        // The welcome screen may show a privacy dialog first. Agreeing lets it go on to start the
        // main screen.
        com.zaldenix.headnews.activity.WelcomeActivity welcome = launch(com.zaldenix.headnews.activity.WelcomeActivity.class).get();
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.text_agree).performClick();
        }
        // Waits up to 10 s for the welcome screen to queue its next activity. The main screen is
        // then built from that same intent, so any extras it carries reach it.
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(welcome).peekNextStartedActivity() != null, 10000));
        // setup runs create, start and resume. The controller is returned so a test can drive
        // pause and resume later.
        return org.robolectric.Robolectric.buildActivity(MainContainerActivity.class,
                org.robolectric.Shadows.shadowOf(welcome).getNextStartedActivity()).setup();
    }

    /** A view of the Me tab's page (some ids also stand on other pages). */
    static android.view.View meView(MainContainerActivity main, int id) {
        // Looks the id up only inside the MySpaceFragment's view, because main.findViewById could
        // first hit the same id on another page.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zaldenix.headnews.fragment.MySpaceFragment) {
                return f.getView().findViewById(id);
            }
        }
        // Fails the test when no MySpaceFragment is attached to the main screen.
        throw new AssertionError("no Me tab");
    }

    /** Logs the demo user in from the Me tab; returns when the login screen has closed. */
    static void logInAsDemo(MainContainerActivity main) {
        LoginLibActivity login = openLogin(main);
        logIn(login, "demo", "123456");
        // A successful login finishes the login screen. Waiting on that keeps callers from reading
        // account state too early.
        assertTrue(waitFor(login::isFinishing, 10000));
    }

    /** The SMS code the SMSSDK stand-in issued last for the phone (it logs each code). */
    static String smsCode(String phone) {
        // Keeps the last SMSSDK line containing the phone followed by ": ", so after a resend the
        // newest code wins. The code is the text after the final space, e.g. "555: 1234" gives
        // 1234. Returns null when nothing was logged for the phone.
        String code = null;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.contains(phone + ": ")) {
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /**
     * Polls up to 10 s for the latest toast's text to equal the given text exactly.
     */
    static boolean toastShows(String text) {
        return waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void aServerErrorIsShownAsANetworkProblem() {
        // Answers the login's request (protocol 11001) with a not-found reply, so the app sees a
        // server error rather than a login result.
        server.getServer().route("api." + ReplacementServer.COM + "/v2/api.zaldenix?protocol=11001",
                request -> ReplacementServer.Reply.notFound());
        MainContainerActivity main = startToMain();
        LoginLibActivity login = openLogin(main);
        logIn(login, "demo", "123456");
        TextView error = login.findViewById(com.zaldenix.lib.R.id.error_msg);
        // The error line must carry the expected word, not a user-name or password message.
        assertTrue(waitFor(() -> error.getText().toString().contains("网络"), 10000));
    }

    @Test
    public void logInShowsTheUserInTheMeTab() {
        MainContainerActivity main = startToMain();
        LoginLibActivity login = openLogin(main);
        TextView error = login.findViewById(com.zaldenix.lib.R.id.error_msg);

        // "ab" is rejected on the screen itself: the error already equals the local check string,
        // with no wait for a reply.
        logIn(login, "ab", "123456");
        shot(login, "login");
        assertEquals(login.getString(com.zaldenix.lib.R.string.login_check_effective_user_id), error.getText().toString());
        // An unknown user and then a wrong password each come back with their own message, and
        // neither logs in.
        logIn(login, "nobody", "123456");
        assertTrue(waitFor(() -> error.getText().toString().contains("用户名"), 10000));
        logIn(login, "demo", "654321");
        assertTrue(waitFor(() -> error.getText().toString().contains("密码"), 10000));
        assertFalse(AccountManager.Instace(main).checkUserLogin());

        logIn(login, "demo", "123456");
        assertTrue(waitFor(login::isFinishing, 10000));
        AccountManager account = AccountManager.Instace(main);
        assertTrue(account.checkUserLogin());
        // The stored user id becomes the demo user's 1001.
        assertEquals("1001", ConfigManager.Instance().getUserId());
        // User info is fetched after the login itself, so this waits until it has arrived with
        // follower "0".
        assertTrue(waitFor(() -> account.userInfo != null && "0".equals(account.userInfo.follower), 10000));
        TextView name = main.findViewById(R.id.myspace_username11);
        // The Me tab's name field is filled once that info is shown.
        assertTrue(waitFor(() -> "demo".equals(name.getText().toString()), 5000));
        shot(main, "login-me-tab");
    }
}
