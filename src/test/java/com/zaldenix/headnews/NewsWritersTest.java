/*
 * Follows the writer circle from the Me tab: the writer list, the page inviting users to become an
 * author, and one writer's article list. That list is paged: the first page gives ten articles
 * above a footer row, and scrolling to the footer loads two more. This matches the count of twelve
 * shown in the circle. rows reads past the footer wrapper, so its count excludes the footer.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.headnews.activity.BecomeAuthorActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.WriterAriticleActivity;
import com.zaldenix.headnews.activity.WriterDisplayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Job: the writer circle, a writer's articles page by page, and the "become an author" page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsWritersTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void writersTheirArticlesAndTheInvitation() {
        MainContainerActivity main = NewsCollectTest.startLoggedIn();
        main.findViewById(TABS[5]).performClick();
        settle(300);
        main.findViewById(R.id.rl_myspace_trans_circle).performClick();
        WriterDisplayActivity circle = follow(main, WriterDisplayActivity.class);
        ListView writers = circle.findViewById(R.id.writer_article);
        assertTrue(waitFor(() -> writers.getChildCount() == 2, 10000));
        shot(circle, "news-writers");
        // The first writer's count label shows twelve, the total the paging later reaches as ten
        // plus two.
        assertEquals("12篇", ((TextView) writers.getChildAt(0).findViewById(R.id.writer_cnt)).getText().toString());

        // Both follow calls read from the circle, so the invitation is opened and checked before a
        // writer row is tapped.
        circle.findViewById(R.id.ll_become_author).performClick();
        BecomeAuthorActivity invite = follow(circle, BecomeAuthorActivity.class);
        assertEquals("邀请函", ((TextView) invite.findViewById(R.id.titlebar_title)).getText().toString());

        writers.performItemClick(writers.getChildAt(0), 0, 0);
        WriterAriticleActivity lily = follow(circle, WriterAriticleActivity.class);
        assertEquals("Lily Chen", ((TextView) lily.findViewById(R.id.writer_name)).getText().toString());
        ListView articles = lily.findViewById(R.id.writer_article);
        assertTrue(waitFor(() -> rows(articles) == 10, 10000));
        // a tap on the footer row below the articles opens nothing
        articles.performItemClick(null, 10, 0);
        assertNull(next(lily));
        // a fling to the end of the list
        articles.smoothScrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("the next page follows", waitFor(() -> rows(articles) == 12, 10000));
    }

    /** The articles in the list, without its footer. */
    private static int rows(ListView list) {
        // With a footer attached, the list's adapter is a HeaderViewListAdapter whose own count
        // includes the footer. The wrapped adapter counts only the articles: ten before the next
        // page, twelve after.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

}
