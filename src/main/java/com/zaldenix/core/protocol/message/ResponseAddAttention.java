package com.zaldenix.core.protocol.message;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAddAttention extends BaseJSONResponse {

    public String result;
    public String message;

    public ResponseAddAttention() {
        result = "";
        message = "";
    }

    /**
     * Parses bodyString, not bodyJson. A body that is malformed or has no result is refused.
     */
    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        JSONObject json;
        try {
            json = new JSONObject(bodyString);
            result = json.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
