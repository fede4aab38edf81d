package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.ReplacementServer;

/** Job: start-up. Privacy consent on the first launch, then the splash with its skip button and 5 s limit. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void consentThenSplash() {
        // first launch, declined: the app closes and asks again next time
        WelcomeActivity declined = launch(WelcomeActivity.class).get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.text_no_agree).performClick();
        settle(300);
        assertTrue(declined.isFinishing());
        assertNull(next(declined));
        assertTrue(ConfigManager.Instance().isFirst());

        // agreed: on to the main screen, and no dialog after that
        WelcomeActivity agreed = launch(WelcomeActivity.class).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_agree).performClick();
        assertTrue(waitFor(() -> shadowOf(agreed).peekNextStartedActivity() != null, 5000));
        assertEquals(MainContainerActivity.class.getName(), next(agreed).getComponent().getClassName());
        assertFalse(ConfigManager.Instance().isFirst());

        // later launches without a network: the splash shows its default image and skip button
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity skipped = launch(WelcomeActivity.class).get();
        View skip = skipped.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertNotSame(privacy, ShadowDialog.getLatestDialog());
        skip.performClick();
        assertEquals(MainContainerActivity.class.getName(), next(skipped).getComponent().getClassName());
        assertTrue(skipped.isFinishing());

        // without a tap it leaves after 5 s
        WelcomeActivity waited = launch(WelcomeActivity.class).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4800));
        assertNull(next(waited));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(MainContainerActivity.class.getName(), next(waited).getComponent().getClassName());

        // online again, with an ad service that has no entry at all: the splash goes on
        shadowOf(cm).setActiveNetworkInfo(online);
        server.getServer().route("dev." + ReplacementServer.CN + "/getAdEntryAll.jsp",
                request -> ReplacementServer.Reply.json(new JsonArray()));
        WelcomeActivity splash = launch(WelcomeActivity.class).get();
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        assertEquals(MainContainerActivity.class.getName(), next(splash).getComponent().getClassName());

        // started over the main screen that is already there: the splash only closes
        Intent over = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra("onActivityStarted", true);
        WelcomeActivity closed = Robolectric.buildActivity(WelcomeActivity.class, over).setup().get();
        assertTrue(waitFor(closed::isFinishing, 10000));
        assertNull(next(closed));

        // a spread-SDK ad that fails, and fails again (its entry has no title to retry with),
        // falls back to the server's image: a skip leaves once, and its timer opens nothing more
        server.getServer().route("dev." + ReplacementServer.CN + "/getAdEntryAll.jsp", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("type", "ads1");
            data.addProperty("startuppic", "splash.jpg");
            JsonObject entry = new JsonObject();
            entry.addProperty("result", "1");
            entry.add("data", data);
            JsonArray list = new JsonArray();
            list.add(entry);
            return ReplacementServer.Reply.json(list);
        });
        WelcomeActivity fallback = launch(WelcomeActivity.class).get();
        View fallbackSkip = fallback.findViewById(R.id.progressBar);
        assertTrue(waitFor(() -> fallbackSkip.getVisibility() == View.VISIBLE, 10000));
        fallbackSkip.performClick();
        assertEquals(MainContainerActivity.class.getName(), next(fallback).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertNull(next(fallback));
    }
}
