/*
 * Holds the row helpers the other search tests share and two tests of the search screen. row()
 * creates and binds a fresh holder for a position, texts() flattens visible TextViews into "a|b|"
 * strings, and rows() does that for every position, so assertions compare plain strings rather
 * than laid-out views. The first test searches from the news tab as a VIP user: an empty query is
 * refused, "count" gives a word card plus article and sentence sections in five rows, an article
 * row opens the reader, and "zebra" shows the empty view. The second posts a WordSearchEvent for
 * "library" and checks that the two pronunciation buttons set the UK and US audio on the media
 * player and start it.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.event.WordSearchEvent;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.SearchActivity;
import com.zaldenix.headnews.model.Article;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job: search words, sentences and articles from the news tab and from a tapped word. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /** Row pos of the list, bound by the list's own adapter. */
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made off screen with the position's view type, so headers and items get
        // their own layouts and positions not laid out can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    /** The visible texts of a view tree, joined by "|". */
    static String texts(View view) {
        // An invisible or gone view adds nothing, and neither does anything below it.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Buttons and EditTexts extend TextView, so their text is included as leaves too.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        // A view that is neither text nor group adds an empty string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** All rows' texts, one string per row. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(list, i)));
        }
        return rows;
    }

    /** Lets the screen lay out, then saves it as target/screenshots/NAME.png. */
    static void screen(Activity activity, String name) {
        // Idling 200 ms lets the screen lay out before the screenshot is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shot(activity, name);
    }

    static RecyclerView results(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.recycleview);
        // This waits only for the first row, not for every section to arrive.
        assertTrue("results arrive", waitFor(() -> list.getAdapter().getItemCount() > 0, 10000));
        return list;
    }

    @Test
    public void newsTabSearchShowsWordSentencesAndArticles() {
        MainContainerActivity main = startToMain();
        // full-text hits are shown to VIP users: set here by the test alone
        ConfigManager.Instance().setIsVip(1);
        main.findViewById(R.id.button_show_searchlayout).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.edit_search);

        // Sending with an empty box must show the toast and leave the list with no rows.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("查询内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycleview)).getAdapter().getItemCount());

        box.setText("count");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        List<String> rows = rows(results(search));
        screen(search, "search-count");
        // For "count" the five rows run: word card, article header, the bee article, sentence
        // header, the bee sentence.
        assertTrue(rows.get(0), rows.get(0).startsWith("count|英[kaʊnt]|美[kaʊnt]|v. 数"));
        assertEquals("精彩文章|", rows.get(1));
        assertTrue(rows.get(2), rows.get(2).contains("Bees Can Count to Four"));
        assertEquals("精彩句子|", rows.get(3));
        assertTrue(rows.get(4), rows.get(4).contains("Scientists have found that honey bees can count small numbers."));
        assertEquals(5, rows.size());

        // an article hit opens the reader
        row(results(search), 2).performClick();
        Intent read = next(search);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(101, ((Article) read.getParcelableExtra("article")).getNewsId());

        box.setText("zebra");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A word with no hits shows the empty view and its text.
        assertTrue(waitFor(() -> search.findViewById(R.id.re_empty).getVisibility() == View.VISIBLE, 10000));
        assertEquals("搜索不到任何内容", ((TextView) search.findViewById(R.id.empty_text)).getText().toString());
    }

    @Test
    public void aTappedWordIsSearchedAndPronounced() {
        MainContainerActivity main = startToMain();
        EventBus.getDefault().post(new WordSearchEvent("library"));
        SearchActivity search = follow(main, SearchActivity.class);
        assertEquals("library", ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
        RecyclerView list = results(search);
        assertTrue(texts(row(list, 0)).startsWith("library|英[ˈlaɪbrəri]"));

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each media player's shadow is recorded as it is created, so players.get(0) is the first
        // player made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        String uk = "http://res.zaldenix.cn/words/audio/uk/library.mp3";
        String us = "http://res.zaldenix.cn/words/audio/us/library.mp3";
        // The shadow player needs media info registered for a data source before it can prepare
        // it; each is 500 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uk), new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(us), new ShadowMediaPlayer.MediaInfo(500, 0));
        View card = row(list, 0);
        card.findViewById(R.id.ll_en_word).performClick();
        assertEquals(DataSource.toDataSource(uk), players.get(0).getDataSource());
        card.findViewById(R.id.ll_am_word).performClick();
        // The US tap sets its source on the same first player that the UK tap used.
        assertEquals(DataSource.toDataSource(us), players.get(0).getDataSource());
        settle(100);
        // After a short settle the player has moved on to playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
