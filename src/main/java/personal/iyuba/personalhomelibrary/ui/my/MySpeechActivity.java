/*
 * Lists the recordings of the user stored in PersonalHome, each with its content over a line of
 * score and creation date.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import com.zaldenix.configation.Constant;
import com.zaldenix.module.toolbox.MD5;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import personal.iyuba.personalhomelibrary.PersonalHome;
import personal.iyuba.personalhomelibrary.ui.JsonListActivity;

/**
 * The user's read-aloud recordings, with their scores.
 */
public class MySpeechActivity extends JsonListActivity {

    @Override
    protected String title() {
        return "我的配音";
    }

    @Override
    protected String url() {
        String uid = String.valueOf(PersonalHome.getUserId());
        // The sign mixes in today's date from the device clock, so it changes each day; for uid
        // 1001 it is the MD5 of "1001getWorksByUserId" followed by the yyyy-MM-dd date.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return "http://voa." + Constant.ZALDENIX_CN + "voa/getWorksByUserId.jsp?uid=" + uid
                + "&topic=" + Constant.TOPIC + "&shuoshuoType=2,4&type=" + Constant.TOPIC
                + "&topicId=0&sign=" + MD5.getMD5ofStr(uid + "getWorksByUserId" + date);
    }

    @Override
    protected String rowTitle(JSONObject row) {
        return row.optString("content");
    }

    @Override
    protected String rowSubtitle(JSONObject row) {
        // optString gives "" for a missing key, so a row without a score still shows the label.
        return "得分 " + row.optString("score") + "  " + row.optString("CreateDate");
    }
}
