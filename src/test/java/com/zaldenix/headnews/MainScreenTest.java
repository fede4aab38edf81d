/*
 * Checks the main screen: the pager's six pages and their tabs, a restart when the changeLanguage
 * broadcast arrives, and the double back press that exits. PAGES gives the fragment class expected
 * at each pager index, in the same order as TABS. The exit test installs a SecurityManager whose
 * checkExit throws, so System.exit turns into an exception it can catch.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.fragment.CourseFragment;
import com.zaldenix.headnews.fragment.DiscoverFragment;
import com.zaldenix.headnews.fragment.MainFragment;
import com.zaldenix.headnews.fragment.MySpaceFragment;
import com.zaldenix.headnews.fragment.SmallVideoFragment;
import com.zaldenix.headnews.fragment.VideoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** Job: the main screen. Six pages behind the tabs, back twice to leave, and a restart on a language change. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Index i is the fragment for pager page i and for TABS[i].
     */
    private static final Class<?>[] PAGES = {MainFragment.class, VideoFragment.class, SmallVideoFragment.class,
            CourseFragment.class, DiscoverFragment.class, MySpaceFragment.class};

    @Test
    public void tabsShowTheirPages() {
        MainContainerActivity main = startToMain();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        assertEquals(PAGES.length, pager.getAdapter().getCount());
        // The course tab is hidden though its page exists; the loop below still clicks it.
        assertEquals(View.GONE, main.findViewById(R.id.altv_table_course).getVisibility());
        // Walks the tabs from last to first, so each click moves the pager off the page the
        // previous click chose, page 0 last of all.
        for (int i = TABS.length - 1; i >= 0; i--) {
            main.findViewById(TABS[i]).performClick();
            settle(100);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(PAGES[i], ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
    }

    @Test
    public void languageChangeRestartsTheScreen() {
        MainContainerActivity main = startToMain();
        // The broadcast goes through the application. The screen answers by starting itself again
        // and finishing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("changeLanguage"));
        Intent restarted = next(main);
        assertEquals(MainContainerActivity.class.getName(), restarted.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainContainerActivity main = startToMain();
        // The first back press is consumed: it shows the exit hint toast and keeps the screen
        // open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(main.getString(R.string.press_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // checkExit throws, so a System.exit call ends in a SecurityException that carries its
        // status. checkPermission is left empty so other checks, such as restoring the old
        // manager, still pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second press did not call System.exit.
            fail("the second back press exits");
        } catch (SecurityException expected) {
            // The exit call passed status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The old manager comes back even when an assertion fails, so later tests run without
            // the throwing one.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }
}
