/*
 * Starts logged in, opens the Me page at tab 5 and waits for the config to hold the QQ key and
 * official group number. It then taps the QQ, app group, group search and recommend rows and
 * checks the intents they start. It also checks that recommending raises user 1001's credits on
 * the server to 22, with a toast that shows the same total.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.fragment.MySpaceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import personal.iyuba.personalhomelibrary.ui.groupChat.GroupChatManageActivity;
import personal.iyuba.personalhomelibrary.ui.search.SearchGroupActivity;

/** Job: the Me tab's QQ group and app group, and recommending the app (the share stand-in completes, credits follow). */
@RunWith(RobolectricTestRunner.class)
public class MeGroupsTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void groupsAndRecommend() {
        MainContainerActivity main = startLoggedIn();
        View me = MeScreens.page(main, 5, MySpaceFragment.class);
        // The QQ key and group number reach the config after start, so the rows are used only once
        // both are set.
        assertTrue(waitFor(() -> "k7Hq2RmZp".equals(ConfigManager.Instance().getQQKey())
                && ConfigManager.Instance().getQQOfficial() == 8801, 10000));

        me.findViewById(R.id.re_my_space_qq).performClick();
        Intent qq = next(main);
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        // The key appears URL-encoded in the view intent's data, with "=" written as %3D.
        assertTrue(qq.getDataString().endsWith("k%3Dk7Hq2RmZp"));

        me.findViewById(R.id.rr_app_group).performClick();
        Intent group = next(main);
        assertEquals(GroupChatManageActivity.class.getName(), group.getComponent().getClassName());
        // The group id passed on is the official group number awaited above.
        assertEquals(8801, group.getIntExtra("groupId", 0));
        me.findViewById(R.id.rr_search_group).performClick();
        assertEquals(SearchGroupActivity.class.getName(), next(main).getComponent().getClassName());

        me.findViewById(R.id.setting_recommend).performClick();
        // Credits are checked on the server first, then the toast must show the same total of 22.
        assertTrue(waitFor(() -> server.getServer().user("1001").credits == 22, 10000));
        assertTrue(waitFor(() -> "分享成功！+2分！您当前总积分:22".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
