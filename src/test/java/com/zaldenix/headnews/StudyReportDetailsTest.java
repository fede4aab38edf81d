/*
 * Seeds the replacement server with reading records for user 1001, drives the app from a logged-in
 * start through the study report to its detail list, and checks paging and the empty case by
 * counting adapter items. openDetails handles the report-to-detail navigation for a given type,
 * and text reads one field of a row, so the test body only seeds data and asserts.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.ReadStatisticsTest.read;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.statistics.StatisticsActivity;
import com.zaldenix.headnews.statistics.StatisticsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import server.ReplacementServer;

/** Job: the study report's detail link lists the user's records of the report's type in the chosen period, 20 a page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyReportDetailsTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void readingRecordsOfTheMonthTwentyAPage() {
        // One record dated far before the current month, plus 25 made by read; only the 25 may
        // ever appear, which is why the count later stops at 25 rather than 26.
        ReplacementServer.User demo = server.getServer().user("1001");
        Map<String, Object> old = new HashMap<>();
        old.put("newsid", 102);
        old.put("wordcount", 300);
        old.put("time", "2000-01-03 09:00:00");
        demo.wpm.add(old);
        for (int i = 0; i < 25; i++) {
            read(demo.wpm, 101, 100 + i, 200);
        }

        MainContainerActivity main = startLoggedIn();
        StatisticsListActivity details = openDetails(main, "read");
        RecyclerView rows = details.findViewById(R.id.recycler);
        // The first page holds 20 of the 25 records; waitFor polls because the list fills from a
        // server call.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 20, 10000));
        shot(details, "study_report_details");
        assertEquals("标题", ((TextView) details.findViewById(R.id.tv1)).getText().toString());
        View newest = rows.getChildAt(0);
        assertEquals(server.getServer().seed.article(101).title, text(newest, R.id.tv1));
        assertEquals("200", text(newest, R.id.tv2));
        // Row 0 shows the last call's values: i = 24 gives 100 + 24 = 124 in tv3 and 200 in tv2,
        // so the list runs newest first.
        assertEquals("124", text(newest, R.id.tv3));
        assertEquals(View.GONE, newest.findViewById(R.id.tv5).getVisibility());

        // pulling up brings the rest of the month (not the old record), pulling down starts again
        rows.scrollToPosition(19);
        settle(200);
        // Scrolling to row 19, the last of page one, puts the list at its end, so pulling up loads
        // the next page: 20 + 5 = 25.
        NewsBrowseTest.pull(rows, false);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 25, 10000));
        settle(300);
        // A second pull up finds nothing more and must not add items, so the count stays at 25.
        NewsBrowseTest.pull(rows, false);
        settle(500);
        assertEquals(25, rows.getAdapter().getItemCount());
        rows.scrollToPosition(0);
        settle(200);
        // Pulling down at the top reloads from the first page, so the count drops back to 20
        // items.
        NewsBrowseTest.pull(rows, true);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 20, 10000));

        // a type with no records shows the empty list
        StatisticsListActivity speaking = openDetails(main, "speak");
        // The speak type has no seeded records, so its list stays at zero items.
        settle(1000);
        assertEquals(0, ((RecyclerView) speaking.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** Opens the study report of the type, picks this month and taps its detail link. */
    private static StatisticsListActivity openDetails(MainContainerActivity main, String type) {
        // instance starts the report from main, and follow then picks up that started activity, so
        // these two calls must stay in this order.
        StatisticsActivity.instance(main, type);
        StatisticsActivity report = follow(main, StatisticsActivity.class);
        // Choosing the month first makes the detail list cover this month, which is what keeps the
        // old record out.
        report.findViewById(R.id.tv_month).performClick();
        report.findViewById(R.id.tv_detail).performClick();
        return follow(report, StatisticsListActivity.class);
    }

    /**
     * Reads the text of one view of a row by its id; the view must be a TextView or the cast
     * fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
