/*
 * Opens article 101 through ReaderDriver and walks through the reader. It checks the sentence list
 * held in the local database, switches to English-and-Chinese mode and enlarges the font from the
 * overflow menu. It then taps a word so the WordCard shows it and collects it, and presses the
 * foot button, which marks the article read, keeps the reading speed locally and on the server and
 * opens the share screen. After each change the first row is fetched again from the layout
 * manager, because the list may rebind or replace its views. cardText, clickText and tapWord are
 * package-visible so that other tests can reuse them.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.sqlite.HeadNewsWordHelper;
import com.zaldenix.core.widget.WordCard;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.ReadShareActivity;
import com.zaldenix.headnews.dao.ArticleDetailDao;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.dao.UserWPMDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ReplacementServer;

/** Job: read an article: sentences (cached), English / mixed mode, font size, a tapped word on the WordCard collected, marked read with its speed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadArticleTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void readAnArticle() {
        ReaderDriver.start(true);
        ReadActivity read = ReaderDriver.open(server, 101);
        // All four sentences of the article are already in the local detail table when the reader
        // is open.
        assertEquals(4, new ArticleDetailDao(read).getArticleDetails(101).size());
        RecyclerView list = read.findViewById(R.id.lv_details);
        View row = list.getLayoutManager().findViewByPosition(0);
        TextView en = row.findViewById(R.id.tp_Sentence);
        TextView cn = row.findViewById(R.id.tv_Sentence_cn);
        assertEquals("Scientists have found that honey bees can count small numbers.", en.getText().toString());
        assertEquals(View.GONE, cn.getVisibility());

        // English -> English and Chinese
        read.findViewById(R.id.read_audio_mode).performClick();
        settle(100);
        cn = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_Sentence_cn);
        assertEquals(View.VISIBLE, cn.getVisibility());
        assertEquals("科学家发现蜜蜂能数小的数字。", cn.getText().toString());
        shot(read, "reader_mixed");

        // the menu's font size: one step larger
        float size = en.getTextSize();
        read.findViewById(R.id.titlebar_overflow_button).performClick();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(0);
        settle(100);
        en = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tp_Sentence);
        assertTrue(en.getTextSize() > size);

        // tap "count" -> the WordCard shows it; collect it into the word notebook
        tapWord(en, "count");
        WordCard card = read.findViewById(R.id.wordcard);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The definition arrives asynchronously, so the card's flattened text is polled until it
        // contains the expected meaning.
        assertTrue(waitFor(() -> cardText(card).contains("v. 数，计算"), 10000));
        shot(read, "reader_wordcard");
        clickText(card, "收藏");
        // The word notebook is searched by word and user 1001 to confirm that the collect click
        // stored it.
        assertNotNull(HeadNewsWordHelper.getInstance(read).findDataByName("count", "1001"));

        // read to the end: marked read today, speed kept here and on the server, the share card opens
        read.findViewById(R.id.bt_foot).performClick();
        // Reads the Have_Read row for news 101 and user 1001, and expects IsRead to be 1. The
        // try-with-resources block closes the cursor.
        try (Cursor c = DBHelper.getInstance(read).getReadableDatabase().query("Have_Read", new String[]{"IsRead"},
                "NewsId=101 and UserId=1001", null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
        assertNotNull(new UserWPMDao(read).findDataById("101", "1001"));
        ReplacementServer.User demo = server.getServer().user("1001");
        // Both the read list and the speed records reach the server asynchronously, so the test
        // waits for both.
        assertTrue(waitFor(() -> demo.read.contains(101) && !demo.wpm.isEmpty(), 10000));
        assertEquals(101, demo.wpm.get(0).get("newsid"));
        assertNotNull(follow(read, ReadShareActivity.class));
    }

    /**
     * Flattens a view tree depth-first: a TextView yields its text, a ViewGroup yields each
     * child's text followed by a newline, and any other view yields an empty string. For example,
     * a group holding "count" and "v. 数，计算" gives "count\nv. 数，计算\n".
     */
    static String cardText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(cardText(group.getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the string,
     * ignoring case. The first match is clicked, and an empty result fails with "no " plus the
     * text.
     */
    static void clickText(View view, String text) {
        ArrayListHolder found = new ArrayListHolder();
        view.findViewsWithText(found.views, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no " + text, found.views.isEmpty());
        found.views.get(0).performClick();
    }

    /**
     * Holds the output list that findViewsWithText fills.
     */
    static final class ArrayListHolder {
        final java.util.ArrayList<View> views = new java.util.ArrayList<>();
    }

    /** Taps the word in the sentence as a finger does: down and up over its middle. */
    static void tapWord(TextView sentence, String word) {
        Layout layout = sentence.getLayout();
        // Picks the middle character of the word's first occurrence. For "count", 5 / 2 = 2 past
        // its start, which is the 'u'.
        int at = sentence.getText().toString().indexOf(word) + word.length() / 2;
        int line = layout.getLineForOffset(at);
        // Layout coordinates are shifted by the view's total padding to become view coordinates. y
        // is the vertical middle of the word's line.
        float x = layout.getPrimaryHorizontal(at) + sentence.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + sentence.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap rather than a long press.
        sentence.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        sentence.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
