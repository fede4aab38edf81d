/*
 * Opens the course tab as the logged-in demo user, checks the list the replacement server returns,
 * opens the first course and presses its buy button. The intent for the payment screen is then
 * checked for the course's number, price and description extras.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.VideoTabsTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.core.me.pay.PayOrderActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.imooclib.ui.content.ContentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Job: the course tab lists the micro-courses from the server; a course opens with its lessons, buying it goes to the payment screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseTabTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void courseOpensAndGoesToPayment() {
        MainContainerActivity main = startLoggedIn();

        main.findViewById(R.id.altv_table_course).performClick();
        RecyclerView list = listOf(page(main, 3));
        // the packs of owner 3 in the tab's labels
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Everyday English Listening", rowTitle(list, 0));
        shot(main, "course_tab");
        list.getChildAt(0).performClick();
        ContentActivity course = follow(main, ContentActivity.class);
        View page = course.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        assertTrue(waitFor(() -> {
            // findViewsWithText appends to found without clearing it, so the wait ends once any
            // view on the page holds the lesson-count and price text.
            page.findViewsWithText(found, "10课时  ¥19.9", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        }, 10000));
        shot(course, "course_content");

        page.findViewsWithText(found, "购买课程", View.FIND_VIEWS_WITH_TEXT);
        ((Button) found.get(found.size() - 1)).performClick();
        Intent pay = next(main);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the course's number under the month key and the price as a
        // string rather than a number.
        assertEquals(301, pay.getIntExtra("month", 0));
        assertEquals("19.9", pay.getStringExtra("price"));
        assertEquals("Short daily dialogues with slow audio.", pay.getStringExtra("body"));
    }
}
