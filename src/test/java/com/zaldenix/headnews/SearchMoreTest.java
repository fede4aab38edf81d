/*
 * As a logged-in VIP user, posts a WordSearchEvent for "the" to open the search screen. Its
 * sentence "more" row leads to a paged sentence list where the first sentence is recorded and
 * scored, and pulling up loads pages of 10, 10 and 1 and then only the all-loaded toast. The
 * article "more" row leads to pages of 10 and 3, and tapping the 13th article starts the reader on
 * it. pullUp fakes the finger drag, tapMore reaches the ripple's child and recordAndScore writes
 * the file the microphone would produce; row, rows, texts, results and screen come from
 * SearchTest.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.SearchTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.event.WordSearchEvent;
import com.zaldenix.headnews.activity.ArticleSearchActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.SearchActivity;
import com.zaldenix.headnews.activity.SentenceSearchActivity;
import com.zaldenix.headnews.model.Article;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** Job: more sentences (read aloud and scored) and more articles from the search results, a page at a time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchMoreTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /** Drags the list's refresh layout up from its bottom, as a finger asks for the next page. */
    static void pullUp(Activity screen, RecyclerView list) {
        // The list is scrolled to its last row and idled first, so the upward drag starts from the
        // end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View layout = screen.findViewById(R.id.swipe_refresh_widget);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The drag starts 10 px above the layout's bottom edge.
        float bottom = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        // Five moves of 70 px each, 10 ms apart, then the UP at t + 60 ends 350 px above the
        // start.
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, bottom - 70 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, bottom - 350, 0));
    }

    /** A "more" row is a ripple layout: its click listener sits on the child a tap reaches. */
    static void tapMore(View row) {
        ((MaterialRippleLayout) row).getChildView().performClick();
    }

    /** Opens the first sentence row, records it (the microphone's output is written here) and
     * waits for its score. */
    static void recordAndScore(Activity screen, RecyclerView list) throws Exception {
        // The record-audio permission is granted up front, since the read button records from the
        // microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Tapping the row opens its bottom panel, checked below after an idle.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.bottom_view).getVisibility());
        // The first tap starts recording and the second stops it; the file is written in between,
        // under the demo user's folder.
        row.findViewById(R.id.sen_i_read).performClick();
        // article 101, paragraph 2, sentence part 0
        File recording = new File(Constant.APP_DATA_PATH + "1001/10120.mp4");
        // 20000 zero bytes give the recording a non-empty body.
        Files.write(recording.toPath(), new byte[20000]);
        row.findViewById(R.id.sen_i_read).performClick();
        // The result view must come to hold only digits, which the test takes as the score.
        assertTrue("scored", waitFor(() -> ((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.sen_read_result)).getText().toString().matches("\\d+"), 10000));
    }

    static int indexOf(List<String> rows, String text) {
        // The message lists every row when the text is missing.
        int i = rows.indexOf(text);
        assertTrue(text + " in " + rows, i >= 0);
        return i;
    }

    @Test
    public void moreSentencesAndMoreArticlesPageAndOpenTheReader() throws Exception {
        MainContainerActivity main = WordLookUpTest.startLoggedIn();
        // Full-text hits are shown to VIP users, so the flag is set before the search runs.
        ConfigManager.Instance().setIsVip(1);
        EventBus.getDefault().post(new WordSearchEvent("the"));
        SearchActivity search = follow(main, SearchActivity.class);
        RecyclerView results = results(search);
        List<String> rows = rows(results);

        // three sentence hits fill the first look: the row leads on to all of them
        tapMore(row(results, indexOf(rows, "精彩句子|")));
        SentenceSearchActivity sentences = follow(search, SentenceSearchActivity.class);
        RecyclerView list = sentences.findViewById(R.id.recyclerview);
        // The first page holds 10 sentences.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10, 10000));
        screen(sentences, "search-more-sentences");
        assertTrue(texts(row(list, 0)).contains("In a simple test, the bees learned"));
        recordAndScore(sentences, list);
        // the seed holds 21 sentences with "the": pages of 10, 10 and 1
        pullUp(sentences, list);
        assertTrue("the second page", waitFor(() -> list.getAdapter().getItemCount() == 20, 10000));
        pullUp(sentences, list);
        assertTrue("the last page", waitFor(() -> list.getAdapter().getItemCount() == 21, 10000));
        pullUp(sentences, list);
        // A fourth pull loads nothing more and only shows the all-loaded toast.
        assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());

        // and 13 articles: pages of 10 and 3
        tapMore(row(results, indexOf(rows, "精彩文章|")));
        ArticleSearchActivity articles = follow(search, ArticleSearchActivity.class);
        RecyclerView found = articles.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> found.getAdapter().getItemCount() == 10, 10000));
        pullUp(articles, found);
        assertTrue(waitFor(() -> found.getAdapter().getItemCount() == 13, 10000));
        pullUp(articles, found);
        assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());
        // The row's text is taken before the tap so the reader's title can be found in it.
        String last = texts(row(found, 12));
        row(found, 12).performClick();
        Intent read = next(articles);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertTrue(last.contains(((Article) read.getParcelableExtra("article")).getTitle()));
    }
}
