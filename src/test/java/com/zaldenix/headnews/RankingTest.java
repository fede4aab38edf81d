/*
 * Seeds the replacement server with listening, reading and test records for the demo user and a
 * second user, ann, then opens the rankings from the Me tab. The test checks the study page and
 * the test page: row order, row text and my position in the title. Because the pager's child order
 * is not asserted, page finds each list by the unit text in its first row. row renders an adapter
 * view directly, so rows are read without scrolling, and answer stamps each test record with the
 * current time.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.ReadStatisticsTest.read;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.RankActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.ReplacementServer;

/** Job: the Me tab's rankings list today's study time and test results of all users, with my own position. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankingTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void studyTimeAndTestRankingsWithMyPosition() {
        ReplacementServer.User demo = server.getServer().user("1001");
        read(demo.listens, 101, 100, 300);      // 180 s listening
        read(demo.wpm, 102, 100, 500);          // 300 s reading: 480 s of study, 800 words, 2 articles
        answer(demo, true);
        answer(demo, true);
        answer(demo, false);
        // Ann has 720 s of study against demo's 480 s, so she leads the study ranking. She has one
        // right answer against demo's two right out of three, so demo leads the test ranking.
        ReplacementServer.User ann = new ReplacementServer.User(1002, "ann", "x");
        read(ann.wpm, 201, 100, 1200);          // 720 s
        answer(ann, true);
        // Ann is registered in the server's user map only after her records are filled in.
        server.getServer().users.put(1002, ann);

        MainContainerActivity main = startLoggedIn();
        main.findViewById(R.id.altv_table_me).performClick();
        main.findViewById(R.id.myspace_rank).performClick();
        RankActivity rank = follow(main, RankActivity.class);
        TextView title = rank.findViewById(R.id.play_title_info);

        rank.findViewById(R.id.rank_study).performClick();
        // The ranking loads asynchronously, so the title is polled until it shows my position,
        // which is 2 here because ann studied longer.
        assertTrue(waitFor(() -> title.getText().toString().equals("学习  我的排名: 2"), 10000));
        ListView study = page(rank, "小时");
        assertEquals(2, study.getCount());
        assertEquals("ann", row(study, 0, R.id.rank_user_name));
        assertEquals("demo", row(study, 1, R.id.rank_user_name));
        assertEquals("文章数:2\n单词数:800", row(study, 1, R.id.rank_user_info));
        // 480 s / 3600 = 0.1333 hours, shown to two places as 0.13.
        assertEquals("0.13小时", row(study, 1, R.id.rank_user_words));

        rank.findViewById(R.id.rank_test).performClick();
        assertTrue(waitFor(() -> title.getText().toString().equals("测试  我的排名: 1"), 10000));
        ListView tests = page(rank, "总题数");
        assertEquals("demo", row(tests, 0, R.id.rank_user_name));
        // Two right out of three gives 2/3 = 0.666…, shown as 0.67.
        assertEquals("正确数:2\n正确率:0.67", row(tests, 0, R.id.rank_user_info));
        assertEquals("总题数:3", row(tests, 0, R.id.rank_user_words));
        assertEquals("ann", row(tests, 1, R.id.rank_user_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // lets the page scroll in
        shot(rank, "rank_test");
    }

    /** The ranking list whose rows show the given unit (the pages of the pager are its lists). */
    private static ListView page(RankActivity rank, String unit) {
        // Only the lists the pager has already created as children are searched, and an empty list
        // is skipped because it has no first row to test.
        ViewPager pager = rank.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = (ListView) pager.getChildAt(i);
            if (list.getCount() > 0 && row(list, 0, R.id.rank_user_words).contains(unit)) {
                return list;
            }
        }
        // Study rows carry "小时" and test rows "总题数". If no page matches, the test fails here.
        throw new AssertionError("no list of " + unit);
    }

    private static String row(ListView list, int position, int id) {
        // Passing a null convertView makes the adapter build a fresh row for any position, on
        // screen or not. The cast assumes the id names a TextView.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void answer(ReplacementServer.User user, boolean right) {
        Map<String, Object> r = new HashMap<>();
        r.put("kind", "news");
        r.put("right", right);
        // The current local time in yyyy-MM-dd HH:mm:ss places the answer in today's records.
        r.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        user.tests.add(r);
    }
}
