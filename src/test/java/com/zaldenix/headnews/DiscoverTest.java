/*
 * Checks that every entry on the discover tab starts the screen it should, and that the started
 * screen opens without finishing. Web entries must go to the web screen with a page address and a
 * title. A table pairs each view id with either the expected screen class or the expected start of
 * the address. One loop clicks each entry, reads the next started intent, checks it and builds the
 * screen from it. Two smaller tests check that the micro-course entry hides when the replacement
 * server turns it off, and that the discover screen hosts the tab's fragment.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zaldenix.core.activity.Web;
import com.zaldenix.core.activity.me.MessageCenter;
import com.zaldenix.core.discover.activity.AppGround;
import com.zaldenix.core.discover.activity.FriendCircFreshListActivity;
import com.zaldenix.core.discover.activity.Saying;
import com.zaldenix.core.discover.activity.SearchFriend;
import com.zaldenix.core.discover.activity.SearchWord;
import com.zaldenix.core.discover.activity.WordCollectionActivity;
import com.zaldenix.core.discover.activity.mob.SimpleMobClassList;
import com.zaldenix.core.teacher.activity.FindTeacherActivity;
import com.zaldenix.core.teacher.activity.TeacherBaseInfo;
import com.zaldenix.core.teacher.activity.TheQuesListActivity;
import com.zaldenix.headnews.activity.BookMarketActivity;
import com.zaldenix.headnews.activity.DiscoverActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.OrderDetailActivity;
import com.zaldenix.headnews.activity.WriterDisplayActivity;
import com.zaldenix.headnews.fragment.DiscoverFragment;
import com.zaldenix.imooclib.ui.mobclass.MobClassActivity;
import com.zaldenix.module.headlinesearch.ui.MSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;

/** Job: the discover tab; each entry opens its screen, the web entries open the web screen with their page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void eachEntryOpensItsScreen() {
        // a user the demo user follows has written a mood: the friend circle shows it
        ReplacementServer.User friend = new ReplacementServer.User(1002, "lily", "");
        friend.details.put("doing", "Reading about bees");
        friend.details.put("doingTime", "2024-03-05 10:00:00");
        server.getServer().users.put(1002, friend);
        // Following user 1002 gives the friend circle a post to list, which the list check in the
        // loop waits for.
        server.getServer().user("1001").follows.add(1002);
        MainContainerActivity main = startLoggedIn();
        // Page 4 of the main screen holds the discover tab.
        View page = MeScreens.page(main, 4, DiscoverFragment.class);
        // the server shows the micro-course entry
        assertTrue(waitFor(() -> page.findViewById(R.id.wbyw_layout).getVisibility() == View.VISIBLE, 5000));
        // Each row is a view id and either the screen class it must start or, as a String, the
        // start of the web address it must pass.
        Object[][] entries = {
                {R.id.search_search, MSearchActivity.class}, {R.id.myspace_messages, MessageCenter.class},
                {R.id.rl_discover_trans_circle, WriterDisplayActivity.class}, {R.id.myspace_aandq, TheQuesListActivity.class},
                {R.id.myspace_study, MobClassActivity.class}, {R.id.myspace_wbyw, MobClassActivity.class},
                {R.id.rl_discover_media_book, BookMarketActivity.class}, {R.id.rl_discover_order_detail, OrderDetailActivity.class},
                {R.id.news, AppGround.class}, {R.id.exam, AppGround.class}, {R.id.mob, SimpleMobClassList.class},
                {R.id.search_word, SearchWord.class}, {R.id.saying, Saying.class}, {R.id.collect_word, WordCollectionActivity.class},
                {R.id.discover_search_friend, SearchFriend.class}, {R.id.discover_search_teacher, FindTeacherActivity.class},
                {R.id.discover_search_certeacher, TeacherBaseInfo.class},
                {R.id.discover_search_circlefriend, FriendCircFreshListActivity.class},
                {R.id.rl_discover_gift, "http://vip.zaldenix.cn/mycode.jsp?uid=1001&appid=240&sign="},
                {R.id.discover_latest_activity, "http://www.zaldenix.cn/book/book.jsp?uid=1001&platform=android&appid=240"},
                {R.id.discover_exchange_gift, "http://m.zaldenix.cn/mall/index.jsp?&uid=1001&sign="},
                {R.id.all, "http://app.zaldenix.cn/android"}};
        for (Object[] entry : entries) {
            page.findViewById((Integer) entry[0]).performClick();
            // The intent is read straight after each click, so it belongs to that entry.
            Intent intent = next(main);
            // The id's resource name labels every failure message with the entry that failed.
            String name = main.getResources().getResourceEntryName((Integer) entry[0]);
            assertNotNull(name + " opens nothing", intent);
            if (entry[1] instanceof String) {
                assertEquals(name, Web.class.getName(), intent.getComponent().getClassName());
                // Only the start of the url is compared, so whatever follows the given part is not
                // checked.
                assertTrue(name + " " + intent.getStringExtra("url"), intent.getStringExtra("url").startsWith((String) entry[1]));
                assertFalse(intent.getStringExtra("title").isEmpty());
            } else {
                assertEquals(name, ((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            }
            // the screen opens
            Activity screen = Robolectric.buildActivity(((Class<?>) (entry[1] instanceof String ? Web.class : entry[1]))
                    .asSubclass(Activity.class), intent).setup().get();
            // isFinishing is checked after a short settle, so a screen that closes itself during
            // or just after setup fails the test.
            settle(100);
            assertFalse(name, screen.isFinishing());
            // Classes are compared by identity, since each table row holds the class object
            // itself.
            if (entry[1] == SimpleMobClassList.class || entry[1] == FindTeacherActivity.class
                    || entry[1] == FriendCircFreshListActivity.class) {
                // the lists of micro-courses, teachers and friends' posts come from the server
                ListView list = listIn(screen.getWindow().getDecorView());
                assertTrue(name, waitFor(() -> list.getAdapter().getCount() > 0, 5000));
            }
        }
    }

    /**
     * Returns the first ListView found depth first under root, or null if there is none.
     */
    private static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        // The instanceof test in the loop condition stops the loop at once for a view that has no
        // children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void microCourseHiddenWhenTheServerSaysSo() {
        // The flag is set before the app starts, so the discover tab reads it on its first load.
        server.getServer().seed.showMicroCourse = false;
        View page = MeScreens.page(startToMain(), 4, DiscoverFragment.class);
        // The wait is for GONE rather than merely not visible, so the entry must also take up no
        // space.
        assertTrue(waitFor(() -> page.findViewById(R.id.wbyw_layout).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void discoverScreenHoldsTheTab() {
        // The discover screen is built on its own, outside the main screen, and must place the
        // same fragment in its content container.
        DiscoverActivity discover = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        assertTrue(discover.getSupportFragmentManager().findFragmentById(R.id.content) instanceof DiscoverFragment);
        assertNotNull(discover.findViewById(R.id.search_search));
    }
}
