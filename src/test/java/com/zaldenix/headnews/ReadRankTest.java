/*
 * Seeds published recordings from alice, bob, carol and the demo user. Carol's recording is for
 * article 102, the others are for article 101. The test opens article 101's ranking and checks the
 * readers' order by total score, alice's totals, the head row and my own row. user and published
 * are package-visible helpers that ReadAudioTest shares.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.headnews.activity.ReadEvaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import server.ReplacementServer;

/** Job: the ranking of an article's readers, best first, with my own row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadRankTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void readersByScore() throws Exception {
        ReplacementServer.User alice = user(server, 2001, "alice");
        published(alice, 101, 1, 80, "alice one");
        published(alice, 101, 3, 70, "alice three");
        published(user(server, 2002, "bob"), 101, 2, 90, "bob two");
        published(user(server, 2003, "carol"), 102, 1, 99, "another article");
        published(server.getServer().user("1001"), 101, 1, 60, "demo one");

        ReadEvaActivity eva = ReadAloudScoreTest.startEva(server);
        ((ViewPager) eva.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView ranking = eva.findViewById(R.id.rank_list);
        // Only three readers have works on article 101: alice with 150, bob with 90 and demo with
        // 60. Carol's work is on article 102 and is left out.
        assertTrue(waitFor(() -> ranking.getChildCount() == 3, 5000));
        String[] names = {"alice", "bob", "demo"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(ranking.getChildAt(i), R.id.rank_user_name));
        }
        // Alice's total is 80 + 70 = 150, and 150 / 2 sentences = 75.00.
        assertEquals("总分:150\n平均分:75.00", text(ranking.getChildAt(0), R.id.rank_user_info));
        assertEquals("句子数:2", text(ranking.getChildAt(0), R.id.rank_user_words));
        // The head row shows the top reader.
        assertEquals("alice", text(eva.findViewById(R.id.rr_ll_head), R.id.rank_user_name));
        // Demo's one sentence scored 60, which places demo third.
        assertEquals("句子:1,得分:60,排名:3", text(eva.findViewById(R.id.re_myself), R.id.rank_info));
        shot(eva, "read_rank");
    }

    static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Registers a new user under uid with the password "secret", replacing any user already stored
     * under that uid.
     */
    static ReplacementServer.User user(ReplacementServerRule server, int uid, String name) {
        ReplacementServer.User u = new ReplacementServer.User(uid, name, "secret");
        server.getServer().users.put(uid, u);
        return u;
    }

    /** What the server holds after the user published a recording of one sentence of an article. */
    static String published(ReplacementServer.User u, int newsId, int paraId, int score, String sound) {
        // The path is built from uid, article and sentence, e.g. wav/2001/101_1_1.mp4 for alice's
        // sentence 1.
        String url = "wav/" + u.uid + "/" + newsId + "_" + paraId + "_1.mp4";
        u.recordings.put(url, sound.getBytes());
        Map<String, Object> work = new LinkedHashMap<>();
        // The id is uid times 100 plus the number of works so far, e.g. 200100 and then 200101 for
        // alice. The ids stay distinct while a user has fewer than 100 works.
        work.put("id", u.uid * 100 + u.works.size());
        work.put("newsid", newsId);
        work.put("paraid", paraId);
        work.put("idindex", 1);
        // Type 2 is the single-sentence kind, the same value the app stored in
        // ReadAloudPublishTest.
        work.put("type", 2);
        work.put("score", score);
        work.put("url", url);
        work.put("topic", "headline");
        // paraId fills the last digit of the day, so paraId values 1 to 9 give distinct,
        // well-formed times.
        work.put("time", "2024-03-0" + paraId + " 10:00:00");
        work.put("agrees", new HashSet<Integer>());
        u.works.add(work);
        return url;
    }
}
