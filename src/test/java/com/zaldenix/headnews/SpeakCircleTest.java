/*
 * Checks the speaking circle against four published readings seeded on the replacement server by
 * three users, using the user and published helpers from ReadRankTest. After the login,
 * SpeakCircleActivity is built directly, and list finds each of its three SpeakCircleFragment
 * pages by the fragment's type argument. The first hot row is then played, liked and opened.
 * Playback is checked through ReadAloudScoreTest.PLAYED, and likes through both the server's
 * agrees set and the local CommentAgreeDao.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.ReadRankTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.SpeakCircleActivity;
import com.zaldenix.headnews.dao.CommentAgreeDao;
import com.zaldenix.headnews.fragment.SpeakCircleFragment;
import com.zaldenix.headnews.model.Article;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Map;
import java.util.Set;

import server.ReplacementServer;

/** Job: the speaking circle of everyone's published readings: hot, recent and mine; play, like, open the article. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeakCircleTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void hotRecentMinePlayLikeOpen() throws Exception {
        // Users 2001 and 2002 join the demo user 1001 that the login uses.
        ReplacementServer.User alice = user(server, 2001, "alice");
        ReplacementServer.User bob = user(server, 2002, "bob");
        published(alice, 101, 1, 80, "alice one");
        // The second of these works (news 102, score 70) gets one like from user 2002; the string
        // published returns is its audio path, checked on playback.
        String liked = published(alice, 102, 2, 70, "alice two");
        ((Set<Integer>) alice.works.get(1).get("agrees")).add(2002);
        published(bob, 201, 3, 90, "bob three");
        published(server.getServer().user("1001"), 101, 4, 60, "demo four");

        ReadAloudScoreTest.loginToMain();
        // nothing in the app starts the speaking circle: it is opened directly
        SpeakCircleActivity circle = Robolectric.buildActivity(SpeakCircleActivity.class).setup().get();
        // Hot puts this liked reading first, ahead of the one scored 90 with no likes, showing one
        // like and score 70.
        RecyclerView hot = list(circle, 0);
        assertTrue(waitFor(() -> hot.getAdapter().getItemCount() == 4, 5000));
        assertEquals("A Quiet Forest Grows Back", text(hot.getChildAt(0), R.id.comment_text));
        assertEquals("1", text(hot.getChildAt(0), R.id.tv_num_agree));
        assertEquals("70", text(hot.getChildAt(0), R.id.comment_score));
        shot(circle, "speak_circle");

        circle.findViewById(R.id.tv_recently).performClick();
        // The demo user's reading, published last, heads the recent page.
        RecyclerView recent = list(circle, 1);
        assertTrue(waitFor(() -> recent.getAdapter().getItemCount() == 4, 5000));
        assertEquals("demo", text(recent.getChildAt(0), R.id.comment_name));
        circle.findViewById(R.id.tv_my).performClick();
        // The mine page holds only the demo user's single reading.
        RecyclerView mine = list(circle, 2);
        assertTrue(waitFor(() -> mine.getAdapter().getItemCount() == 1, 5000));
        assertEquals("demo", text(mine.getChildAt(0), R.id.comment_name));

        // play a reading, like it, open its article
        circle.findViewById(R.id.tv_hot).performClick();
        // The list is looked up again after switching back to hot.
        RecyclerView hotAgain = list(circle, 0);
        assertTrue(waitFor(() -> hotAgain.getChildCount() > 0, 5000));
        View row = hotAgain.getChildAt(0);
        // The last data source played must be the audio URL built from the liked work's path.
        row.findViewById(R.id.audio_image).performClick();
        assertEquals(DataSource.toDataSource("http://voa.zaldenix.cn/voa/" + liked),
                ReadAloudScoreTest.PLAYED.get(ReadAloudScoreTest.PLAYED.size() - 1));
        // The like count goes from 1 to 2 at once, and then user 1001 shows up both in the
        // server's agrees set and in the local CommentAgreeDao under the work's id.
        row.findViewById(R.id.image_comment_agree).performClick();
        assertEquals("2", text(row, R.id.tv_num_agree));
        Map<String, Object> work = alice.works.get(1);
        assertTrue(waitFor(() -> ((Set<Integer>) work.get("agrees")).contains(1001), 5000));
        assertTrue(waitFor(() -> new CommentAgreeDao(circle).findDataByAll(String.valueOf(work.get("id")), "1001") == 1, 5000));
        // the icon shrinks and bounces back once: no end of an animation sets its image again after that
        ImageView agree = row.findViewById(R.id.image_comment_agree);
        // idleFor moves the paused main looper's clock on, which runs the agree animation to its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        agree.setImageDrawable(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(agree.getDrawable());

        // Tapping the row opens ReadActivity with the Article for news 102.
        row.performClick();
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(circle).peekNextStartedActivity() != null, 5000));
        Intent reader = next(circle);
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(102, ((Article) reader.getExtras().get("article")).getNewsId());
    }

    /** The list of the circle's page (0 hot, 1 recent, 2 mine). */
    static RecyclerView list(SpeakCircleActivity circle, int type) {
        // settle runs first so the page just tapped is attached; fragments with no view yet are
        // skipped, and an AssertionError reports a missing type.
        settle(100);
        for (Fragment f : circle.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpeakCircleFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + type);
    }
}
