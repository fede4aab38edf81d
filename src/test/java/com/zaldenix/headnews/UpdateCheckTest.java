package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;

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
