/*
 * Drives an article's comment page against the replacement server, which is seeded first with
 * eleven comments posted straight to it. The reader then opens article 101 and follows the
 * more-comments button to CommentActivityNew. There the list is paged by dragging it upward at its
 * end, and the newest row is translated, liked and answered. A Chinese comment is then translated
 * to English in the write dialog and sent. The helpers post and get reach the server over plain
 * HTTP outside the app, so the test can both seed data and check what was stored; row and text
 * read the laid-out rows of the list.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headnews.activity.CommentActivityNew;
import com.zaldenix.headnews.activity.ReadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.ReplacementServer;

/** Job: an article's comments: read page by page, translate one, like it, reply to it, write one (translated from Chinese). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleCommentsTest {
    /**
     * Base of every server call the test makes itself; post and the direct checks append the
     * protocol number and the rest of the query.
     */
    static final String UNICOM = "http://daxue." + ReplacementServer.CN + "/appApi/UnicomApi?protocol=";

    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void comments() throws Exception {
        ReaderDriver.start(true);
        // another reader commented eleven times
        server.getServer().users.put(1002, new ReplacementServer.User(1002, "amy", "x"));
        for (int i = 1; i <= 10; i++) {
            post(1002, "Comment " + i);
        }
        post(1002, "A bee landed on the flower.");

        ReadActivity read = ReaderDriver.open(server, 101);
        read.findViewById(R.id.bt_more_comment).performClick();
        CommentActivityNew page = follow(read, CommentActivityNew.class);
        RecyclerView list = page.findViewById(R.id.recyclrview);
        // Eleven comments exist but only ten show: the first page holds ten, newest first, so the
        // last one posted sits at position 0.
        assertTrue(ReaderDriver.await(() -> list.getAdapter().getItemCount() == 10, 10000));
        assertEquals("A bee landed on the flower.", text(list, 0, R.id.tv_f_comment));
        // pull up at the end: the second page
        list.scrollToPosition(9);
        // The condition never holds, so this only waits out the 300 ms and lets the scroll settle
        // before the drag.
        ReaderDriver.await(() -> false, 300);
        pullUp(page.findViewById(R.id.swiperefresh));
        assertTrue(ReaderDriver.await(() -> list.getAdapter().getItemCount() == 11, 10000));
        // and once more: there is no third page
        list.scrollToPosition(10);
        ReaderDriver.await(() -> false, 300);
        pullUp(page.findViewById(R.id.swiperefresh));
        // A second pull asks for a third page; with 11 comments there is none, so the list does
        // not grow and the no-more-comments toast appears instead.
        assertTrue(ReaderDriver.await(() -> "没有更多评论了！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        list.scrollToPosition(0);
        ReaderDriver.await(() -> false, 300);

        // translate and like the newest
        row(list, 0).findViewById(R.id.img_f_trans).performClick();
        assertTrue(ReaderDriver.await(() -> "一只蜜蜂落在花上。".equals(text(list, 0, R.id.tv_f_comment)), 10000));
        row(list, 0).findViewById(R.id.img_f_agree).performClick();
        // Page 1 with one comment per page means the answer holds only the newest comment, so its
        // agree count alone is checked.
        assertTrue(ReaderDriver.await(() -> get(UNICOM + "60001&voaid=101&pageNumber=1&pageCounts=1").contains("\"agreeCount\":1"), 10000));

        // reply to it
        row(list, 0).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        assertEquals("回复：amy", ((EditText) reply.findViewById(R.id.comment_et)).getHint().toString());
        ((EditText) reply.findViewById(R.id.comment_et)).setText("So small and so clever.");
        reply.findViewById(R.id.send_btn).performClick();
        assertTrue(ReaderDriver.await(() -> "So small and so clever.".equals(text(list, 0, R.id.tv_reply_content)), 10000));

        // write one in Chinese, translated to English before it is sent
        page.findViewById(R.id.tv_write).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        EditText edit = write.findViewById(R.id.comment_et);
        edit.setText("科学家发现蜜蜂能数小的数字。");
        write.findViewById(R.id.img_translate).performClick();
        String english = "Scientists have found that honey bees can count small numbers.";
        assertTrue(ReaderDriver.await(() -> english.equals(edit.getText().toString()), 10000));
        write.findViewById(R.id.send_btn).performClick();
        assertTrue(ReaderDriver.await(() -> english.equals(text(list, 0, R.id.tv_f_comment)), 10000));
        assertEquals("demo", text(list, 0, R.id.tv_f_name));
        // the list starts over at its first page, so pulling up pages again
        int shown = list.getAdapter().getItemCount();
        list.scrollToPosition(shown - 1);
        ReaderDriver.await(() -> false, 300);
        pullUp(page.findViewById(R.id.swiperefresh));
        assertTrue(ReaderDriver.await(() -> list.getAdapter().getItemCount() > shown, 10000));
        shot(page, "comments");
    }

    static void post(int uid, String text) throws Exception {
        // Encoded twice before going into the query: "A bee" becomes "A+bee" and then "A%2Bbee".
        // The server must answer with a body holding the quoted 501, or seeding fails the test at
        // once.
        String content = URLEncoder.encode(URLEncoder.encode(text, "UTF-8"), "UTF-8");
        assertTrue(get(UNICOM + "60002&shuoshuotype=0&voaid=101&userid=" + uid + "&content=" + content).contains("\"501\""));
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // findViewByPosition gives null for a row that is not laid out, such as one scrolled away,
        // so text yields null and the await calls keep polling instead of throwing.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger drags the list up from its lower part and lets go. */
    static void pullUp(View layout) {
        // Every event shares the down time t; the finger starts 10 px above the bottom, climbs 30
        // px every 10 ms for ten moves and lifts at t+120. For a 1000 px tall layout that is down
        // at 990, moves from 960 to 690, and up at 690.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float bottom = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, bottom - i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, bottom - 300, 0));
    }
}
