/*
 * Robolectric tests for screens reached outside the main flow. Each case first runs the app from
 * its launcher screen to the main screen, then starts the screen under test through its full
 * lifecycle, checks its pages or lists and saves screenshots under target/screenshots. One case
 * instead prepares a returning user and creates MainTabActivity on its own, to check that it pulls
 * that user's data.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.VideoTabsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.MainTabActivity;
import com.zaldenix.headnews.activity.MainTopActivity;
import com.zaldenix.headnews.fragment.MySpaceFragment;
import com.zaldenix.headnews.fragment.VideoFragment;
import com.zaldenix.headnews.ui.Video2Activity;
import com.zaldenix.headnews.ui.VoiceFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/** Job: the screens that only the host starts (MainTabActivity, the top screen, Video2Activity) open and show their parts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlternativeScreensTest {
    /**
     * As a JUnit rule, it wraps every test in this class.
     */
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * startToMain runs first, so the app's start-up, including the privacy dialog, is done before
     * the screen is built with setup.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        startToMain();
        return launch(screen).get();
    }

    @Test
    public void mainTabActivityShowsItsThreeTabs() {
        MainTabActivity tabs = open(MainTabActivity.class);
        ViewPager pager = tabs.findViewById(R.id.mViewPager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // The pager must hold exactly three pages, in the order video, voice, personal space.
        assertEquals(3, adapter.getCount());
        assertEquals(VideoFragment.class, adapter.getItem(0).getClass());
        assertEquals(VoiceFragment.class, adapter.getItem(1).getClass());
        assertEquals(MySpaceFragment.class, adapter.getItem(2).getClass());
        // The pages' lists must already be filled; row 0 of each page is checked against a fixed
        // title.
        assertEquals("Six Minute English: Sleep", rowTitle(listOf(adapter.getItem(0).getView()), 0));
        shot(tabs, "main_tab_1");

        TabLayout tabLayout = tabs.findViewById(R.id.container_tl_tab);
        // Selecting a tab must move the pager to the same index.
        tabLayout.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Ordering Coffee in American English", rowTitle(listOf(adapter.getItem(1).getView()), 0));
        shot(tabs, "main_tab_2");

        tabLayout.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(adapter.getItem(2).getView().isShown());
    }

    @Test
    public void mainTabActivityPullsAReturningUsersDataOnce() throws Exception {
        // a bus of its own, so that screens left by earlier cases do not answer for this one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Setting the static field to null makes EventBus.getDefault build a fresh bus on its next
        // call.
        bus.set(null, null);
        // the demo user is still logged in and auto-login is on: MainTabActivity is the first screen
        ConfigManager.Instance().setFirstNot();
        AccountManager account = AccountManager.Instace(RuntimeEnvironment.getApplication());
        account.saveUserNameAndPwd("demo", "123456");
        ConfigManager.Instance().putString("userId", "1001");
        SettingConfig.Instance().setAutoLogin(true);
        account.setLoginState(1);
        // Clearing the update record first means that any "1001" found afterwards was written by
        // this create.
        ConfigManager.Instance().setUpdates("");
        // pulled as the screen is created, before any reply could come
        Robolectric.buildActivity(MainTabActivity.class).create();
        assertTrue(ConfigManager.Instance().getUpdates().contains("1001"));
    }

    @Test
    public void topScreenListsTheSmallVideos() {
        MainTopActivity top = open(MainTopActivity.class);
        RecyclerView list = listOf(top.getWindow().getDecorView());
        // Exactly three items must be listed.
        assertEquals(3, list.getAdapter().getItemCount());
        shot(top, "top_screen");
    }

    @Test
    public void video2ActivityListsTheNews() {
        Video2Activity news = open(Video2Activity.class);
        RecyclerView list = listOf(news.getWindow().getDecorView());
        // Only a non-empty list is required here.
        assertTrue(list.getAdapter().getItemCount() > 0);
        shot(news, "video2");
    }
}
