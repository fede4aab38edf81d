/*
 * Checks the Me tab's summary numbers and unread-letter dot against server state. User 1001 gets 2
 * unread letters and a mutual follow with user 1002, the main screen starts with its controller
 * kept, and demo logs in. After a pause and resume the dot shows, and score, fans and following
 * read 20, 1 and 1. Setting unread to 0 and cycling again hides the dot.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ReplacementServer;

/** Job: the Me tab's profile summary (user info) and the unread-message dot (62001). */
@RunWith(RobolectricTestRunner.class)
public class MeSummaryTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void summaryAndMessageDot() {
        server.getServer().user("1001").unreadLetters = 2;
        // 1002 follows 1001, giving one fan, and 1001 follows 1002, giving one following.
        ReplacementServer.User fan = new ReplacementServer.User(1002, "fan", "x");
        fan.follows.add(1001);
        server.getServer().users.put(1002, fan);
        server.getServer().user("1001").follows.add(1002);
        ActivityController<MainContainerActivity> controller = startToMainController();
        MainContainerActivity main = controller.get();
        logInAsDemo(main);
        View dot = meView(main, R.id.iv_new_letter);
        // The dot is not shown straight after login; the pause and resume below make the screen
        // show it.
        assertNotEquals(View.VISIBLE, dot.getVisibility());
        // Pausing and resuming the main screen makes the Me page check again, which is how the dot
        // picks up the server's unread count.
        controller.pause().resume();
        assertTrue(waitFor(() -> dot.getVisibility() == View.VISIBLE, 10000));
        assertTrue(waitFor(() -> "20".equals(((TextView) meView(main, R.id.tv_me_score)).getText().toString()), 10000));
        assertEquals("1", ((TextView) meView(main, R.id.tv_me_fans)).getText().toString());
        assertEquals("1", com.zaldenix.core.manager.AccountManager.Instace(main).userInfo.following);

        // With no unread letters left, the next resume must hide the dot again.
        server.getServer().user("1001").unreadLetters = 0;
        controller.pause().resume();
        assertTrue(waitFor(() -> dot.getVisibility() != View.VISIBLE, 10000));
    }
}
