/*
 * Fills result, jiFen and message from a JSON reply. Each key is read in its own try, so a missing
 * key leaves only that field null.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.core.protocol.VOABaseJsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseEditUserInfo extends VOABaseJsonResponse {

    public String result;
    public String jiFen;
    public String message;

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        JSONObject json = null;
        try {
            json = new JSONObject(bodyString);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            result = json.getString("result");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            jiFen = json.getString("jiFen");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            message = json.getString("message");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // A missing key does not count as a failure, so callers must check each field for null
        // themselves.
        return true;
    }
}
