/*
 * Signs in as the demo user, opens the favourites screen, and checks that it lists the one article
 * the server reports as collected. It then taps that article and inspects the intent sent to the
 * reader, since no reader activity is actually started.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.headnews.activity.CollectActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.model.Article;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job: my favourites, from the server's collect list and the articles of those ids; open one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsFavouritesTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void favouritesFromTheServerOpenInTheReader() {
        NewsCollectTest.startLoggedIn();
        CollectActivity favourites = launch(CollectActivity.class).get();
        ListView list = favourites.findViewById(R.id.listView1);
        // The adapter only exists after data arrives, so the null check and the single row are
        // polled together.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1, 10000));
        shot(favourites, "news-favourites");
        assertEquals("Bees Can Count to Four", ((TextView) list.getChildAt(0).findViewById(R.id.tv_Title)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent read = next(favourites);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The article travels as a parcelable extra named article, and its id 101 must match the
        // collected entry.
        assertEquals(101, ((Article) read.getParcelableExtra("article")).getNewsId());
    }
}
