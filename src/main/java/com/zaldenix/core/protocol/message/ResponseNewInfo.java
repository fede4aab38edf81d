package com.zaldenix.core.protocol.message;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseNewInfo extends BaseJSONResponse {

    public String result = "";
    /** Number of unread letters. */
    public int letter;

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            result = json.optString("result");
            letter = json.optInt("letter");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
