package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.video.VideoMiniContentActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Job: the video and small-video tabs list their items from the server; a tap opens one content screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTabsTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /** The list of the page shown under the tab, once the server's items are in it. */
    static RecyclerView listOf(View page) {
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the page's list fills from the server", waitFor(() -> {
            // the Me page of a logged-in user sets its views from a Retrofit callback, which runs off the
            // main thread here (not on Dalvik), and leaves the window's layout stuck: ask the window again
            page.getRootView().getParent().requestLayout();
            list[0] = find(page, RecyclerView.class);
            return list[0] != null && list[0].getAdapter().getItemCount() > 0 && list[0].getChildCount() > 0;
        }, 10000));
        return list[0];
    }

    /** The view of the main screen's page i. */
    static View page(MainContainerActivity main, int i) {
        ViewPager pager = main.findViewById(R.id.mViewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static String rowTitle(RecyclerView list, int row) {
        return String.valueOf(find(list.getChildAt(row), TextView.class).getText());
    }

    @Test
    public void videoTabOpensOneContentScreen() {
        MainContainerActivity main = startToMain();
        main.findViewById(R.id.altv_table_video).performClick();
        RecyclerView list = listOf(page(main, 1));
        // "headline" lists the newest items first, audio and video
        assertEquals("Six Minute English: Sleep", rowTitle(list, 0));
        shot(main, "video_tab");
        list.getChildAt(0).performClick();
        Intent started = next(main);
        assertEquals(AudioContentActivityNew.class.getName(), started.getComponent().getClassName());
        assertEquals("6101", started.getStringExtra("id"));
        assertEquals("bbc", started.getStringExtra("type"));
        assertNull("one tap opens one screen", next(main));
    }

    @Test
    public void smallVideoTabOpensTheSmallVideo() {
        MainContainerActivity main = startToMain();
        main.findViewById(R.id.altv_table_small_video).performClick();
        RecyclerView list = listOf(page(main, 2));
        shot(main, "small_video_tab");
        String title = rowTitle(list, 0);
        list.getChildAt(0).performClick();
        VideoMiniContentActivity mini = follow(main, VideoMiniContentActivity.class);
        assertNull("one tap opens one screen", next(main));
        // the small-video screen gets only the id and loads the item
        assertEquals("smallvideo", mini.getIntent().getStringExtra("type"));
        assertTrue(waitFor(() -> shows(mini.getWindow().getDecorView(), title), 10000));
    }
}
