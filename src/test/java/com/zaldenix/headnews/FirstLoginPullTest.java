/*
 * Seeds the demo user on the replacement server with a reading speed, a read-aloud score and a
 * visit. It then starts the app set to log in automatically as that user. After the login, the
 * records must appear in the local reading-speed and read-aloud tables. The user's id must also be
 * among those the configuration lists as updated.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.dao.UserWPMDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import server.ReplacementServer;

/** Job: a user's first login on this device pulls their reading speeds, read-aloud scores and visited news. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginPullTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void recordsLandInTheLocalTables() {
        // records the user made on another device
        ReplacementServer.User demo = server.getServer().user("1001");
        Map<String, Object> speed = new HashMap<>();
        speed.put("newsid", "101");
        speed.put("wpm", "135");
        speed.put("time", "2024-03-05 10:00:00");
        speed.put("timecount", "60");
        speed.put("wordcount", "135");
        speed.put("title", "A title");
        demo.wpm.add(speed);
        Map<String, Object> score = new HashMap<>();
        score.put("newsid", 101);
        score.put("paraid", 1);
        score.put("idindex", 2);
        score.put("score", "3.5");
        score.put("url", "voice/101-1-2.mp3");
        demo.evals.add(score);
        demo.visits.put(102, "2024-03-06 09:00:00");

        // Marks the first start as done, saves the demo credentials and turns on auto login, so
        // starting the main screen logs in by itself and triggers the pull.
        ConfigManager.Instance().setFirstNot();
        AccountManager.Instace(RuntimeEnvironment.getApplication()).saveUserNameAndPwd("demo", "123456");
        SettingConfig.Instance().setAutoLogin(true);
        MainContainerActivity main = startToMain();

        UserWPMDao speeds = new UserWPMDao(main);
        ArticleEvaluateDao scores = new ArticleEvaluateDao(main);
        // All three records are polled together; a visited article with no speed record must be
        // stored with a speed of 0.
        assertTrue(waitFor(() -> "135".equals(speeds.findDataById("101", "1001"))
                && "0".equals(speeds.findDataById("102", "1001"))
                && scores.findDataById(10112, "1001") != null, 10000));
        // The key 10112 is news id 101, paragraph 1 and index 2 written side by side; the stored
        // total score for it must be 70.
        assertEquals(70, scores.findDataById(10112, "1001").totalscore);
        assertTrue(ConfigManager.Instance().getUpdates().contains("1001"));
    }
}
