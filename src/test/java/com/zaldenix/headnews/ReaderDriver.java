package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.model.Article;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Seed;

/** Brings the reader's tests to an article: the app's start (logged in as the demo user when asked), then the reader. */
final class ReaderDriver {
    private ReaderDriver() {
    }

    /** As AppDriver.waitFor, moving the main looper's clock on as well, for the screens' delayed steps. */
    static boolean await(java.util.concurrent.Callable<Boolean> condition, long millis) {
        return waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
            return condition.call();
        }, millis);
    }

    /** Starts the app to its main screen, as the demo user (uid 1001) when {@code login}. */
    static MainContainerActivity start(boolean login) {
        return login ? startLoggedIn() : startToMain();
    }

    /**
     * Opens the reader on a seed article with the intent the news list builds on a row tap (the `article`
     * extra, an Article filled as the list's response fills it).
     */
    static ReadActivity open(ReplacementServerRule server, int id) {
        Seed.Article a = server.getServer().seed.article(id);
        Article article = new Article();
        article.NewsId = a.id;
        article.Title = a.title;
        article.Title_cn = a.titleCn;
        article.Category = a.category;
        article.Pic = a.pic;
        article.Source = a.source;
        article.CreatTime = a.time;
        article.Sound = a.id + ".wav";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("article", article);
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        // the sentences and the blank row after them
        assertTrue(waitFor(() -> read.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.lv_details)
                .getAdapter().getItemCount() == a.sentences.size() + 1, 10000));
        return read;
    }
}
