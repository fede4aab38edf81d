/*
 * Parses the reply for a single post into flat fields. It reads result and message from the top
 * level, then reads the post fields from a data object when one is present.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.core.protocol.VOABaseJsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One status post ("doing"): result "391" = found.
 */
public class ResponseDoingById extends VOABaseJsonResponse {

    public String result = "";
    public String message = "";
    public String doid = "";
    public String uid = "";
    public String username = "";
    public String content = "";
    public String dateline = "";
    public int replynum;

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            result = json.optString("result");
            message = json.optString("message");
            JSONObject data = json.optJSONObject("data");
            // When there is no data object, the post fields are read from the top level instead,
            // so a reply that puts them there still fills them.
            if (data == null) {
                data = json;
            }
            doid = data.optString("doid");
            uid = data.optString("uid");
            username = data.optString("username");
            // The post text comes from the key message. When data is absent, that is the same key
            // as the top-level message, so content then equals message.
            content = data.optString("message");
            dateline = data.optString("dateline");
            replynum = data.optInt("replynum");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
