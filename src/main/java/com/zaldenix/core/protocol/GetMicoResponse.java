package com.zaldenix.core.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads result and show from the raw body text; on malformed JSON it returns false and keeps show
 * at "0", which hides the entry.
 */
public class GetMicoResponse extends BaseJSONResponse {

    public String result = "";
    /** "1" shows the micro-course entry; anything else hides it. */
    public String show = "0";

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject json = new JSONObject(body);
            // A missing result key gives an empty string.
            result = json.optString("result");
            show = json.optString("show", "0");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
