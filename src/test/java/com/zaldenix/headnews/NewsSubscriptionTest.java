/*
 * Walks the subscriptions flow from the Me tab. The screen opens on international sources,
 * switches to domestic ones, and follows a source. It then opens that source's article list, where
 * the title-bar button shows the followed state and unfollows it. Each follow change is checked in
 * the replacement server's per-user sources set through NewsJobsState. The last part cuts the
 * network on the source screen and checks that a pull to refresh ends by itself.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaldenix.headnews.activity.ArticleListActivity;
import com.zaldenix.headnews.activity.AyCodeActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import server.ReplacementServer;

/** Job: my subscriptions (domestic and international sources, follow) and one source's articles with unfollow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsSubscriptionTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void followASourceReadItsArticlesAndUnfollow() {
        ReplacementServer.User demo = server.getServer().user("1001");
        MainContainerActivity main = NewsCollectTest.startLoggedIn();
        main.findViewById(TABS[5]).performClick();
        settle(300);
        main.findViewById(R.id.myspace_aycode).performClick();
        AyCodeActivity subscriptions = follow(main, AyCodeActivity.class);
        ListView list = subscriptions.findViewById(R.id.news_class_list);
        // International sources are shown first, so their two rows appear before any tab is
        // tapped.
        assertTrue("international sources", waitFor(() -> list.getChildCount() == 2, 10000));
        subscriptions.findViewById(R.id.news_domestic).performClick();
        assertTrue("domestic sources", waitFor(() -> list.getChildCount() == 1, 10000));
        View row = list.getChildAt(0);
        assertEquals("City Weekly", ((TextView) row.findViewById(R.id.ay_name)).getText().toString());
        shot(subscriptions, "news-subscriptions");
        // Source 601 is the one behind this row, and following it is checked on the server rather
        // than in the view.
        row.findViewById(R.id.aycode_focus).performClick();
        assertTrue("followed", waitFor(() -> NewsJobsState.follows(demo, 601), 10000));

        list.performItemClick(row, 0, 0);
        ArticleListActivity source = follow(subscriptions, ArticleListActivity.class);
        RecyclerView articles = source.findViewById(R.id.recyclerview);
        TextView followButton = source.findViewById(R.id.tv_titlebar_right);
        // The rows and the follow label are both filled in after the screen opens, so they are
        // polled in one condition. The label reads unfollow while 601 is followed.
        assertTrue(waitFor(() -> articles.getChildCount() == 2 && "取消关注".contentEquals(followButton.getText()), 10000));
        assertEquals("Ice Melts Faster in the North", NewsBrowseTest.title(articles.getChildAt(1)));
        followButton.performClick();
        assertTrue("unfollowed", waitFor(() -> !NewsJobsState.follows(demo, 601), 10000));
        assertEquals("关注", followButton.getText().toString());

        // offline, a pull to refresh ends at once with the no-network notice
        shadowOf((ConnectivityManager) source.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SmartRefreshLayout pull = source.findViewById(R.id.swipe_refresh_widget);
        // SmartRefreshLayout starts an auto refresh only from its idle state and returns true when
        // it does. So a second true after one second of idle time shows the first refresh has
        // ended.
        assertTrue(pull.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the refresh has ended", pull.autoRefresh());
    }

    /** Reads the user's followed sources under the server's lock. */
    static final class NewsJobsState {
        /**
         * Reads the membership test inside a block synchronized on u, so it sees the set
         * consistently while server threads change it.
         */
        static boolean follows(ReplacementServer.User u, int id) {
            synchronized (u) {
                return u.sources.contains(id);
            }
        }
    }
}
