package com.zaldenix.core.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads result, addcredit and totalcredit from the raw body text; malformed JSON returns false and
 * leaves the defaults.
 */
public class AddCreditsResponse extends BaseJSONResponse {

    /** 200 = credits added. */
    public int result;
    public String addcredit = "0";
    public String totalcredit = "0";

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject json = new JSONObject(body);
            result = json.optInt("result");
            // A missing key keeps "0", and a missing result gives 0, which is not the 200 success
            // code.
            addcredit = json.optString("addcredit", "0");
            totalcredit = json.optString("totalcredit", "0");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
