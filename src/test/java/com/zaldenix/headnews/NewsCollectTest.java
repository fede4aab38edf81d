/*
 * Exercises the more-menu of the first news row for a logged-in user. The first menu item toggles
 * the article's collected state, which is checked in the replacement server's favourites set and
 * in the local favourites database. The second item shares the article, which is checked through
 * the ShareSDK log tag. startLoggedIn is reused by other tests as the common way to reach the main
 * screen with the demo account signed in.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.favor.data.model.BasicFavorPart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import server.ReplacementServer;

/** Job: collect, uncollect and share an article from its row's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsCollectTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void rowMenuCollectsUncollectsAndShares() {
        ReplacementServer.User demo = server.getServer().user("1001");
        MainContainerActivity main = startLoggedIn();
        View row = NewsBrowseTest.newsList(main, 10).getChildAt(0);

        menu(row, 0);
        // The server and the local store are updated asynchronously, so each state is polled with
        // waitFor rather than read once. Article 102 is the one behind the first row.
        assertTrue("collected on the server", waitFor(() -> demo.favourites.contains(102), 10000));
        assertTrue("collected here", waitFor(() -> {
            BasicFavorPart part = BasicFavorDBManager.getInstance().queryBasicHDsFavorPart("102", "1001", "news");
            return part != null && "1".equals(part.getFlag());
        }, 5000));

        // Tapping the same item again reverses the state: the server set loses 102 and the local
        // row's flag goes from 1 to 0.
        menu(row, 0);
        assertTrue("uncollected on the server", waitFor(() -> !demo.favourites.contains(102), 10000));
        assertEquals("0", BasicFavorDBManager.getInstance().queryBasicHDsFavorPart("102", "1001", "news").getFlag());

        menu(row, 1);
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("ShareSDK").stream()
                .anyMatch(l -> l.msg.contains("id=102")), 5000));
    }

    /** The demo user, logged in automatically at the start. */
    static MainContainerActivity startLoggedIn() {
        // These settings are made before startToMain because the test expects the login to happen
        // during start-up with the saved credentials.
        ConfigManager.Instance().setFirstNot();
        AccountManager.Instace(RuntimeEnvironment.getApplication()).saveUserNameAndPwd("demo", "123456");
        SettingConfig.Instance().setAutoLogin(true);
        MainContainerActivity main = startToMain();
        // User id 1001 is the demo account on the replacement server, so seeing it in the config
        // marks the automatic login as done.
        assertTrue("logged in", waitFor(() -> "1001".equals(ConfigManager.Instance().getUserId()), 10000));
        return main;
    }

    /** Opens the row's menu and taps its item. */
    private static void menu(View row, int item) {
        row.findViewById(R.id.iv_more).performClick();
        settle(200);
        // The menu is a popup window outside the row's view tree, so its list is found through the
        // shadow application's latest popup.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_list);
        list.performItemClick(list.getChildAt(item), item, item);
        settle(300);
    }
}
