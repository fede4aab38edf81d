/*
 * Parses the reply body text as JSON and copies its result string; if parsing fails or the key is
 * absent, result stays null.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetPhoneAndRand extends BaseJSONResponse {

    public String result;

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        JSONObject json;
        try {
            json = new JSONObject(bodyString);
            result = json.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
