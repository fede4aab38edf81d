/*
 * Seeds reading records on the replacement server (three for demo user 1001 and one for a second
 * user 1002), then opens the Me tab's statistics screen and checks the rank, the totals, the
 * average speed and the scripts sent to the two chart web views. The second test has no records
 * and expects the loading layout to go away, a "No data" toast and an empty rank. read() builds
 * one record map in the shape the server keeps. chartCall() finishes the chart page by hand so the
 * screen's follow-up script can be read back from the shadow.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaldenix.core.util.CommonStudyRecordUtil;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.ReadStatisticsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ReplacementServer;

/** Job: the Me tab's reading statistics show the totals and the two charts the server computed from the reading records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadStatisticsTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void totalsAndChartsFromTheReadingRecords() throws Exception {
        ReplacementServer.User demo = server.getServer().user("1001");
        // Demo's three records total 300 + 200 + 100 = 600 words over 3 articles at speeds 120,
        // 150 and 90, the figures asserted further down.
        read(demo.wpm, 101, 120, 300);
        read(demo.wpm, 102, 150, 200);
        read(demo.wpm, 201, 90, 100);
        // Ann reads 1000 words at 200 wpm, more and faster than demo, and the test expects demo to
        // rank second.
        ReplacementServer.User ann = new ReplacementServer.User(1002, "ann", "x");
        read(ann.wpm, 202, 200, 1000);
        // Ann's record list is filled before she is put in the server's users map.
        server.getServer().users.put(1002, ann);

        MainContainerActivity main = startLoggedIn();
        // reading article 101 aloud sends its time with no words: study time, not one more article read
        CommonStudyRecordUtil.groundRecordStart(101);
        // A little over one second passes between start and stop, so the study record carries a
        // measurable time.
        Thread.sleep(1100);
        CommonStudyRecordUtil.recordStop("zaldenix", "0");
        // Three seeded records plus the one recordStop sends make four, and waiting for it keeps
        // the screen from loading before the server has that record.
        assertTrue(waitFor(() -> demo.studyRecords().size() == 4, 5000));
        main.findViewById(R.id.altv_table_me).performClick();
        main.findViewById(R.id.myspace_readstatistics).performClick();
        ReadStatisticsActivity stats = follow(main, ReadStatisticsActivity.class);
        TextView ranking = stats.findViewById(R.id.ranking_tv);
        // The rank text is filled only once the server has answered, so its appearance marks the
        // end of loading.
        assertTrue(waitFor(() -> ranking.getText().length() > 0, 15000));
        shot(stats, "read_statistics");

        assertEquals("2名", ranking.getText().toString());
        // Still 3 articles and 600 words: the study-time record adds no words, and 120 matches the
        // mean of the three speeds, (120 + 150 + 90) / 3.
        assertEquals("3篇", text(stats, R.id.readed_article_sum_tv));
        assertEquals("600词", text(stats, R.id.readed_article_word_sum_tv));
        assertEquals("120词/分", text(stats, R.id.total_wpm_tv));
        // the pages call drawChart with the recent speeds (newest first) and the categories read
        assertTrue(chartCall(stats, R.id.webview_line).startsWith("javascript:drawChart([[[1,90],[2,150],[3,120]]],{ xaxis"));
        assertTrue(chartCall(stats, R.id.webview_pie).startsWith(
                "javascript:drawChart([{ data : [[0, 2]], label : 'Science' },{ data : [[0, 1]], label : 'Culture' }],"));
    }

    @Test
    public void noReadingRecordsSaysSoAndStopsLoading() {
        MainContainerActivity main = startLoggedIn();
        main.findViewById(R.id.altv_table_me).performClick();
        main.findViewById(R.id.myspace_readstatistics).performClick();
        ReadStatisticsActivity stats = follow(main, ReadStatisticsActivity.class);
        // With no records the screen must still hide its loading layout rather than wait forever.
        assertTrue(waitFor(() -> stats.findViewById(R.id.loading_layout).getVisibility() == View.GONE, 15000));
        assertTrue(waitFor(() -> "No data".equals(ShadowToast.getTextOfLatestToast()), 2000));
        // The rank stays empty when there is nothing to rank.
        assertEquals("", text(stats, R.id.ranking_tv));
    }

    /** Adds a reading record of today. */
    static void read(List<Map<String, Object>> records, int newsId, int wpm, int words) {
        Map<String, Object> r = new HashMap<>();
        r.put("newsid", newsId);
        r.put("wpm", wpm);
        r.put("wordcount", words);
        // Integer seconds: 300 words at 120 wpm give 150, and 100 words at 90 wpm give 6000 / 90 =
        // 66 after truncation; a wpm of 0 would throw here.
        r.put("timecount", words * 60 / wpm);
        r.put("title", "t" + newsId);
        // The time is formatted in the default time zone, so every record falls on the day the
        // test runs.
        r.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        records.add(r);
    }

    private static String text(ReadStatisticsActivity stats, int id) {
        return ((TextView) stats.findViewById(id)).getText().toString();
    }

    /** Lets the chart page finish loading and returns the script the screen then runs in it. */
    private static String chartCall(ReadStatisticsActivity stats, int id) {
        WebView web = stats.findViewById(id);
        ShadowWebView shadow = shadowOf(web);
        // The web view must already hold the chart asset before its load is finished by hand.
        assertEquals("file:///android_asset/chart.html", shadow.getLastLoadedUrl());
        // The shadow web view runs no pages, so the client's onPageFinished is called directly;
        // the script the screen then loads through a javascript: URL becomes the last loaded URL.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        return shadow.getLastLoadedUrl();
    }
}
