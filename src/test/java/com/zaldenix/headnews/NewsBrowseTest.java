/*
 * Runs the news tab under Robolectric against the replacement server. Each test starts at the main
 * screen and waits until the shown category's list holds a full page. It then taps a row, swipes
 * between categories, drags to load more or refresh, or relaunches offline from the cache.
 * newsList, title and pull are package-visible helpers that lean on AppDriver's waitFor and settle
 * to let network replies and layout finish.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.WelcomeActivity;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.model.Article;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import server.ReplacementServer;

/** Job: browse the news of a category (news tab), refresh, load more, offline cache, read titles greyed, open one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsBrowseTest {
    /**
     * A new server starts before each test and the proxy properties are restored after it, so no
     * test sees another's routes or per-user state.
     */
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void categoryListShowsRowsAndATapOpensTheArticle() {
        MainContainerActivity main = startToMain();
        RecyclerView list = newsList(main, 10);
        shot(main, "news-list");
        View row = list.getChildAt(0);
        assertEquals("A Quiet Forest Grows Back", ((TextView) row.findViewById(R.id.tv_Title_cn)).getText().toString());
        // The check fails if rows are stretched toward the list's full height: the first row must
        // fit at least three times into the list.
        assertTrue("several rows fit", row.getHeight() * 3 < list.getHeight());
        // Each laid-out row's visible text is searched for the word "null", which would appear if
        // a field of the response were missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNoNull(list.getChildAt(i));
        }
        // Another category and back: the first list is still one page, not doubled.
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        settle(500);
        // The second category's list must reach exactly 2 articles; newsList keeps polling until
        // that count is reached.
        assertEquals(2, newsList(main, 2).getAdapter().getItemCount());
        pager.setCurrentItem(0);
        settle(500);
        // Coming back must show 10 again; a page appended a second time when the fragment returns
        // would make it 20.
        assertEquals(10, newsList(main, 10).getAdapter().getItemCount());

        newsList(main, 10).getChildAt(0).performClick();
        Intent read = next(main);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The tapped first row must hand the reader article 102, the same id the offline test
        // marks as read.
        Article article = read.getParcelableExtra("article");
        assertEquals(102, article.getNewsId());
    }

    @Test
    public void pullUpLoadsOlderArticlesAndPullDownStartsOver() {
        MainContainerActivity main = startToMain();
        RecyclerView list = newsList(main, 10);
        // The list is scrolled to its last row, index 9 of 10, so the upward drag starts at the
        // end of the list.
        list.scrollToPosition(9);
        settle(300);
        pull(list, false);
        // The seed's second page holds two older articles, so 10 + 2 = 12.
        assertTrue("older articles appended", waitFor(() -> list.getAdapter().getItemCount() == 12, 10000));
        list.scrollToPosition(11);
        settle(300);
        assertEquals("Ice Melts Faster in the North", title(list.getChildAt(list.getChildCount() - 1)));
        list.scrollToPosition(0);
        settle(300);
        // At the top, a downward drag replaces the list with the first page, so the count falls
        // from 12 back to 10.
        pull(list, true);
        assertTrue("refresh shows the first page again", waitFor(() -> list.getAdapter().getItemCount() == 10, 10000));
    }

    @Test
    public void offlineTheCachedListShowsWithReadArticlesGreyed() {
        MainContainerActivity main = startToMain();
        newsList(main, 10);
        // The first launch has filled the local cache; the relaunch below must show it without the
        // network.
        main.finish();
        ContentValues read = new ContentValues();
        // This Have_Read row marks article 102 as read for UserId "0".
        read.put("NewsId", 102);
        read.put("UserId", "0");
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Have_Read", null, read);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the relaunched app find no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        WelcomeActivity splash = launch(WelcomeActivity.class).get();
        // Tapping the splash's progress bar moves it on to the main screen, which follow then
        // returns.
        splash.findViewById(R.id.progressBar).performClick();
        settle(100);
        RecyclerView list = newsList(follow(splash, MainContainerActivity.class), 10);
        // The read first row carries a grey ForegroundColorSpan. The unread second row has no
        // span, so titleColour returns 0.
        assertEquals(0xFF848484, titleColour(list.getChildAt(0)));
        assertEquals("A Quiet Forest Grows Back", title(list.getChildAt(0)));
        assertEquals(0, titleColour(list.getChildAt(1)));
    }

    @Test
    public void anAdLayoutAnsweredAfterTheMainScreenClosedIsDropped() throws Exception {
        // once the first page is in, the list asks for its ad layout (flag 2); it answers late
        CountDownLatch closed = new CountDownLatch(1);
        AtomicBoolean asked = new AtomicBoolean();
        // Ad requests with any other flag get result "0" and no data. Flag 2 holds the server
        // thread until the screen is closed, or for at most 10 s, then answers with result "1" and
        // all three levels set to "2".
        server.getServer().route("dev." + ReplacementServer.CN + "/getAdEntryAll.jsp", request -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("result", "0");
            if ("2".equals(request.params.get("flag"))) {
                asked.set(true);
                closed.await(10, TimeUnit.SECONDS);
                JsonObject levels = new JsonObject();
                levels.addProperty("firstLevel", "2");
                levels.addProperty("secondLevel", "2");
                levels.addProperty("thirdLevel", "2");
                entry.addProperty("result", "1");
                entry.add("data", levels);
            }
            JsonArray list = new JsonArray();
            list.add(entry);
            return ReplacementServer.Reply.json(list);
        });
        MainContainerActivity main = startToMain();
        assertTrue(waitFor(asked::get, 20000));
        // The screen is destroyed before the latch is released, so the ad reply reaches a screen
        // that no longer exists.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        closed.countDown();
        // No assertion follows this; the case only checks that handling the late reply runs
        // through.
        settle(1000);
    }

    /** The shown category's list, once it holds the given number of articles. */
    static RecyclerView newsList(MainContainerActivity main, int count) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The one-element array lets the polling lambda hand the list it found back to this
        // method.
        RecyclerView[] list = new RecyclerView[1];
        boolean shown = waitFor(() -> {
            // Retrofit answers off the main thread here (the JVM is not Dalvik), and a view another
            // page touches from there can leave the window's layout request unsent: ask again.
            pager.getRootView().requestLayout();
            // The page's view is looked up again on each try, because it is null until the current
            // fragment has been created.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            list[0] = page == null ? null : page.findViewById(R.id.recyclerview);
            // Besides the item count, at least one child is required, so callers can read
            // getChildAt(0) straight away.
            return list[0] != null && list[0].getAdapter().getItemCount() == count && list[0].getChildCount() > 0;
        }, 20000);
        // On timeout the message gives the last item and row counts seen, or "no list".
        assertTrue("the list shows " + count + " articles: " + (list[0] == null ? "no list"
                : list[0].getAdapter().getItemCount() + " in " + list[0].getChildCount() + " rows"), shown);
        return list[0];
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_Title_cn)).getText().toString();
    }

    /**
     * Returns the colour of the title's first ForegroundColorSpan, or 0 when it has none. The cast
     * to Spanned fails if the title was set as plain text.
     */
    private static int titleColour(View row) {
        CharSequence text = ((TextView) row.findViewById(R.id.tv_Title_cn)).getText();
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        return spans.length == 0 ? 0 : spans[0].getForegroundColor();
    }

    /**
     * Walks the view tree recursively; only visible TextViews are checked, and hidden ones may
     * still hold placeholder text.
     */
    private static void assertNoNull(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            assertFalse(((TextView) view).getText().toString(), ((TextView) view).getText().toString().contains("null"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertNoNull(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A finger drag down (refresh) or up (load more) over the view's pull-to-refresh parent. */
    static void pull(View content, boolean down) {
        // Events go to the list's parent, the pull-to-refresh layout, since the drag has to be
        // seen by that layout.
        View layout = (View) content.getParent();
        float x = layout.getWidth() / 2f;
        // Down starts 50 px from the top and ends 300 px lower. Up starts 50 px above the bottom
        // and ends 300 px higher; with a height of 1000 it runs from 950 to 650.
        float from = down ? 50 : layout.getHeight() - 50;
        float to = down ? from + 300 : from - 300;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Five moves are sent 20 ms apart, each a fifth of the way; for 950→650 they land at 890,
        // 830, 770, 710 and 650.
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
        }
        // The lift comes at t+120, 20 ms after the last move at t+100, and settle then lets the
        // layout react.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
        settle(200);
    }
}
