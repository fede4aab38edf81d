/*
 * Parses the notice-list reply into a result code and a list of Notice rows, one per element of
 * the data array.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Notices of new answers: result "1" = rows follow in data.
 */
public class ResponseNoticeList extends BaseJSONResponse {

    /**
     * Empty when the reply has no result key, because optString defaults to an empty string.
     */
    public String result = "";
    public ArrayList<Notice> list = new ArrayList<Notice>();

    public static class Notice {
        public String nid = "";
        public String qid = "";
        public String content = "";
        public String time = "";
        public boolean isRead;
    }

    /**
     * Reads body itself, not the passed jsonObject. A missing data array leaves list empty and
     * still returns true. A body that is not a JSON object, or an element that is not an object,
     * returns false.
     */
    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject json = new JSONObject(body);
            result = json.optString("result");
            JSONArray data = json.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    Notice n = new Notice();
                    n.nid = obj.optString("nid");
                    n.qid = obj.optString("qid");
                    n.content = obj.optString("content");
                    n.time = obj.optString("time");
                    // Only the text "1" marks a notice as read; a missing key or any other value
                    // gives false.
                    n.isRead = "1".equals(obj.optString("isread"));
                    list.add(n);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
