/*
 * Checks the daily check-in and the separate sign-in calendar against the replacement server, with
 * user 1001 logged in. readToday stores a study record for today on the server, and its seconds
 * decide whether the Me tab's check-in is accepted (200) or refused (100). readArticleToday writes
 * a read-today row into the app's own database, which the sign-in page requires. The report and
 * sign-in pages are built directly with Robolectric rather than reached by navigation, and a
 * replaced server route shows how a failed credit update is reported.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headnews.activity.CalendarActivity;
import com.zaldenix.headnews.activity.ClockReportActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.SignActivity;
import com.zaldenix.headnews.activity.SignInActivity;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.fragment.MySpaceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import server.ReplacementServer;

/** Job: the daily check-in from the Me tab (study time, the check-in card), its calendar and report, and the sign-in calendar. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    private void readToday(int seconds) {
        // One reading record in the form the server keeps them under the user's wpm list: article
        // 101, dated today at 08:00, with the given study seconds; the other fields are fixed.
        Map<String, Object> record = new HashMap<>();
        record.put("newsid", "101");
        record.put("wpm", "120");
        record.put("time", LocalDate.now() + " 08:00:00");
        record.put("timecount", String.valueOf(seconds));
        record.put("wordcount", "400");
        record.put("title", "A title");
        server.getServer().user("1001").wpm.add(record);
    }

    /** Marks an article read today, as the reader does. */
    private static void readArticleToday(MainContainerActivity main) {
        ContentValues row = new ContentValues();
        row.put("NewsId", 101);
        row.put("Date", LocalDate.now().toString());
        row.put("UserId", 1001);
        row.put("IsRead", 1);
        // The row goes straight into the Have_Read table, so the app sees an article read today
        // without the reader being opened.
        DBHelper.getInstance(main).getWritableDatabase().insert("Have_Read", null, row);
    }

    @Test
    public void enoughStudyTimeChecksIn() {
        readToday(200);
        MainContainerActivity main = startLoggedIn();
        View me = MeScreens.page(main, 5, MySpaceFragment.class);
        me.findViewById(R.id.myspace_signin).performClick();
        // The card opens only after the server answers, so the test waits for a started activity
        // before following it.
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 10000));
        SignActivity card = follow(main, SignActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) card.findViewById(android.R.id.content)).getChildAt(0);
        shot(card, "checkin_card");
        // The sign button is not looked up by id; it is found as the second child of the card's
        // root view, so a change in that layout's order breaks the test.
        Button sign = (Button) root.getChildAt(1);
        sign.performClick();
        assertTrue(waitFor(card::isFinishing, 10000));
        assertEquals("打卡成功，获得5积分，共25积分", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getServer().user("1001").signIns.size());

        // the check-in calendar marks today
        me.findViewById(R.id.rr_clock).performClick();
        CalendarActivity calendar = follow(main, CalendarActivity.class);
        // Today counts as marked once the calendar holds a view tagged unScan.
        assertTrue(waitFor(() -> calendar.findViewById(R.id.calendar_new).findViewWithTag("unScan") != null, 10000));
        shot(calendar, "checkin_calendar");
        // and the report lists the check-in
        ClockReportActivity report = Robolectric.buildActivity(ClockReportActivity.class).setup().get();
        RecyclerView list = report.findViewById(R.id.clock_recycler_view);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 10000));
    }

    @Test
    public void shortStudyTimeIsRefused() {
        readToday(100);
        MainContainerActivity main = startLoggedIn();
        MeScreens.page(main, 5, MySpaceFragment.class).findViewById(R.id.myspace_signin).performClick();
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("打卡失败，当前已学习100秒"), 10000));
        // A refused check-in starts no activity at all.
        assertNull(next(main));
        // with no check-in yet the report hides its list, not its pull to refresh
        ClockReportActivity report = Robolectric.buildActivity(ClockReportActivity.class).setup().get();
        assertTrue(waitFor(() -> report.findViewById(R.id.clock_recycler_view).getVisibility() == View.INVISIBLE, 10000));
        assertEquals(View.VISIBLE, report.findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void signInNeedsAnArticleReadToday() {
        MainContainerActivity main = startLoggedIn();
        SignInActivity first = Robolectric.buildActivity(SignInActivity.class).setup().get();
        first.findViewById(R.id.btn_signIn).performClick();
        // Without a read-today row the button raises an alert and the server records no sign-in.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(server.getServer().user("1001").signIns.isEmpty());

        readArticleToday(main);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View button = signIn.findViewById(R.id.btn_signIn);
        button.performClick();
        // The button is disabled straight after the click, before the server's answer raises the
        // credits to 25.
        assertFalse(button.isEnabled());
        assertTrue(waitFor(() -> server.getServer().user("1001").credits == 25, 10000));
        shot(signIn, "signin_calendar");
    }

    @Test
    public void aFailedSignInCreditIsShown() {
        MainContainerActivity main = startLoggedIn();
        readArticleToday(main);
        // The credit update route now answers 500 with an empty body, so the sign-in must end in
        // the network-failure string.
        server.getServer().route("api." + ReplacementServer.CN + "/credits/updateScore.jsp",
                request -> new ReplacementServer.Reply(500, "text/plain", new byte[0]));
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.btn_signIn).performClick();
        assertTrue(waitFor(() -> signIn.getString(R.string.network_ungeilivable).equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
