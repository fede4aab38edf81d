package com.zaldenix.core.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads result and message from the raw body text; a missing key leaves an empty string, and
 * malformed JSON returns false with both fields unchanged.
 */
public class ModifyUserNameResponse extends VOABaseJsonResponse {

    public String result = "";
    public String message = "";

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            result = json.optString("result");
            message = json.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
