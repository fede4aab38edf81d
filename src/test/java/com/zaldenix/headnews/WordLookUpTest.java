/*
 * Runs the word look-up screens end to end against the replacement server, with the demo user
 * logged in by startLoggedIn. The first test goes from the discover tab to search, looks up a
 * word, and checks the fields shown and that the sound plays only on a tap. It then collects and
 * uncollects the word in user 1001's server word book, clicks every box in the word settings, and
 * expects the next look-up to play and add itself. The second test makes the word API fail and
 * checks that the wait ends and that collect adds nothing. The helpers all and text read views out
 * of a screen.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.SearchTest.screen;
import static com.zaldenix.headnews.WordDetailTest.playable;
import static com.zaldenix.headnews.WordDetailTest.played;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldenix.core.discover.activity.SearchWord;
import com.zaldenix.core.discover.activity.WordContentActivity;
import com.zaldenix.core.discover.activity.WordSetActivity;
import com.zaldenix.core.entity.WordEntity;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.HeadNewsWordHelper;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ReplacementServer;

/** Job: look up a word from the discover page: definition, examples, sound, collect, auto-play and auto-add. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordLookUpTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /** The views of a type in a screen, in layout order. */
    static <T extends View> List<T> all(View view, Class<T> type, List<T> into) {
        // The view itself is added before its children, so the list comes out in pre-order. Unlike
        // VideoTabsTest.find, views that are not shown are kept too.
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
        return into;
    }

    static <T extends View> List<T> all(Activity screen, Class<T> type) {
        // Only the activity's own window is walked, so views inside a Dialog, which has its own
        // window, are not found here.
        return all(screen.getWindow().getDecorView(), type, new ArrayList<>());
    }

    static String text(Activity screen, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is not in the screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs the demo user in at the start, as a returning user with auto-login does. */
    static MainContainerActivity startLoggedIn() {
        // The name and password are saved before startToMain so that auto-login at start-up finds
        // them.
        AccountManager.Instace(RuntimeEnvironment.getApplication()).saveUserNameAndPwd("demo", "123456");
        SettingConfig.Instance().setAutoLogin(true);
        MainContainerActivity main = startToMain();
        // Login finishes asynchronously, so this polls checkUserLogin for up to 10 s instead of
        // checking once.
        assertTrue("logged in", waitFor(() -> AccountManager.Instace(main).checkUserLogin(), 10000));
        return main;
    }

    @Test
    public void lookUpPlayCollectAndTheSettings() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Set before any screen opens, so that every MediaPlayer the app creates afterwards is
        // captured for played() to inspect.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        String climate = "http://res.zaldenix.cn/words/audio/us/climate.mp3";
        String library = "http://res.zaldenix.cn/words/audio/us/library.mp3";
        playable(climate, library);
        MainContainerActivity main = startLoggedIn();
        // The checks below poll this map by reference, so collect and uncollect requests show up
        // in it without fetching it again.
        Map<String, String> book = server.getServer().user("1001").wordBook;
        main.findViewById(R.id.altv_table_discover).performClick();
        settle(100);
        main.findViewById(R.id.search_word).performClick();
        SearchWord look = follow(main, SearchWord.class);
        EditText box = all(look, EditText.class).get(0);
        // box and go are taken once here and reused for the second look-up, since the search
        // screen stays under the word screen.
        Button go = all(look, Button.class).get(0);

        box.setText("climate");
        go.performClick();
        WordContentActivity word = follow(look, WordContentActivity.class);
        // the local dictionary answers at once, the server's look-up adds the examples
        assertTrue(waitFor(() -> text(word, com.zaldenix.lib.R.id.example).contains("mild"), 10000));
        screen(word, "word-lookup");
        assertEquals("climate", text(word, com.zaldenix.lib.R.id.word_key));
        assertEquals("n. 气候", text(word, com.zaldenix.lib.R.id.word_def));
        assertEquals("[ˈklaɪmət]", text(word, com.zaldenix.lib.R.id.word_pron));
        assertEquals("1. The climate here is mild.\n这里的气候温和。", text(word, com.zaldenix.lib.R.id.example).trim());
        // The auto-play setting has not been turned on yet, so the sound may play only after the
        // speaker tap.
        assertFalse("no auto-play", played(players, climate));
        word.findViewById(com.zaldenix.lib.R.id.word_speaker).performClick();
        assertTrue(played(players, climate));

        // another user of this phone keeps the word too: it is still this user's to collect
        WordEntity others = new WordEntity();
        // A row with the same key but a different user id must not count as collected for user
        // 1001. The check after collecting looks the word up by both key and user id.
        others.userid = "2001";
        others.key = "climate";
        HeadNewsWordHelper.getInstance(word).saveData(others);
        word.findViewById(com.zaldenix.lib.R.id.word_collect).performClick();
        assertTrue("collected", waitFor(() -> book.containsKey("climate"), 10000));
        assertNotNull(HeadNewsWordHelper.getInstance(word).findDataByName("climate", "1001"));
        // A second click on collect toggles the word back out of the book.
        word.findViewById(com.zaldenix.lib.R.id.word_collect).performClick();
        assertTrue("uncollected", waitFor(() -> !book.containsKey("climate"), 10000));

        word.findViewById(com.zaldenix.lib.R.id.tv_web_more).performClick();
        WordSetActivity set = follow(word, WordSetActivity.class);
        for (CheckBox checkBox : all(set, CheckBox.class)) {
            // Every box in the settings screen is flipped. The wait below expects this to turn on
            // both auto-play and auto-add.
            checkBox.performClick();
        }
        box.setText("library");
        go.performClick();
        WordContentActivity second = follow(look, WordContentActivity.class);
        assertTrue("auto-played and auto-added", waitFor(() -> played(players, library) && book.containsKey("library"), 10000));
        // climate was uncollected earlier, and auto-add brings in only the word just looked up.
        assertFalse(book.containsKey("climate"));
    }

    @Test
    public void unknownWordWithALookUpError() {
        server.getServer().route("word." + ReplacementServer.CN + "/words/apiWord.jsp",
                request -> new ReplacementServer.Reply(500, "text/plain", new byte[0]));
        MainContainerActivity main = startLoggedIn();
        WordContentActivity.actionStart(main, "quokka", "", "");
        WordContentActivity word = follow(main, WordContentActivity.class);
        // Taken right after the screen starts, this is the wait dialog shown while the look-up
        // runs.
        Dialog wait = ShadowDialog.getLatestDialog();
        // the error ends the wait, and a tap on collect before any word was found does nothing
        assertTrue(waitFor(() -> !wait.isShowing(), 10000));
        word.findViewById(com.zaldenix.lib.R.id.word_collect).performClick();
        settle(200);
        // The failed look-up and the tap on collect both leave the screen open.
        assertFalse(word.isFinishing());
        assertTrue(server.getServer().user("1001").wordBook.isEmpty());
    }
}
