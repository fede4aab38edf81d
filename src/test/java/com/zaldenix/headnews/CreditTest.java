/*
 * Seeds reading records for the demo user and a second user on the replacement server, then checks
 * the credit screen's study time, credits and rank by study time. It also checks that a second
 * visit keeps the rank and stops the refresh spinner. After logging out and in as the other user,
 * the rank shown must be that user's own. Order matters: records are seeded before the app starts,
 * and the log-out settles before the second login.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.zaldenix.core.activity.Web;
import com.zaldenix.core.activity.me.CreditActivity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.ReplacementServer;

/** Job: credits, study time and rank by study time, computed by the server from the reading records; the detail link opens the web page. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CreditTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Adds one reading record of the given length to a user's records; every record uses the same
     * news id, so only the seconds count toward study time.
     */
    private static void reading(ReplacementServer.User u, int seconds) {
        Map<String, Object> record = new HashMap<>();
        record.put("newsid", 101);
        record.put("timecount", seconds);
        u.wpm.add(record);
    }

    @Test
    public void creditsAndRank() {
        // The stored password is the MD5 of the same plain password used to log in as this user
        // near the end of the test.
        ReplacementServer.User other = new ReplacementServer.User(1600, "reader", com.zaldenix.core.util.MD5.getMD5ofStr("123456"));
        server.getServer().users.put(1600, other);
        reading(other, 9000);
        // The demo user reads 3600 + 125 = 3725 seconds in all, less than the other user's 9000,
        // so the demo user ranks second.
        reading(server.getServer().user("1001"), 3600);
        reading(server.getServer().user("1001"), 125);
        MainContainerActivity main = startToMain();
        logInAsDemo(main);
        assertTrue(waitFor(() -> "20".equals(((TextView) main.findViewById(R.id.tv_me_score)).getText().toString()), 10000));
        main.findViewById(R.id.ll_me_score).performClick();
        CreditActivity credit = follow(main, CreditActivity.class);

        TextView duration = credit.findViewById(com.zaldenix.lib.R.id.credit_duration);
        assertTrue(waitFor(() -> duration.getText().length() > 0, 10000));
        // Runs delayed main-thread work for three seconds so the remaining fields are filled
        // before they are read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, which the study-time string shows as
        // 1:2:5.
        assertEquals(credit.getString(com.zaldenix.lib.R.string.credits_study_time, "1:2:5"), duration.getText().toString());
        assertEquals("20", ((TextView) credit.findViewById(com.zaldenix.lib.R.id.credit_counts)).getText().toString());
        assertEquals("2", ((TextView) credit.findViewById(com.zaldenix.lib.R.id.credit_rank)).getText().toString());

        credit.findViewById(com.zaldenix.lib.R.id.credit_detail).performClick();
        Intent web = next(credit);
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("useractionrecordmobileList1.jsp?uid=1001"));
        shot(credit, "credit");

        // a second visit shows the rank kept from the first, and the spinner stops
        credit.finish();
        main.findViewById(R.id.ll_me_score).performClick();
        CreditActivity again = follow(main, CreditActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("2", ((TextView) again.findViewById(com.zaldenix.lib.R.id.credit_rank)).getText().toString());
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) again.findViewById(
                com.zaldenix.lib.R.id.swipe_refresh_widget)).isRefreshing());

        // after a log-out, another user sees his own rank, not the one kept for the first
        again.finish();
        main.findViewById(R.id.myspace_logout).performClick();
        // Confirms the log-out dialog by pressing the button with the OK label.
        LogoutTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(com.zaldenix.lib.R.string.alert_btn_ok));
        settle(300);
        logIn(openLogin(main), "reader", "123456");
        assertTrue(waitFor(() -> AccountManager.Instace(main).checkUserLogin(), 10000));
        main.findViewById(R.id.ll_me_score).performClick();
        CreditActivity theirs = follow(main, CreditActivity.class);
        // The other user has the most study time, so their rank is 1; a rank of 2 here would be
        // the value kept for the demo user.
        assertTrue(waitFor(() -> "1".contentEquals(((TextView) theirs.findViewById(com.zaldenix.lib.R.id.credit_rank)).getText()), 10000));
    }
}
