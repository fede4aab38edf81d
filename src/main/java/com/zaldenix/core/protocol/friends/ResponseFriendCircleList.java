/*
 * Parses one page of friends' posts into a last-page flag and a list of Doing rows. extractBody
 * parses bodyString itself and does not read bodyJson. The result and message come from the top
 * level, and each object in the data array becomes one Doing appended to list.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.protocol.VOABaseJsonResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of friends' posts: result "311" = rows follow, "312" = no more.
 */
public class ResponseFriendCircleList extends VOABaseJsonResponse {

    public String result = "";
    public String message = "";
    public boolean isLastPage;
    public ArrayList<Doing> list = new ArrayList<Doing>();

    /**
     * One post row, one per element of data. String fields hold "" and replynum holds 0 when the
     * matching key is absent.
     */
    public static class Doing {
        public String doid = "";
        public String uid = "";
        public String username = "";
        public String message = "";
        public String dateline = "";
        public int replynum;
    }

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            result = json.optString("result");
            message = json.optString("message");
            // Only the exact string "312" marks the last page. A missing result gives "", and so
            // false.
            isLastPage = "312".equals(result);
            JSONArray data = json.optJSONArray("data");
            // When data is missing or is not an array, the list stays empty and the parse still
            // counts as a success.
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    // An element that is not an object throws here. The method then returns false,
                    // and the rows added before it stay in list.
                    JSONObject obj = data.getJSONObject(i);
                    Doing doing = new Doing();
                    doing.doid = obj.optString("doid");
                    doing.uid = obj.optString("uid");
                    doing.username = obj.optString("username");
                    doing.message = obj.optString("message");
                    doing.dateline = obj.optString("dateline");
                    doing.replynum = obj.optInt("replynum");
                    list.add(doing);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
