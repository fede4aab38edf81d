/*
 * Opens article 101 in the reader and reaches the error report screen through the overflow menu.
 * It then submits three times: with no details, with details but a malformed e-mail, and with both
 * valid. Only the last submission may reach the server, and the report text must join the details,
 * the ticked category and the article title.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.zaldenix.headnews.activity.ErrorReportActivity;
import com.zaldenix.headnews.activity.ReadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Job: report an error in the article: details required, a bad e-mail refused, the report reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void reportAnError() {
        ReaderDriver.start(true);
        ReadActivity read = ReaderDriver.open(server, 101);
        read.findViewById(R.id.titlebar_overflow_button).performClick();
        // Item 3 of the overflow dialog is the entry that opens the error report screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        ErrorReportActivity report = follow(read, ErrorReportActivity.class);
        // sent is the server's own list, so it reflects each submission without being fetched
        // again.
        List<String> sent = server.getServer().user("1001").reports;

        ((CheckBox) report.findViewById(R.id.cb_error_words)).setChecked(true);
        report.findViewById(R.id.btn_report_submit).performClick();
        EditText details = report.findViewById(R.id.et_error_info);
        assertEquals("请填写详情", details.getError().toString());

        details.setText("The second sentence has a typo.");
        EditText email = report.findViewById(R.id.et_email);
        email.setText("not an address");
        report.findViewById(R.id.btn_report_submit).performClick();
        assertNotNull(email.getError());
        // Gives any request a refused submission might have sent time to arrive before asserting
        // that none did.
        settle(300);
        assertTrue(sent.isEmpty());

        email.setText("demo@example.com");
        report.findViewById(R.id.btn_report_submit).performClick();
        assertTrue(waitFor(report::isFinishing, 10000));
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("The second sentence has a typo.  [有错别字]<br/>Title: <b>Bees Can Count to Four</b>"));
    }
}
