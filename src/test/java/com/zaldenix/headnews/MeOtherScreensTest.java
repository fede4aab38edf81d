/*
 * Covers the screens reached from the Me page other than the main tabs. These are the three
 * activities that host the Me fragments on their own, the study-data page's link to reading
 * statistics, and NewSortActivity staying open. Through the Me tab it also covers the personal
 * home, message, study summary and mood screens. host builds an activity and checks its fragment
 * and one text. list, findEdit and findButton walk a view tree depth-first to find views by type.
 * The mood test ends by reading the posted text back from the server's user record.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.activity.me.WriteState;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.MeActivity;
import com.zaldenix.headnews.activity.MeSubActivity;
import com.zaldenix.headnews.activity.MySpaceActivity;
import com.zaldenix.headnews.activity.NewSortActivity;
import com.zaldenix.headnews.activity.ReadStatisticsActivity;
import com.zaldenix.headnews.fragment.MeFragment;
import com.zaldenix.headnews.fragment.MySpaceFragment;
import com.zaldenix.headnews.fragment.MySubFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.ui.message.MessageActivity;
import personal.iyuba.personalhomelibrary.ui.studySummary.SummaryActivity;

/** Job: the Me tab's other screens: the Me page on its own hosts, the study-data page, the personal-home screens and the mood. */
@RunWith(RobolectricTestRunner.class)
public class MeOtherScreensTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Returns the first RecyclerView in a depth-first walk, the root itself included, or null if
     * there is none. The loop condition ends at once when the root is not a ViewGroup.
     */
    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds and sets up the activity and waits 300 ms. It then asserts that the fragment in
     * R.id.content is of the given class and that the view with the id shows the text. Returns the
     * activity for further taps.
     */
    private static <T extends FragmentActivity> T host(Class<T> type, Class<?> fragment, int id, String text) {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle(300);
        assertTrue(fragment.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.content)));
        assertEquals(text, ((TextView) activity.findViewById(id)).getText().toString());
        return activity;
    }

    @Test
    public void mePageHosts() {
        // Only the login state is needed: the hosts below are built on their own, not from the
        // main screen.
        startLoggedIn();
        host(MySpaceActivity.class, MySpaceFragment.class, R.id.myspace_username11, "demo");
        host(MeActivity.class, MeFragment.class, R.id.myspace_username11, "demo");
        MeSubActivity sub = host(MeSubActivity.class, MySubFragment.class, R.id.titlebar_title,
                RuntimeEnvironment.getApplication().getString(R.string.study_data_circle));
        sub.findViewById(R.id.myspace_readstatistics).performClick();
        assertEquals(ReadStatisticsActivity.class.getName(), next(sub).getComponent().getClassName());
        // NewSortActivity must get through setup without finishing itself.
        assertFalse(Robolectric.buildActivity(NewSortActivity.class).setup().get().isFinishing());
    }

    @Test
    public void personalHomeScreens() {
        MainContainerActivity main = startLoggedIn();
        View me = MeScreens.page(main, 5, MySpaceFragment.class);
        me.findViewById(R.id.profile_image11).performClick();
        PersonalHomeActivity home = follow(main, PersonalHomeActivity.class);
        // The profile picture opens the logged-in user's own home, uid 1001.
        assertEquals(1001, home.getIntent().getIntExtra("uid", 0));
        me.findViewById(R.id.rr_chat).performClick();
        Activity letters = follow(main, MessageActivity.class);
        // The message and summary lists are found by walking the window. Each test waits up to 5 s
        // for exactly one row.
        assertTrue(waitFor(() -> list(letters.getWindow().getDecorView()).getAdapter().getItemCount() == 1, 5000));
        me.findViewById(R.id.rr_summary).performClick();
        Activity summary = follow(main, SummaryActivity.class);
        assertTrue(waitFor(() -> list(summary.getWindow().getDecorView()).getAdapter().getItemCount() == 1, 5000));

        // a mood, which others then see as the user's state
        me.findViewById(R.id.tv_user_mode).performClick();
        WriteState mood = follow(main, WriteState.class);
        // The first EditText on the mood screen takes the text; the button is found by its label.
        findEdit(mood.getWindow().getDecorView()).setText("Reading every day");
        findButton(mood.getWindow().getDecorView(), "发布").performClick();
        assertTrue(waitFor(mood::isFinishing, 5000));
        // The server stores the posted mood under the user's "doing" detail.
        assertEquals("Reading every day", server.getServer().user("1001").details.get("doing"));
    }

    /**
     * Same depth-first walk as list, returning the first EditText or null.
     */
    private static EditText findEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a Button whose text equals the label exactly, case included. Returns
     * null when none matches.
     */
    private static Button findButton(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            Button found = findButton(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
