package com.zaldenix.headnews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/** Drives the app's screens for the start and the tests: waits on the main looper, follows started screens, saves screenshots. */
public final class AppDriver {
    /** The main screen's tabs, in page order. */
    public static final int[] TABS = {R.id.altv_table_main, R.id.altv_table_video, R.id.altv_table_small_video,
            R.id.altv_table_course, R.id.altv_table_discover, R.id.altv_table_me};

    private AppDriver() {
    }

    /** Runs the main looper (and lets background requests finish) until the condition holds or the time is up. */
    public static boolean waitFor(Callable<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // moves the looper's clock too, so that the frames that lay out new rows are drawn
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                if (condition.call()) {
                    return true;
                }
                Thread.sleep(30);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Runs the main looper for the given time, letting background requests answer meanwhile. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Starts the activity that {@code from} started last, through its whole create-resume cycle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Starts the app from its launcher screen (agreeing to the privacy dialog if it shows) up to the main screen. */
    public static MainContainerActivity startToMain() {
        WelcomeActivity welcome = launch(WelcomeActivity.class).get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.text_agree).performClick();
        }
        if (!waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000)) {
            throw new AssertionError("the splash did not lead on");
        }
        return follow(welcome, MainContainerActivity.class);
    }

    /** Starts the app as the demo user (uid 1001) who logged in before with auto-login on, up to the main screen. */
    public static MainContainerActivity startLoggedIn() {
        ConfigManager.Instance().setFirstNot();
        AccountManager.Instace(RuntimeEnvironment.getApplication()).saveUserNameAndPwd("demo", "123456");
        ConfigManager.Instance().putString("userId", "1001");
        SettingConfig.Instance().setAutoLogin(true);
        MainContainerActivity main = startToMain();
        if (!waitFor(() -> AccountManager.Instace(main).checkUserLogin(), 10000)) {
            throw new AssertionError("the demo user is not logged in");
        }
        return main;
    }

    /** The next screen the activity started, or null. */
    public static Intent next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup();
    }

    public static void shot(Activity activity, String name) {
        shot(activity.getWindow().getDecorView(), name);
    }

    public static void shot(Dialog dialog, String name) {
        shot(dialog.getWindow().getDecorView(), name);
    }

    /** Saves the view as target/screenshots/NAME.png. */
    public static void shot(View view, String name) {
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
