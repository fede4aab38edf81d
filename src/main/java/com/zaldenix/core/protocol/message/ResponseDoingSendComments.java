/*
 * Reads result and message from a JSON reply and sets isSendSuccess from the result code.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.core.protocol.VOABaseJsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseDoingSendComments extends VOABaseJsonResponse {

    public String result;
    public String message;
    public boolean isSendSuccess;

    public ResponseDoingSendComments() {
        isSendSuccess = false;
    }

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        JSONObject json = null;
        try {
            json = new JSONObject(bodyString);
        } catch (JSONException e1) {
            e1.printStackTrace();
            // A body that is not JSON still returns true, which leaves result and message null and
            // isSendSuccess false from the constructor.
            return true;
        }
        try {
            // Each key is read in its own try, so a missing result stays null without blocking the
            // read of message; the comparison below then gives false instead of throwing.
            result = json.getString("result");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        try {
            message = json.getString("message");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // result code 361 marks a successful send
        if ("361".equals(result)) {
            isSendSuccess = true;
        } else {
            isSendSuccess = false;
        }
        return true;
    }
}
