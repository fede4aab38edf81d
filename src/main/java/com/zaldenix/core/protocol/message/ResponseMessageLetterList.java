/*
 * Parses one page of letters into result, message and Letter rows. It extends BaseJSONResponse
 * directly rather than VOABaseJsonResponse. bodyString is parsed again, and each object in data
 * becomes one Letter appended to list.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the user's letters: result "601" = rows follow in data.
 */
public class ResponseMessageLetterList extends BaseJSONResponse {

    public String result = "";
    public String message = "";
    public ArrayList<Letter> list = new ArrayList<Letter>();

    /**
     * One letter per data element. Its string fields are "" when their key is absent.
     */
    public static class Letter {
        public String friendid = "";
        public String name = "";
        public String content = "";
        public String dateline = "";
        public boolean isnew;
    }

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            result = json.optString("result");
            message = json.optString("message");
            JSONArray data = json.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    // An element that is not an object throws, so the method returns false and the
                    // letters read before it stay in list.
                    JSONObject obj = data.getJSONObject(i);
                    Letter letter = new Letter();
                    letter.friendid = obj.optString("friendid");
                    letter.name = obj.optString("name");
                    letter.content = obj.optString("content");
                    letter.dateline = obj.optString("dateline");
                    // isnew is true only for the string "1". "0", a missing key or any other value
                    // gives false.
                    letter.isnew = "1".equals(obj.optString("isnew"));
                    list.add(letter);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
