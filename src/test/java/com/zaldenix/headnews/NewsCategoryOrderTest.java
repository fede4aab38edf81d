/*
 * Drives the category reorder flow end to end under Robolectric against the replacement server. It
 * opens the sort panel, drags its first row onto the third with synthetic touch events, closes the
 * panel, and checks both the tab strip and the content of the second pager page. It then finishes
 * the main screen and starts again from the splash activity, so the final tab check can pass only
 * if the new order was stored rather than kept in memory. assertTabs and drag are helpers for the
 * single test.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Job: reorder the category tabs in the drag-sort panel; the pager follows and the order survives a restart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsCategoryOrderTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void draggedOrderIsSavedAndThePagerFollows() {
        MainContainerActivity main = startToMain();
        NewsBrowseTest.newsList(main, 10);
        main.findViewById(R.id.ib_sort_news).performClick();
        settle(300);
        RecyclerView sort = main.findViewById(R.id.rv_sort_list);
        // Three rows are checked before drag uses indices 0 and 2, even though the tab strip later
        // holds four names.
        assertEquals(3, sort.getChildCount());
        drag(sort, 0, 2);
        shot(main, "news-sort");
        settle(500);
        main.findViewById(R.id.ib_sort_news_up).performClick();
        settle(300);
        assertTabs(main, "Science", "Sports", "Business", "Culture");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("Young Runner Breaks School Record", NewsBrowseTest.title(NewsBrowseTest.newsList(main, 1).getChildAt(0)));

        main.finish();
        // The main screen was finished, so the tabs seen after tapping the splash progress bar and
        // following to a new main screen can only come from stored state.
        WelcomeActivity splash = launch(WelcomeActivity.class).get();
        splash.findViewById(R.id.progressBar).performClick();
        settle(100);
        assertTabs(follow(splash, MainContainerActivity.class), "Science", "Sports", "Business", "Culture");
    }

    private static void assertTabs(MainContainerActivity main, String... names) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The count is compared first, so a missing or extra tab fails with a size mismatch
        // instead of an error from getTabAt.
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], String.valueOf(tabs.getTabAt(i).getText()));
        }
    }

    /** A long press on row {@code from}, then a drag onto row {@code to} and a release. */
    private static void drag(RecyclerView list, int from, int to) {
        View a = list.getChildAt(from);
        View b = list.getChildAt(to);
        float x = a.getWidth() / 2f;
        float y0 = a.getTop() + a.getHeight() / 2f;
        // The target point is half a row below the bottom edge of row to, so the drag ends past
        // that row. For rows 48 px tall, row 0 gives y0 = 24, and row 2 (top 96, bottom 144) gives
        // y1 = 168.
        float y1 = b.getBottom() + b.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        // Idling the main looper 100 ms past the long-press timeout lets the long press fire, so
        // the list is in drag mode before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int i = 1; i <= 20; i++) {
            t = SystemClock.uptimeMillis();
            // There are twenty equal steps, each followed by 50 ms of idle time, and step i sits
            // at y0 + (y1 - y0) * i / 20. With y0 = 24 and y1 = 168, step 10 is at 96.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 20, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y1, 0));
        // Two seconds of idle time let the drop and its animation finish before the caller reads
        // the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
