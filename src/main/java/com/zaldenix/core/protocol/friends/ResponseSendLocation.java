/*
 * Parses the reply to a location upload, keeping only result and message from bodyString; bodyJson
 * is not read. A body that is not a JSON object makes extractBody return false and leaves both
 * fields unchanged.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.protocol.VOABaseJsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to RequestSendLocation: result "701" = location stored.
 */
public class ResponseSendLocation extends VOABaseJsonResponse {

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
