package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: the replacement server, then the app from its launcher screen, through the
 * first-launch privacy dialog to the main screen and each of its pages; a PNG of each screen goes to
 * target/screenshots/. Run with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();


    @Test
    public void start() {
        WelcomeActivity welcome = launch(WelcomeActivity.class).get();
        settle(500);
        shot(welcome, "01-welcome");
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("first launch shows the privacy dialog", privacy);
        shot(privacy, "02-privacy-dialog");
        privacy.findViewById(R.id.text_agree).performClick();
        settle(500);
        MainContainerActivity main = follow(welcome, MainContainerActivity.class);
        settle(2000);
        for (int i = 0; i < TABS.length; i++) {
            View tab = main.findViewById(TABS[i]);
            tab.performClick();
            settle(1500);
            shot(main, String.format("%02d-page-%d", i + 3, i + 1));
        }
        // a later launch shows the splash, then the main screen again
        WelcomeActivity splash = launch(WelcomeActivity.class).get();
        shot(splash, "09-splash");
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null, 10000));
    }
}
