package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.activity.AboutActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: the daily update check. The server holds a newer version: a dialog offers it, OK opens About; once a day. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void newerVersionOfferedOnceADay() {
        // the server offers nothing newer than the installed version 1: no dialog
        server.getServer().seed.app.versionCode = 1;
        startToMain();
        settle(1500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a day later the server has version 2
        server.getServer().seed.app.versionCode = 2;
        ConfigManager.Instance().putLong("VersionCheck", System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        MainContainerActivity main = startToMain();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf(offer).getMessage()).contains("2.0"));
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent about = next(main);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        // the same day, the next start asks nothing
        ShadowAlertDialog.reset();
        startToMain();
        settle(1500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
