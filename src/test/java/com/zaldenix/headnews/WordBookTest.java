/*
 * Seeds six words in the server-side word book of user 1001, then takes the collection screen
 * through sync, re-sorting, opening a word, two exercise screens, delete mode and PDF export,
 * asserting the visible rows after each step. word and words read the rows the RecyclerView
 * currently has attached, and fetch downloads the exported file. A MediaPlayer create listener
 * gathers every player so audio playback can be checked. All steps share one book activity and one
 * server map, so each assertion depends on the steps before it.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.SearchTest.screen;
import static com.zaldenix.headnews.WordDetailTest.playable;
import static com.zaldenix.headnews.WordDetailTest.played;
import static com.zaldenix.headnews.WordLookUpTest.all;
import static com.zaldenix.headnews.WordLookUpTest.startLoggedIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.discover.activity.WordCollectionActivity;
import com.zaldenix.core.discover.activity.WordSetActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.SearchActivity;
import com.zaldenix.headnews.activity.word.WordExerciseActivity;
import com.zaldenix.headnews.activity.word.WordListenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job: the word book: sync from the server, sort, open a word, exercises, delete, PDF export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordBookTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /** The word of a row (its first text that is not the delete box). */
    static TextView word(View row) {
        // CheckBox extends TextView, so the delete box would also match the TextView search and
        // has to be skipped by type.
        for (TextView text : all(row, TextView.class, new ArrayList<>())) {
            if (!(text instanceof CheckBox)) {
                return text;
            }
        }
        throw new AssertionError("no word in the row");
    }

    /** The words the list shows, top down. */
    static List<String> words(WordCollectionActivity book) {
        // Running the main looper for 200 ms lets pending list updates lay out before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<String> words = new ArrayList<>();
        RecyclerView list = book.findViewById(com.zaldenix.lib.R.id.rv_wordlist);
        // Only attached child views are read, so the result is what is on screen, not the whole
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(word(list.getChildAt(i)).getText().toString());
        }
        return words;
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, and n > 0 stops the loop there.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // ISO-8859-1 maps each byte to one char, so binary PDF bytes come back unchanged and
            // can be matched as text.
            return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void syncSortOpenExerciseDeleteAndExport() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each MediaPlayer the app creates, for the played check later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // words the user collected on another device, oldest first
        Map<String, String> saved = server.getServer().user("1001").wordBook;
        String[] words = {"count", "trend", "bee", "forest", "library", "climate"};
        for (int i = 0; i < words.length; i++) {
            // Day stamps rise with i, so count is the oldest word and climate the newest; the
            // first sorted list is their reverse.
            saved.put(words[i], "2024-03-0" + (i + 1) + " 10:00:00");
            // Each word's audio URL goes through playable so the listen screen can play it.
            playable("http://res.zaldenix.cn/words/audio/us/" + words[i] + ".mp3");
        }
        MainContainerActivity main = startLoggedIn();
        main.findViewById(R.id.altv_table_discover).performClick();
        settle(100);
        main.findViewById(R.id.collect_word).performClick();
        ActivityController<WordCollectionActivity> controller =
                Robolectric.buildActivity(WordCollectionActivity.class, next(main)).setup();
        WordCollectionActivity book = controller.get();
        // Before the sync button nothing is stored locally, so the list starts empty.
        assertEquals("[]", words(book).toString());

        // Here tv_web_more syncs the book from the server; in delete mode the same button deletes
        // instead.
        book.findViewById(com.zaldenix.lib.R.id.tv_web_more).performClick();
        assertTrue("synced", waitFor(() -> words(book).size() == 6, 10000));
        screen(book, "word-book");
        assertEquals("[climate, library, forest, bee, trend, count]", words(book).toString());
        TextView statistic = book.findViewById(com.zaldenix.lib.R.id.tv_word_statistic);
        assertEquals("6 words", statistic.getText().toString());

        book.findViewById(com.zaldenix.lib.R.id.tv_word_set).performClick();
        WordSetActivity set = follow(book, WordSetActivity.class);
        // Radio button 1 picks alphabetical order; pausing and resuming the book makes it reload
        // in that order.
        all(set, RadioButton.class).get(1).performClick();
        controller.pause().resume();
        assertEquals("[bee, climate, count, forest, library, trend]", words(book).toString());

        // a word opens the search
        RecyclerView list = book.findViewById(com.zaldenix.lib.R.id.rv_wordlist);
        // Row 1 of the alphabetical list is climate, which the search intent carries as its word
        // extra.
        word(list.getChildAt(1)).performClick();
        Intent search = next(main);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("climate", search.getStringExtra("word"));

        // the exercises quiz on the book's words
        book.findViewById(com.zaldenix.lib.R.id.wl_but_jp2cn).performClick();
        Intent quiz = next(book);
        // The jp2cn button starts the exercise with question type 0, and its question must be one
        // of the six words.
        assertEquals(0, quiz.getIntExtra("QUESTION_TYPE", -1));
        WordExerciseActivity exercise = Robolectric.buildActivity(WordExerciseActivity.class, quiz).setup().get();
        String question = ((TextView) exercise.findViewById(R.id.wa_tv_question)).getText().toString();
        assertTrue(question, java.util.Arrays.asList(words).contains(question));
        screen(exercise, "word-exercise");
        book.findViewById(com.zaldenix.lib.R.id.wl_but_listen).performClick();
        screen(Robolectric.buildActivity(WordListenActivity.class, next(book)).setup().get(), "word-listen");
        assertTrue("a word plays", java.util.Arrays.stream(words)
                .anyMatch(w -> played(players, "http://res.zaldenix.cn/words/audio/us/" + w + ".mp3")));

        // back leaves delete mode, not the book
        book.findViewById(com.zaldenix.lib.R.id.tv_word_edit).performClick();
        // Back in delete mode only leaves delete mode: the book stays open and rl_status_bar shows
        // again.
        book.onBackPressed();
        assertFalse(book.isFinishing());
        assertEquals(View.VISIBLE, book.findViewById(com.zaldenix.lib.R.id.rl_status_bar).getVisibility());

        // delete mode: tick two words, delete them here and on the server
        book.findViewById(com.zaldenix.lib.R.id.tv_word_edit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // In the alphabetical list, rows 0 and 2 hold bee and count, so those are the two deleted.
        all(list.getChildAt(0), CheckBox.class, new ArrayList<>()).get(0).performClick();
        all(list.getChildAt(2), CheckBox.class, new ArrayList<>()).get(0).performClick();
        book.findViewById(com.zaldenix.lib.R.id.tv_web_more).performClick();
        assertTrue("deleted", waitFor(() -> words(book).size() == 4, 10000));
        assertEquals("[climate, forest, library, trend]", words(book).toString());
        // The server map loses bee and count too; the remaining four keys appear in the map's own
        // iteration order.
        assertEquals("[trend, forest, library, climate]", saved.keySet().toString());

        book.findViewById(com.zaldenix.lib.R.id.tv_word_pdf).performClick();
        // The export's view intent shows up only after a delay, so the test polls until an
        // activity start is queued before taking it.
        assertTrue(waitFor(() -> shadowOf(book).peekNextStartedActivity() != null, 10000));
        Intent pdf = next(book);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        String file = fetch(pdf.getDataString());
        // The viewed file must be a PDF that numbers climate as entry 4.
        assertTrue(file.startsWith("%PDF-"));
        assertTrue(file.contains("4. climate"));
    }
}
