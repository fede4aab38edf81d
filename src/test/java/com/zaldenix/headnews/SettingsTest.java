/*
 * Drives the settings screen under Robolectric, with the rule's replacement server answering its
 * network calls. Each test starts logged in, and open reaches the screen through the setting entry
 * on page 5 of the main screen. The tests click entries and check both the views and the values
 * ConfigManager stores. Those stored values carry over between test methods in the same JVM, so
 * the VIP test puts back what it changes. The cache test writes Have_Read rows straight into the
 * database before the screen opens, and serverRecords seeds user 1001's records for the sync.
 */
package com.zaldenix.headnews;

import static com.zaldenix.headnews.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.ImproveUserActivity;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.AboutActivity;
import com.zaldenix.headnews.activity.MainContainerActivity;
import com.zaldenix.headnews.activity.NewVipCenterActivity;
import com.zaldenix.headnews.activity.SettingActivity;
import com.zaldenix.headnews.dao.ArticleEvaluateDao;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.dao.UserWPMDao;
import com.zaldenix.headnews.fragment.MySpaceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Job: the settings screen from the Me tab: preferences, caches, study-record sync, server domains, info pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * Clicks the setting entry on the Me page and hands the result to follow, which returns the
     * SettingActivity the click started.
     */
    private SettingActivity open(MainContainerActivity main) {
        MeScreens.page(main, 5, MySpaceFragment.class).findViewById(R.id.setting).performClick();
        return follow(main, SettingActivity.class);
    }

    @Test
    public void preferencesAreKept() {
        MainContainerActivity main = startLoggedIn();
        SettingActivity settings = open(main);
        shot(settings, "settings");
        // skins are for VIPs: the demo user gets the VIP dialog
        String skin = ConfigManager.Instance().loadString("skinColor");
        settings.findViewById(R.id.red_skin_checkbox).performClick();
        // The latest alert dialog is the one this click raised; its checkbox must stay unchecked.
        AlertDialog vip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("此为VIP功能", shadowOf(vip).getTitle().toString());
        assertFalse(((CheckBox) settings.findViewById(R.id.red_skin_checkbox)).isChecked());
        assertEquals(skin, ConfigManager.Instance().loadString("skinColor"));
        // The dialog's positive button is checked by the class name of the next intent that
        // settings started.
        vip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(NewVipCenterActivity.class.getName(), next(settings).getComponent().getClassName());

        // A single click must turn night mode on, so this assumes it starts off.
        settings.findViewById(R.id.setting_nightmode).performClick();
        assertTrue(SettingConfig.Instance().isNight());
        settings.findViewById(R.id.setting_fontsize).performClick();
        assertEquals("AA", ((TextView) settings.findViewById(R.id.font_size_tv)).getText().toString());
        // The flag is read first so the check holds whichever way the title language started.
        boolean english = ConfigManager.Instance().isEnglishTitle();
        settings.findViewById(R.id.setting_title_language).performClick();
        assertEquals(!english, ConfigManager.Instance().isEnglishTitle());

        // In the difficulty dialog's list, item 1 stores the course name "zhongkao" and updates
        // the label text on the entry.
        settings.findViewById(R.id.setting_myspace_diffdegree).performClick();
        ListView levels = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.course_difflist);
        shadowOf(levels).performItemClick(1);
        assertEquals("zhongkao", ConfigManager.Instance().loadString("courseName"));
        assertEquals("初中", ((TextView) settings.findViewById(R.id.text_content)).getText().toString());

        // Choosing language item 1 stores 1 and restarts the main screen, so the intent is taken
        // from main, not from settings.
        settings.findViewById(R.id.setting_applanguage).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, ConfigManager.Instance().loadInt("applanguage"));
        Intent restarted = next(main);
        assertEquals(MainContainerActivity.class.getName(), restarted.getComponent().getClassName());
    }

    @Test
    public void aVipChoosesASkin() {
        MainContainerActivity main = startLoggedIn();
        ConfigManager.Instance().putInt("isvip", 1); // as a paid VIP term leaves it
        // The finally block runs the reset even when an assertion fails, because the stored values
        // would otherwise leak into later tests.
        try {
            SettingActivity settings = open(main);
            // One click on green stores "green", checks green, unchecks blue and sets
            // isColorChange.
            settings.findViewById(R.id.green_skin_checkbox).performClick();
            assertEquals("green", ConfigManager.Instance().loadString("skinColor"));
            assertTrue(((CheckBox) settings.findViewById(R.id.green_skin_checkbox)).isChecked());
            assertFalse(((CheckBox) settings.findViewById(R.id.blue_skin_checkbox)).isChecked());
            assertTrue(ConfigManager.Instance().loadBoolean("isColorChange"));
        } finally {
            // the app's settings outlive a test method in this JVM
            ConfigManager.Instance().putInt("isvip", 0);
            // The skin is reset to blue rather than to the earlier value, so every later test
            // starts from the same skin.
            ConfigManager.Instance().putString("skinColor", "blue");
        }
    }

    @Test
    public void cachesAreClearedAndRecordsSynced() {
        // The server records are seeded before login, so the later sync finds them.
        serverRecords();
        MainContainerActivity main = startLoggedIn();
        // Two Have_Read rows for news 101 and 102 under user 1001 are written before the screen
        // opens, so its count label shows 2.
        for (int id : new int[]{101, 102}) {
            ContentValues row = new ContentValues();
            row.put("NewsId", id);
            row.put("UserId", 1001);
            DBHelper.getInstance(main).getWritableDatabase().insert("Have_Read", null, row);
        }
        SettingActivity settings = open(main);
        TextView read = settings.findViewById(R.id.hvrdSize);
        assertEquals("2条", read.getText().toString());
        settings.findViewById(R.id.setting_clearhvrdcache).performClick();
        assertEquals("0条", read.getText().toString());
        // A pause and resume followed by settle shows that the label is refilled from the emptied
        // table and not from a stale count.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        settle(100);
        assertEquals("still none after a resume", "0条", read.getText().toString());
        // The table itself must be empty, not only the label.
        assertEquals(0, DBHelper.getInstance(main).getReadableDatabase().query("Have_Read", null, null, null, null, null, null).getCount());
        settings.findViewById(R.id.setting_clearpiccache).performClick();
        assertEquals("0B", ((TextView) settings.findViewById(R.id.picSize)).getText().toString());

        // The sync is polled for up to 10000 ms until both DAOs hold the seeded records: WPM "140"
        // for news 102 and user 1001, and an evaluation under key 10213, which is newsid 102,
        // paraid 1 and idindex 3 written one after the other.
        settings.findViewById(R.id.setting_async).performClick();
        UserWPMDao speeds = new UserWPMDao(main);
        ArticleEvaluateDao scores = new ArticleEvaluateDao(main);
        assertTrue(waitFor(() -> "140".equals(speeds.findDataById("102", "1001"))
                && scores.findDataById(10213, "1001") != null, 10000));
    }

    /**
     * Adds one reading-speed record and one evaluation record to user "1001" on the replacement
     * server; the speed record's newsid is a string while the evaluation's is an int.
     */
    private void serverRecords() {
        Map<String, Object> speed = new HashMap<>();
        speed.put("newsid", "102");
        speed.put("wpm", "140");
        speed.put("time", "2024-03-05 10:00:00");
        speed.put("timecount", "60");
        speed.put("wordcount", "140");
        speed.put("title", "A title");
        server.getServer().user("1001").wpm.add(speed);
        Map<String, Object> score = new HashMap<>();
        score.put("newsid", 102);
        score.put("paraid", 1);
        score.put("idindex", 3);
        score.put("score", "4.0");
        score.put("url", "voice/102-1-3.mp3");
        server.getServer().user("1001").evals.add(score);
    }

    @Test
    public void domainsAndPages() {
        MainContainerActivity main = startLoggedIn();
        SettingActivity settings = open(main);
        // an older domain than the one the server gives
        Constant.ZALDENIX_CN = "zaldenix-old.cn/";
        // Clicking the domain entry replaces the static Constant.ZALDENIX_CN with the server's
        // value; getDomainShort then gives it without the trailing slash.
        settings.findViewById(R.id.setting_domain).performClick();
        assertTrue(waitFor(() -> "zaldenix.cn/".equals(Constant.ZALDENIX_CN), 10000));
        assertEquals("zaldenix.cn", ConfigManager.Instance().getDomainShort());
        assertTrue(waitFor(() -> "您已经成功更新服务器设置".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Each row pairs an entry's view id with the exact url extra expected on the Web intent it
        // starts.
        Object[][] pages = {{R.id.setting_copyright, "http://m.zaldenix.cn/hr/copyright.jsp"},
                {R.id.setting_protocol, "http://speech.example:9001/api/protocolpri.jsp?company=1&apptype=EnglishDaily"},
                {R.id.setting_usage, "http://speech.example:9001/api/protocoluse666.jsp?company=1&apptype=EnglishDaily"}};
        for (Object[] page : pages) {
            settings.findViewById((Integer) page[0]).performClick();
            Intent web = next(settings);
            assertEquals(Web.class.getName(), web.getComponent().getClassName());
            assertEquals(page[1], web.getStringExtra("url"));
        }
        settings.findViewById(R.id.setting_aboutiyuba).performClick();
        follow(settings, AboutActivity.class);
        settings.findViewById(R.id.setting_improve).performClick();
        Intent improve = next(settings);
        assertEquals(ImproveUserActivity.class.getName(), improve.getComponent().getClassName());
        // The default of true means the check passes only when the intent carries an explicit
        // false.
        assertFalse(improve.getBooleanExtra("regist", true));

        // CALL_PHONE is granted before the click, and the dial intent must carry ACTION_DIAL and
        // the number as its data.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        settings.findViewById(R.id.setting_phone).performClick();
        Intent dial = next(settings);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // The toast's point total depends on the demo user's score as kept by the replacement
        // server.
        settings.findViewById(R.id.setting_recommend).performClick();
        assertTrue(waitFor(() -> "分享成功！+2分！您当前总积分:22".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
