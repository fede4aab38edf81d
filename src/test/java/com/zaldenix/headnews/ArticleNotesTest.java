/*
 * Walks one note from the reader to the comment circle and out again. The overflow menu of article
 * 101 opens CloudNoteActivity, where saving an empty text raises an alert and saving real text
 * raises a success dialog whose negative button leads on to CommentCircleActivity. The circle's
 * tabs are compared through texts, and the note is then deleted in edit mode and checked as gone
 * on the server too. A second user's comment, seeded through ArticleCommentsTest.post, is what the
 * friends tab must show.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.headnews.activity.CloudNoteActivity;
import com.zaldenix.headnews.activity.CommentCircleActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.model.Comment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;

/** Job: write a note on an article (an empty one refused), see it in the comment circle's tabs, delete it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleNotesTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void notes() throws Exception {
        ReaderDriver.start(true);
        server.getServer().users.put(1002, new ReplacementServer.User(1002, "amy", "x"));
        ArticleCommentsTest.post(1002, "Bees are amazing.");
        ReadActivity read = ReaderDriver.open(server, 101);
        read.findViewById(R.id.titlebar_overflow_button).performClick();
        // The third item of the overflow menu is the one that must start the note page.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        CloudNoteActivity note = follow(read, CloudNoteActivity.class);

        // an empty note is refused
        note.findViewById(R.id.titlebar_overflow_button).performClick();
        assertEquals("笔记不能为空", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ((EditText) note.findViewById(R.id.cloud_note)).setText("Bees count to four, then stop.");
        note.findViewById(R.id.titlebar_overflow_button).performClick();
        assertTrue(ReaderDriver.await(() -> "笔记添加成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()), 10000));
        // The negative button of the success dialog is the way on to the comment circle, as follow
        // checks just below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(100);
        CommentCircleActivity circle = follow(note, CommentCircleActivity.class);
        ListView list = circle.findViewById(R.id.comment_circle_list);

        // mine: the note; friends: the other reader's comment; discussion: my notes
        assertTrue(ReaderDriver.await(() -> texts(list).equals("Bees count to four, then stop.;"), 10000));
        circle.findViewById(R.id.friend_comment).performClick();
        assertTrue(ReaderDriver.await(() -> texts(list).equals("Bees are amazing.;"), 10000));
        circle.findViewById(R.id.my_note).performClick();
        assertTrue(ReaderDriver.await(() -> texts(list).equals("Bees count to four, then stop.;"), 10000));
        shot(circle, "comment_circle");

        // edit -> delete the note
        circle.findViewById(R.id.titlebar_edit).performClick();
        // The pause lets the list redraw after edit mode is entered, before its first child is
        // looked up.
        ReaderDriver.await(() -> false, 300);
        list.getChildAt(0).findViewById(R.id.decrease_note).performClick();
        // the adapter's confirm dialog is appcompat's
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ReaderDriver.await(() -> texts(list).isEmpty(), 10000));
        // The server's answer for user 1001 must no longer hold the note's text, so the delete
        // reached the server and not just the list.
        assertFalse(ArticleCommentsTest.get(ArticleCommentsTest.UNICOM + "60001&voaid=0&userid=1001&selflg=1").contains("four"));
    }

    /** The texts of the list's comments, each followed by ";". */
    static String texts(ListView list) {
        // Items that are not Comment objects are skipped, and an empty list gives an empty string;
        // two comments "a" and "b" give "a;b;".
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Comment) {
                text.append(((Comment) item).getShuoShuo()).append(';');
            }
        }
        return text.toString();
    }
}
