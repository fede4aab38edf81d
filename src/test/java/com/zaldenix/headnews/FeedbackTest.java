/*
 * Opens feedback from the Me tab as a guest and submits four times: with no text, with text but no
 * e-mail, with a malformed e-mail and with a valid one. Each refusal shows as a toast or as an
 * error on the field. Only the last submission closes the screen with the success toast.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.zaldenix.headnews.activity.FeedbackActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.fragment.MySpaceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: feedback from the Me tab: text required, an e-mail of the right form from a guest, sent with protocol 91001. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Shared with the logged-in feedback test: page 5 of the main screen holds the Me tab, whose
     * feedback entry starts the feedback screen.
     */
    static FeedbackActivity open(MainContainerActivity main) {
        MeScreens.page(main, 5, MySpaceFragment.class).findViewById(R.id.myspace_feedback).performClick();
        return follow(main, FeedbackActivity.class);
    }

    @Test
    public void guestNeedsTextAndAValidEmail() {
        FeedbackActivity feedback = open(startToMain());
        EditText text = feedback.findViewById(R.id.editText_info);
        EditText contact = feedback.findViewById(R.id.editText_Contact);
        feedback.findViewById(R.id.feedback_submit).performClick();
        settle(100);
        assertEquals("内容不能为空。", ShadowToast.getTextOfLatestToast());
        text.setText("The audio of article 101 stops halfway.");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // String.valueOf turns a missing error into the text null, so the comparison fails plainly
        // instead of throwing.
        assertEquals(feedback.getString(R.string.feedback_email_null), String.valueOf(contact.getError()));
        // Two @ signs make the address malformed, so the error changes from a missing e-mail to an
        // invalid one.
        contact.setText("reader@@example.com");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals(feedback.getString(R.string.feedback_effective_email), String.valueOf(contact.getError()));
        contact.setText("reader.2@example.com");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertTrue(waitFor(feedback::isFinishing, 10000));
        assertEquals(feedback.getString(R.string.feedback_submit_success), ShadowToast.getTextOfLatestToast());
    }
}
