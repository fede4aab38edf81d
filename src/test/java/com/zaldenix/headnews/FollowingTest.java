/*
 * Drives the followed-users screen under Robolectric against the ReplacementServer held by the
 * rule. The test seeds 25 followed users for user 1001, logs in as demo and starts
 * AttentionCenterActivity from its starter's intent. It then checks a first page of 20 rows, 25
 * after a pull up, 20 again after a refresh, and that tapping the first row starts
 * PersonalHomeActivity for uid 2000. drag sends a raw down, move and up gesture to the pull layout
 * to ask for the next page.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.LoginTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.activity.me.AttentionCenterActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import server.ReplacementServer;

/** Job: the users I follow, 20 a page, more on a pull up; a row opens that user's home screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FollowingTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Sends one down, one move and one up event at x 100, 50 ms apart. A fromY larger than toY is
     * an upward finger drag, the pull up that loads the next page.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void followedUsersPageAndOpen() {
        ReplacementServer.User demo = server.getServer().user("1001");
        // Adds users 2000 to 2024, so a page of 20 leaves 5 for the second page. Each id also goes
        // into demo's follows so the server lists it as followed.
        for (int i = 0; i < 25; i++) {
            server.getServer().users.put(2000 + i, new ReplacementServer.User(2000 + i, "friend" + i, "x"));
            demo.follows.add(2000 + i);
        }
        MainContainerActivity main = startToMain();
        logInAsDemo(main);
        // nothing in the app opens this screen: it is started through its own starter
        AttentionCenterActivity.onAction2me(main, "1001");
        AttentionCenterActivity follows = Robolectric.buildActivity(AttentionCenterActivity.class,
                next(main)).setup().get();
        RecyclerView list = follows.findViewById(com.zaldenix.lib.R.id.rv_attention);
        // Waits for the first page: 20 of the 25 users.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20, 10000));

        // Scrolls to the last row first, so the drag below starts at the end of the list.
        list.scrollToPosition(19);
        settle(200);
        // Drags from y 600 to y 100 on the refresh layout, which is a pull up.
        drag(follows.findViewById(com.zaldenix.lib.R.id.msw_attention), 600, 100);
        // 20 + 5 = 25 once the second page is appended.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 25, 10000));

        // a pull down (the refresh layout calls its listener) starts again at the first page
        follows.onRefresh(0);
        // A count of 20, not 25, shows the refresh replaced the rows instead of appending to them.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 20, 10000));
        list.scrollToPosition(0);
        settle(200);
        // Position 0 has a view holder only while it is laid out, hence the scroll and settle
        // first.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("friend0", ((TextView) first.findViewById(com.zaldenix.lib.R.id.username)).getText().toString());
        first.performClick();
        Intent home = next(follows);
        assertEquals(PersonalHomeActivity.class.getName(), home.getComponent().getClassName());
        // friend0 was created with id 2000, which arrives as the uid extra.
        assertEquals(2000, home.getIntExtra("uid", 0));
        shot(follows, "following");
    }
}
