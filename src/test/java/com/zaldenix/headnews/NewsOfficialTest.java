/*
 * Opens the official accounts screen and checks its first load of sixteen posts. It then pulls for
 * more at the end of the list and pulls to refresh at the top, expecting the count to stay at
 * sixteen both times. Tapping a post shows a toast instead of leaving the app.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.headnews.activity.OfficialActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job: the official accounts' posts, refreshed and paged; a tap cannot reach WeChat here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsOfficialTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void postsListRefreshPageAndTap() {
        startToMain();
        OfficialActivity official = launch(OfficialActivity.class).get();
        RecyclerView list = official.findViewById(R.id.official_recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 16 && list.getChildCount() > 0, 10000));
        shot(official, "news-official");
        assertEquals("Small Shops Move Online", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());

        // The list is scrolled to its last position first, so the pull with false acts at the end
        // of the list.
        list.scrollToPosition(15);
        settle(300);
        NewsBrowseTest.pull(list, false);
        // A fixed wait is used instead of a poll, since the expected outcome is that nothing
        // changes.
        settle(1000);
        assertEquals("past the last page the list stays", 16, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        settle(300);
        NewsBrowseTest.pull(list, true);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 16 && list.getChildCount() > 0, 10000));

        // The click goes to the row's inner layout, not to the row view itself.
        list.getChildAt(0).findViewById(R.id.official_layout).performClick();
        settle(200);
        assertEquals("对不起，跳转微信公众号暂时不支持", ShadowToast.getTextOfLatestToast());
    }
}
