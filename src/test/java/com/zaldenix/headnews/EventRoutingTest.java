/*
 * Posts each app event on the default EventBus while the main screen is running. It checks which
 * screen the main screen starts in response and the extras that screen receives. The app is
 * started without logging in, so the last event, which needs a logged-in user, must lead to the
 * login screen instead. Each post is followed at once by a read of the next started intent, which
 * pairs every event with the screen it opened.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.zaldenix.core.activity.Web;
import com.zaldenix.core.event.WordSearchEvent;
import com.zaldenix.core.me.pay.PayOrderActivity;
import com.zaldenix.headlinelibrary.event.HeadlineGoVIPEvent;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.NewVipCenterActivity;
import com.zaldenix.headnews.activity.ReadActivity;
import com.zaldenix.headnews.activity.SearchActivity;
import com.zaldenix.headnews.activity.login.LoginPermissionActivity;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.imooclib.event.ImoocBuyVIPEvent;
import com.zaldenix.imooclib.event.ImoocPayCourseEvent;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.dl.DLItemEvent;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.favor.event.FavorItemEvent;
import com.zaldenix.sdk.data.iyu.IyuAdClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job: the main screen routes the app's events to the screens that handle them. */
@RunWith(RobolectricTestRunner.class)
public class EventRoutingTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * The event goes to the main screen's subscriber; a null intent means nothing was started, and
     * the failure message names the event's class.
     */
    private static Intent posted(MainContainerActivity main, Object event) {
        EventBus.getDefault().post(event);
        Intent started = next(main);
        assertNotNull("a screen opens for " + event.getClass().getSimpleName(), started);
        return started;
    }

    /**
     * Class names are compared because the intent records only the target component's name.
     */
    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eventsOpenTheirScreens() {
        MainContainerActivity main = startToMain();

        Intent search = posted(main, new WordSearchEvent("resilient"));
        assertOpens(SearchActivity.class, search);
        assertEquals("resilient", search.getStringExtra("word"));

        IyuAdClickEvent.Info ad = new IyuAdClickEvent.Info();
        ad.linkUrl = "http://app.zaldenix.cn/ad.html";
        Intent web = posted(main, new IyuAdClickEvent(ad));
        assertOpens(Web.class, web);
        assertEquals(ad.linkUrl, web.getStringExtra("url"));

        assertOpens(NewVipCenterActivity.class, posted(main, new ImoocBuyVIPEvent()));

        // The first number must come back under the month extra, and the 19.9 price as the string
        // 19.9.
        Intent pay = posted(main, new ImoocPayCourseEvent(7, 200, "course 7", 19.9));
        assertOpens(PayOrderActivity.class, pay);
        assertEquals(7, pay.getIntExtra("month", 0));
        assertEquals("19.9", pay.getStringExtra("price"));

        BasicFavorPart favourite = new BasicFavorPart();
        favourite.setId("101");
        favourite.setType("news");
        // A favourite of type news with id 101 opens the reader with an article whose news id is
        // the number 101.
        Intent read = posted(main, new FavorItemEvent(Collections.singletonList(favourite), 0));
        assertOpens(ReadActivity.class, read);
        assertEquals(101, ((Article) read.getParcelableExtra("article")).getNewsId());

        BasicDLPart download = new BasicDLPart();
        download.setId("5");
        download.setType("voa");
        download.setTitle("A download");
        // A download of type voa opens the audio content screen; only the target class is checked.
        assertOpens(AudioContentActivity.class, posted(main, new DLItemEvent(Collections.singletonList(download), 0)));

        // the headline VIP event sends a logged-out user to log in first
        assertOpens(LoginPermissionActivity.class, posted(main, new HeadlineGoVIPEvent()));
    }
}
