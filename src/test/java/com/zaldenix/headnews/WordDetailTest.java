/*
 * Drives the app from the main screen through a word search into the word detail screen. It checks
 * the shown word, both phonetics, the definition and the single example row, then taps each
 * pronunciation and the example's play button. The create listener puts the shadow of every
 * MediaPlayer the app makes into players, so played can later ask whether any of them was given a
 * URL. playable must register those URLs first, because Robolectric's ShadowMediaPlayer throws
 * when it is given a data source it has no media info for.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.SearchTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.event.WordSearchEvent;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.SearchActivity;
import com.zaldenix.headnews.activity.WordDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Job: a word row of the search opens the word's detail: phonetics, both pronunciations, example sentences. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordDetailTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Holds one shadow per MediaPlayer created after the listener is set. It is filled from
     * whichever screen makes the player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Whether one of the players was given the audio. */
    static boolean played(List<ShadowMediaPlayer> players, String url) {
        for (ShadowMediaPlayer p : players) {
            // Compares DataSource values built from the URL, the same key addMediaInfo uses, so
            // the string must match the app's URL exactly.
            if (DataSource.toDataSource(url).equals(p.getDataSource())) {
                return true;
            }
        }
        return false;
    }

    /** Lets the players take the audio. */
    static void playable(String... urls) {
        for (String url : urls) {
            // MediaInfo(500, 0) gives each clip a 500 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    @Test
    public void wordRowOpensPhoneticsPronunciationsAndExamples() {
        // Set before startToMain so that players made while the app starts are captured too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        String uk = "http://res.zaldenix.cn/words/audio/uk/count.mp3";
        String us = "http://res.zaldenix.cn/words/audio/us/count.mp3";
        String example = "http://res.zaldenix.cn/words/audio/sentence/101_1.mp3";
        playable(uk, us, example);
        MainContainerActivity main = startToMain();
        EventBus.getDefault().post(new WordSearchEvent("count"));
        SearchActivity search = follow(main, SearchActivity.class);
        row(results(search), 0).performClick();
        WordDetailActivity detail = follow(search, WordDetailActivity.class);
        // waitFor returns false once the 10000 limit passes, which fails the assertion; until
        // ll_root is visible, the text checks below could read an unloaded layout.
        assertTrue(waitFor(() -> detail.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE, 10000));
        screen(detail, "word-detail");

        assertEquals("count", ((TextView) detail.findViewById(R.id.tv_word)).getText().toString());
        assertEquals("英 /kaʊnt/", ((TextView) detail.findViewById(R.id.tv_pron_en)).getText().toString());
        assertEquals("美 /kaʊnt/", ((TextView) detail.findViewById(R.id.tv_pron_am)).getText().toString());
        assertEquals("v. 数，计算；n. 总数", ((TextView) detail.findViewById(R.id.tv_def)).getText().toString());
        RecyclerView examples = detail.findViewById(R.id.recyclerView);
        assertEquals(1, examples.getAdapter().getItemCount());
        View first = row(examples, 0);
        // The expected string holds the row's texts, each followed by '|': the number, the English
        // sentence and its translation.
        assertEquals("1.|Scientists have found that honey bees can count small numbers.|科学家发现蜜蜂能数小的数字。|", texts(first));

        // Each tap is checked right after it, so a sound sent to the wrong URL fails at that step.
        detail.findViewById(R.id.ll_pron_en).performClick();
        assertTrue(played(players, uk));
        detail.findViewById(R.id.ll_pron_am).performClick();
        assertTrue(played(players, us));
        first.findViewById(R.id.img_play).performClick();
        assertTrue(played(players, example));
    }
}
