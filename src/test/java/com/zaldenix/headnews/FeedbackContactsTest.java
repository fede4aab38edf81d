/*
 * Sends feedback as a logged-in user with only the text filled in, then opens the feedback
 * screen's overflow menu and clicks its content contact item. The item's title shows the contact
 * number, and the click starts a chat intent whose data carries that number.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.zaldenix.headnews.activity.FeedbackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Job: feedback of a logged-in user (no e-mail needed), the QQ contacts menu opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackContactsTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void userSendsWithoutEmailAndReachesSupport() {
        // The feedback screen is opened from the Me tab of a logged-in main screen, so only the
        // text is filled in before sending.
        FeedbackActivity feedback = FeedbackTest.open(startLoggedIn());
        ((EditText) feedback.findViewById(R.id.editText_info)).setText("Please add more stories.");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertTrue(waitFor(feedback::isFinishing, 10000));
        assertEquals(feedback.getString(R.string.feedback_submit_success), ShadowToast.getTextOfLatestToast());

        settle(500); // the support numbers have arrived
        feedback.findViewById(R.id.titlebar_overflow_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem content = menu.getMenu().findItem(com.zaldenix.lib.R.id.content_qq);
        assertEquals("内容QQ:100000001", content.getTitle().toString());
        // The item is clicked through the listener the shadow menu keeps, since a popup menu
        // offers no view to tap.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(content);
        // The chat is started from the feedback screen, so that screen's next intent is read
        // rather than the main screen's.
        Intent chat = next(feedback);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000001", chat.getDataString());
    }
}
