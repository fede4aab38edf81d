/*
 * Walks the study-info hub, reached from the Me page's myspace_me entry and kept in an
 * ActivityController so it can be paused and resumed. open clicks an entry and follows the started
 * screen. The views helper collects views of a type depth-first, for shows (a text prefix) and
 * button (exact text). The order matters: the learning goal entry only raises a dialog until the
 * user details are saved on the server. After a pause and resume of the hub, the goal and then the
 * report open.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldenix.core.activity.me.InfoFullFillActivity;
import com.zaldenix.core.activity.me.MessageCenter;
import com.zaldenix.core.teacher.activity.QuestionNotice;
import com.zaldenix.core.teacher.activity.TheQuesListActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.MyDynamicActivity;
import com.zaldenix.headnews.fragment.MySpaceFragment;
import com.zaldenix.module.intelligence.ui.LearnResultActivity;
import com.zaldenix.module.intelligence.ui.LearningGoalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Job: the study-info hub of the Me tab: letters, my questions, details, then the learning goal and the reports its gates open. */
@RunWith(RobolectricTestRunner.class)
public class StudyInfoTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Depth-first with each parent before its children, so the indexes used later (get(0), get(1),
     * the first five EditTexts) follow layout order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /**
     * The settle after follow lets the new screen's posted work run before callers inspect it.
     */
    private static <T extends Activity> T open(Activity hub, int entry, Class<T> type) {
        hub.findViewById(entry).performClick();
        T screen = follow(hub, type);
        settle(300);
        return screen;
    }

    /**
     * The text is matched as a prefix, so any text that begins with the given string counts.
     */
    private static boolean shows(Activity screen, String text) {
        return views(screen.getWindow().getDecorView(), TextView.class, new ArrayList<>()).stream()
                .anyMatch(t -> t.getText().toString().startsWith(text));
    }

    /**
     * Returns the first button in tree order whose text matches exactly.
     */
    private static Button button(Activity screen, String text) {
        for (Button b : views(screen.getWindow().getDecorView(), Button.class, new ArrayList<>())) {
            if (text.equals(b.getText().toString())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void hubLeadsThroughItsGates() {
        MainContainerActivity main = startLoggedIn();
        MeScreens.page(main, 5, MySpaceFragment.class).findViewById(R.id.myspace_me).performClick();
        // The intent main started is built into the hub here; the controller is kept for the pause
        // and resume calls below.
        ActivityController<MyDynamicActivity> controller = Robolectric.buildActivity(MyDynamicActivity.class, next(main)).setup();
        MyDynamicActivity hub = controller.get();
        settle(500);

        MessageCenter letters = open(hub, R.id.myspace_messages, MessageCenter.class);
        assertTrue(waitFor(() -> shows(letters, "共1条消息"), 5000));
        TheQuesListActivity mine = open(hub, R.id.discover_myq, TheQuesListActivity.class);
        // The my-questions screen is opened with utype "2", and its first ListView must come to
        // hold one question.
        assertEquals("2", mine.getIntent().getStringExtra("utype"));
        ListView questions = views(mine.getWindow().getDecorView(), ListView.class, new ArrayList<>()).get(0);
        assertTrue(waitFor(() -> questions.getAdapter().getCount() == 1, 5000));
        open(hub, R.id.discover_qnotice, QuestionNotice.class);

        // the goal waits for the details
        hub.findViewById(R.id.intel_goal).performClick();
        // With no details saved, the goal entry starts nothing and shows a dialog instead.
        assertNull(next(hub));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        InfoFullFillActivity details = open(hub, R.id.ll_intel_userinfo, InfoFullFillActivity.class);
        // Checking the second radio button is what the server later stores as gender "2".
        views(details.getWindow().getDecorView(), RadioButton.class, new ArrayList<>()).get(1).setChecked(true);
        // The five values fill the first five EditTexts in tree order; the last one is checked on
        // the server as graduateschool.
        String[] values = {"1995-05-05", "Shanghai", "engineer", "bachelor", "Fudan"};
        List<EditText> fields = views(details.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        button(details, "保存").performClick();
        assertTrue(waitFor(() -> "Fudan".equals(server.getServer().user("1001").details.get("graduateschool")), 5000));
        assertEquals("2", server.getServer().user("1001").details.get("gender"));

        // The goal entry is tried again only after the hub is paused and resumed, since the
        // earlier refusal came with no details saved.
        controller.pause().resume();
        settle(500);
        LearningGoalActivity goal = open(hub, R.id.intel_goal, LearningGoalActivity.class);
        // Saving the goal with its preset choice finishes the screen and stores greadlevel "1" on
        // the server.
        button(goal, "保存").performClick();
        assertTrue(waitFor(goal::isFinishing, 5000));
        assertEquals("1", server.getServer().user("1001").details.get("greadlevel"));

        controller.pause().resume();
        settle(500);
        // The report must show a count of zero articles read.
        LearnResultActivity report = open(hub, R.id.intel_result, LearnResultActivity.class);
        assertTrue(waitFor(() -> shows(report, "阅读文章: 0篇"), 5000));
    }
}
