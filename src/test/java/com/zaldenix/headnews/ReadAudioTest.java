/*
 * Seeds alice's three published recordings, two of article 101 and one of article 102, using
 * ReadRankTest's user and published. The test opens the article's ranking and taps alice's row to
 * reach her recordings screen. It checks that only article 101's recordings are listed, ordered by
 * sentence. It also checks that tapping a row hands the player the recording's address, using
 * ReadAloudScoreTest.PLAYED, and that the server serves the stored bytes at that address.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.ReadRankTest.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.headnews.activity.ReadAudioActivity;
import com.zaldenix.headnews.activity.ReadEvaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;

import server.ReplacementServer;

/** Job: one reader's recordings of the article, opened from the ranking, each playable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadAudioTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void recordingsOfOneReader() throws Exception {
        ReplacementServer.User alice = user(server, 2001, "alice");
        // Sentence 3 is published before sentence 1, yet sentence 1 is listed first, so the list
        // is not in publication order.
        published(alice, 101, 3, 70, "alice three");
        String first = published(alice, 101, 1, 80, "alice one");
        published(alice, 102, 2, 99, "another article");

        ReadEvaActivity eva = ReadAloudScoreTest.startEva(server);
        ((ViewPager) eva.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView ranking = eva.findViewById(R.id.rank_list);
        // Alice is the only reader of article 101, so the ranking has one row.
        assertTrue(waitFor(() -> ranking.getChildCount() == 1, 5000));
        ranking.getChildAt(0).performClick();
        ReadAudioActivity audio = follow(eva, ReadAudioActivity.class);

        RecyclerView list = audio.findViewById(R.id.recyclerView);
        // Two rows, because the recording of article 102 is left out.
        assertTrue(waitFor(() -> list.getChildCount() == 2, 5000));
        assertEquals("alice", text(list.getChildAt(0), R.id.comment_name));
        assertEquals("1", text(list.getChildAt(0), R.id.sen_index));
        assertEquals("Scientists have found that honey bees can count small numbers.", text(list.getChildAt(0), R.id.comment_text));
        assertEquals("80分", text(list.getChildAt(0), R.id.comment_score));
        assertEquals("3", text(list.getChildAt(1), R.id.sen_index));
        shot(audio, "read_audio");

        // a row plays the reader's recording, which the server serves
        list.getChildAt(0).findViewById(R.id.audio_image).performClick();
        // The work's relative url is appended to the base, e.g. wav/2001/101_1_1.mp4.
        String url = "http://voa.zaldenix.cn/voa/" + first;
        // The last entry in PLAYED is the most recent source that loginToMain's media-info
        // provider saw.
        assertEquals(DataSource.toDataSource(url), ReadAloudScoreTest.PLAYED.get(ReadAloudScoreTest.PLAYED.size() - 1));
        // Opening the same address returns exactly the bytes that published stored.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("alice one", new String(in.readAllBytes()));
        }
    }
}
