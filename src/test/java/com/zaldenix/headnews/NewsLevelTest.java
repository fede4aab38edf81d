/*
 * Opens the reading-level dialog from the title-bar overflow button and picks the fifth of
 * thirteen levels. It then checks three things: the choice is stored in the config under
 * courseName, a refresh of the news list returns the four articles of that level, and reopening
 * the dialog shows the level's label. The list captured before the dialog is reused afterwards, so
 * the refresh runs on the same adapter.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.activity.MainContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job: choose the reading level on the news tab; it is stored and the next list holds articles of that level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsLevelTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void chosenLevelFiltersTheRefreshedList() {
        MainContainerActivity main = startToMain();
        RecyclerView list = NewsBrowseTest.newsList(main, 10);
        main.findViewById(R.id.titlebar_overflow_button).performClick();
        settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView levels = dialog.findViewById(R.id.course_difflist);
        assertEquals(13, levels.getAdapter().getCount());
        shot(dialog, "news-level");
        // Adapter position 4 is the level stored as cet4, and the dialog is expected to dismiss
        // itself on the tap.
        levels.performItemClick(levels.getChildAt(4), 4, 4);
        settle(300);
        assertFalse(dialog.isShowing());
        assertEquals("cet4", ConfigManager.Instance().loadString("courseName"));

        // Pulling with true refreshes from the top, and the count drops from ten to four once the
        // filtered reply is bound.
        NewsBrowseTest.pull(list, true);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4, 10000));
        settle(300);
        assertEquals("Robots Learn to Sort Rubbish", NewsBrowseTest.title(list.getChildAt(0)));

        main.findViewById(R.id.titlebar_overflow_button).performClick();
        settle(300);
        // The label is read from the dialog captured earlier, so this check relies on the overflow
        // button showing that same instance again.
        assertEquals("英语四级", ((TextView) dialog.findViewById(R.id.chosn_degree)).getText().toString());
    }
}
