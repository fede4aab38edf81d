package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.robolectric.RuntimeEnvironment;

/** For the Me, discover and settings tests: the demo user logged in at start, and a page of the main screen. */
final class MeScreens {
    private MeScreens() {
    }

    /** Starts the app with the demo user logged in (as an earlier password login with auto-login leaves it). */
    static MainContainerActivity startLoggedIn() {
        ConfigManager.Instance().setFirstNot();
        AccountManager.Instace(RuntimeEnvironment.getApplication()).saveUserNameAndPwd("demo", "123456");
        ConfigManager.Instance().putString("userId", "1001");
        SettingConfig.Instance().setAutoLogin(true);
        MainContainerActivity main = startToMain();
        assertTrue(waitFor(() -> AccountManager.Instace(main).checkUserLogin(), 10000));
        return main;
    }

    /** Taps the tab and returns the view of its page's fragment. */
    static View page(MainContainerActivity main, int tab, Class<? extends Fragment> type) {
        main.findViewById(TABS[tab]).performClick();
        settle(200);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not on the main screen");
    }
}
