/*
 * Opens article 101 in the reader as the logged-in demo user, taps the footer button to reach the
 * share card, and checks the card's reading-time sentence and Chinese title before saving a
 * screenshot. Tapping share must then write a JPEG under the app's external directory, show a
 * dialog with the success text, and raise user 1001's credits to 25 on the server and in the local
 * account.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.ReadShareActivity;
import com.zaldenix.headnews.utils.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job: share a "finished reading" card: its screenshot is shared and the day's share credits are added and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadShareTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void shareTheCard() {
        // Logging in as the demo user (uid 1001) makes the share credits land on the server user
        // read back at the end.
        ReaderDriver.start(true);
        ReadActivity read = ReaderDriver.open(server, 101);
        read.findViewById(R.id.bt_foot).performClick();
        ReadShareActivity card = follow(read, ReadShareActivity.class);
        String day = ((TextView) card.findViewById(R.id.tv_day)).getText().toString();
        // The pattern accepts any digits for minutes, seconds and speed, because the reading time
        // comes from the clock.
        assertTrue(day, day.matches(".*花了\\d+分\\d+秒读完此篇文章，阅读速度是\\d+词/分钟"));
        assertEquals("蜜蜂能数到四", ((TextView) card.findViewById(R.id.tv_title_cn)).getText().toString());
        shot(card, "read_share");

        card.findViewById(R.id.bt_share).performClick();
        assertTrue(new File(AppUtils.getExternalDirName(), "ic_app_start.jpeg").length() > 0);
        // Each poll of await moves the main looper on by 30 ms so the delayed dialog step can run,
        // and the null test comes first because getLatestDialog has nothing before a dialog is
        // shown.
        assertTrue(ReaderDriver.await(() -> ShadowDialog.getLatestDialog() != null
                && ReadArticleTest.cardText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享成功"), 10000));
        // Both the server's record and the account's cached money string are checked, so the
        // client must have refreshed its account after the share.
        assertEquals(25, server.getServer().user("1001").credits);
        assertEquals("25", AccountManager.Instace(card).getMoney());
    }
}
