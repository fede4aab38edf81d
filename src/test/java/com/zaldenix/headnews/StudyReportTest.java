/*
 * Seeds today's listening, reading, speaking-score and test records for user 1001, plus a
 * listening record for a second user. It then opens the read study report and compares each tab's
 * figures with values worked out by hand in the seeding comments. figures clicks a tab and polls
 * the page fragment until its numbers have loaded. score and answer build the raw speaking and
 * test records that the server sums.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.ReadStatisticsTest.read;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.statistics.StatisticsActivity;
import com.zaldenix.headnews.statistics.StatisticsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ReplacementServer;

/** Job: the study report's tabs show today's listening, speaking, word, test and reading figures the server computed from the user's records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyReportTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void eachTabShowsTheFiguresOfToday() {
        ReplacementServer.User demo = server.getServer().user("1001");
        read(demo.listens, 101, 100, 300);      // 180 s
        read(demo.listens, 102, 100, 300);      // another 180 s: 6.0 min, 600 words
        read(demo.wpm, 201, 120, 240);
        read(demo.wpm, 202, 180, 360);          // 2 articles, 600 words, 150 wpm
        score(demo.evals, "3.5");
        score(demo.evals, "4.5");               // 2 sentences averaging 80 points
        answer(demo.tests, "news", true);
        answer(demo.tests, "news", false);
        answer(demo.tests, "word", true);
        answer(demo.tests, "word", true);
        answer(demo.tests, "word", false);
        answer(demo.tests, "word", true);       // 3 of 4 words learned
        // A second user with a larger listening record is added to the server's users; the demo
        // user's own totals still come only from its two 180 s records.
        ReplacementServer.User ann = new ReplacementServer.User(1002, "ann", "x");
        read(ann.listens, 103, 100, 1000);
        server.getServer().users.put(1002, ann);

        MainContainerActivity main = startLoggedIn();
        StatisticsActivity.instance(main, "read");
        StatisticsActivity report = follow(main, StatisticsActivity.class);
        TabLayout tabs = report.findViewById(R.id.tabs);

        // Tabs run listen, speak, word, test, read. On tab 2 the four word answers with 3 right
        // give 75%. On tab 3 only the two news answers count, one right, giving 50%, and that tab
        // shows no middle figure.
        assertEquals("6.0 min|2 名|600 个", figures(report, tabs, 0));
        shot(report, "study_report_listen");
        assertEquals("2 句|80.0 分|1 名", figures(report, tabs, 1));
        assertEquals("3 个|4 个|75%", figures(report, tabs, 2));
        assertEquals("2 个|50%", figures(report, tabs, 3));
        assertEquals("2 篇|600 个|150 /min", figures(report, tabs, 4));

        // Picking the month before the detail link makes the detail screen's title name this
        // month's reading report, since the report type is read.
        report.findViewById(R.id.tv_month).performClick();
        report.findViewById(R.id.tv_detail).performClick();
        StatisticsListActivity details = follow(report, StatisticsListActivity.class);
        assertEquals("本月阅读学习报告详情", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * 4 right of 7 is 0.5714, which must show as 57%.
     */
    @Test
    public void theTestShareIsRoundedToAWholePercent() {
        ReplacementServer.User demo = server.getServer().user("1001");
        for (int i = 0; i < 7; i++) {
            answer(demo.tests, "news", i < 4);  // 4 of 7 right: 0.57
        }
        MainContainerActivity main = startLoggedIn();
        StatisticsActivity.instance(main, "read");
        StatisticsActivity report = follow(main, StatisticsActivity.class);
        assertEquals("7 个|57%", figures(report, report.findViewById(R.id.tabs), 3));
    }

    /** Taps the tab and returns the page's shown figures once they have loaded. */
    private static String figures(StatisticsActivity report, TabLayout tabs, int index) {
        tabs.getTabAt(index).view.performClick();
        settle(300);
        String[] shown = new String[1];
        assertTrue(waitFor(() -> {
            // FragmentPagerAdapter tags each page fragment "android:switcher:<pager
            // id>:<position>", so this finds the page of the clicked tab.
            View current = report.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index).getView();
            TextView left = current.findViewById(R.id.tv_left_2);
            TextView middle = current.findViewById(R.id.tv_middle_2);
            TextView right = current.findViewById(R.id.tv_right_2);
            // Builds "left|middle|right" and leaves out middle while it is hidden, so two-figure
            // pages such as the test tab read like "2 个|50%".
            shown[0] = left.getText() + (middle.isShown() ? "|" + middle.getText() : "") + "|" + right.getText();
            // A leading "0 " or an empty left figure is the page's unloaded state, so a page is
            // accepted only once its first figure is present and not zero.
            return !shown[0].startsWith("0 ") && !shown[0].startsWith("|");
        }, 10000));
        return shown[0];
    }

    private static void score(List<Map<String, Object>> evals, String score) {
        Map<String, Object> r = new HashMap<>();
        r.put("newsid", 101);
        r.put("paraid", 1);
        // Each record gets the next index, 1 for the first and 2 for the second, so indexes stay
        // distinct within the list.
        r.put("idindex", evals.size() + 1);
        r.put("score", score);
        r.put("url", "voice/101-1.mp3");
        evals.add(r);
    }

    private static void answer(List<Map<String, Object>> tests, String kind, boolean right) {
        Map<String, Object> r = new HashMap<>();
        r.put("kind", kind);
        r.put("right", right);
        // Stamped with the current local time so the answer counts among today's figures.
        r.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        tests.add(r);
    }
}
