/*
 * Checks the recently-read list reached from the Me tab. One visit record is seeded on the server
 * before login, so the first load shows one row. A reading-speed record for another article is
 * then added, and a title-bar refresh must bring the list to two rows with the newer record first.
 * The test therefore relies on both kinds of server record feeding the same list.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.RecentlyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import server.ReplacementServer;

/** Job: recently read (Me tab), from the server's reading records; refresh shows new ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsRecentlyTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void readingRecordsShowAndRefresh() {
        ReplacementServer.User demo = server.getServer().user("1001");
        // The record is seeded before startLoggedIn, so it exists when the screen first asks for
        // it.
        demo.visits.put(201, "2024-03-07 09:00:00");
        MainContainerActivity main = NewsCollectTest.startLoggedIn();
        // Index 5 of AppDriver's TABS is the Me tab, which several tests use.
        main.findViewById(TABS[5]).performClick();
        settle(300);
        main.findViewById(R.id.myspace_hasread).performClick();
        RecentlyActivity recent = follow(main, RecentlyActivity.class);
        RecyclerView list = recent.findViewById(R.id.lv_recent);
        assertTrue(waitFor(() -> list.getChildCount() == 1, 10000));
        assertEquals("An Old Library Opens at Night", NewsBrowseTest.title(list.getChildAt(0)));

        Map<String, Object> speed = new HashMap<>();
        speed.put("newsid", "301");
        speed.put("wpm", "120");
        speed.put("time", "2024-03-09 10:00:00");
        // The server reads this user's lists on its own threads, so the new entry is added while
        // holding the user object's monitor.
        synchronized (demo) {
            demo.wpm.add(speed);
        }
        recent.findViewById(R.id.titlebar_refresh).performClick();
        assertTrue(waitFor(() -> list.getChildCount() == 2, 10000));
        shot(recent, "news-recently");
        // The speed record carries the later time, so its article is expected at the top.
        assertEquals("Young Runner Breaks School Record", NewsBrowseTest.title(list.getChildAt(0)));
    }
}
