package com.zaldenix.core.protocol.message;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCancelAttention extends BaseJSONResponse {

    public String result;
    public String message;

    /**
     * There is no constructor default, so result stays null when the body is not JSON or lacks
     * result. True is returned either way.
     */
    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        JSONObject json;
        try {
            json = new JSONObject(bodyString);
            result = json.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }
}
