/*
 * Reaches the main screen, then launches the news search screen on its own. Checks the hot word
 * list, the toast for an empty search, a hot word search whose single hit opens the reader on
 * article 101, and a typed search. Then the history: shown when the box is empty, a row removed by
 * its delete button, the removal still there after a new launch, and a history row searching
 * again. items() renders each adapter row through getView and flattens its visible texts, so rows
 * compare as "text|" strings.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static com.zaldenix.headnews.SearchTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.search.activity.SearchNewsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job: search the news with hot words and a search history; a hit opens the reader. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchNewsTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A list with no adapter yet reads as empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A null convertView makes getView build a fresh row each time, so the text reflects
            // the adapter's data at that moment.
            items.add(texts(adapter.getView(i, null, list)));
        }
        return items;
    }

    @Test
    public void hotWordsHistoryAndHitsThatOpenTheReader() {
        startToMain();
        // nothing in the app starts this screen: it is opened as its own
        SearchNewsActivity search = launch(SearchNewsActivity.class).get();
        ViewGroup hot = search.findViewById(R.id.hot_content);
        assertTrue("hot words", waitFor(() -> hot.getChildCount() > 0, 10000));
        assertEquals("bee", ((TextView) hot.getChildAt(0)).getText().toString());
        ListView list = search.findViewById(R.id.search_list);
        EditText box = search.findViewById(R.id.editText_search);

        // Completing with an empty box must only show the no-search toast.
        search.findViewById(R.id.button_complete).performClick();
        settle(50);
        assertEquals(search.getString(R.string.category_no_search_text), ShadowToast.getTextOfLatestToast());

        // a hot word searches
        hot.getChildAt(1).performClick();
        assertTrue(waitFor(() -> items(list).size() == 1, 10000));
        assertTrue(items(list).get(0), items(list).get(0).contains("Bees Can Count to Four|蜜蜂能数到四|"));
        screen(search, "search-news");
        // A tap on row 0 must start the reader with that hit's article.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent read = next(search);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(101, ((Article) read.getParcelableExtra("article")).getNewsId());

        box.setText("library");
        // The IME search action starts the search just as the complete button does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> items(list).size() == 1 && items(list).get(0).contains("An Old Library"), 10000));

        // an empty box shows the history, newest last; a row's delete button removes it for good
        box.setText("");
        settle(100);
        // "count" came from the hot word and "library" was typed after it, so the newest is last.
        assertEquals("[count|, library|]", items(list).toString());
        // Deleting row 0 removes "count" and leaves only "library".
        list.getAdapter().getView(0, null, list).findViewById(R.id.history_delete_layout).performClick();
        assertEquals("[library|]", items(list).toString());
        search.finish();
        // A fresh launch still lists "library" alone, so the delete was stored, not just removed
        // from the list.
        SearchNewsActivity again = launch(SearchNewsActivity.class).get();
        ListView history = again.findViewById(R.id.search_list);
        settle(100);
        assertEquals("[library|]", items(history).toString());
        // a history row searches again
        history.getAdapter().getView(0, null, history).findViewById(R.id.history_content).performClick();
        assertTrue(waitFor(() -> items(history).size() == 1 && items(history).get(0).contains("An Old Library"), 10000));
    }
}
