package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.dao.UserArticleDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a user who logged in before with auto-login on is logged in again at start, and their favourites are pulled. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void loginAndFavouritesAtStart() {
        // what an earlier password login left behind (the server's demo user has article 101 as a favourite)
        ConfigManager.Instance().setFirstNot();
        AccountManager.Instace(RuntimeEnvironment.getApplication()).saveUserNameAndPwd("demo", "123456");
        ConfigManager.Instance().putString("userId", "1001");
        SettingConfig.Instance().setAutoLogin(true);
        server.getServer().user("1001").favourites.add(102);

        MainContainerActivity main = startToMain();
        AccountManager account = AccountManager.Instace(main);
        UserArticleDao favourites = new UserArticleDao(main);
        assertTrue(waitFor(() -> favourites.isArticleCollectedByUser(1001, 102), 10000));
        assertTrue(account.checkUserLogin());
        assertEquals("demo", account.userName);
        assertTrue(favourites.isArticleCollectedByUser(1001, 101));
        assertFalse(favourites.isArticleCollectedByUser(1001, 103));
    }
}
