/*
 * Lists the first page of 20 entries for the user stored in PersonalHome, each with its name over
 * its content. The request is signed with an MD5 of the protocol number, the uid and a fixed
 * suffix.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import com.zaldenix.configation.Constant;
import com.zaldenix.module.toolbox.MD5;

import org.json.JSONObject;

import personal.iyuba.personalhomelibrary.PersonalHome;
import personal.iyuba.personalhomelibrary.ui.JsonListActivity;

/**
 * The user's private letters (first page), from the message-letter list service (60001).
 */
public class MessageActivity extends JsonListActivity {

    @Override
    protected String title() {
        return "消息";
    }

    @Override
    protected String url() {
        // With no user set, the uid is 0 and the request still goes out.
        String uid = String.valueOf(PersonalHome.getUserId());
        return "http://api." + Constant.ZALDENIX_COM + "v2/api.zaldenix?protocol=60001&uid=" + uid
                + "&asc=0&pageNumber=1&pageCounts=20&sign=" + MD5.getMD5ofStr("60001" + uid + "zaldenixV2");
    }

    @Override
    protected String rowTitle(JSONObject row) {
        return row.optString("name");
    }

    @Override
    protected String rowSubtitle(JSONObject row) {
        return row.optString("content");
    }
}
