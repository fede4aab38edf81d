/*
 * Parses a grade reply from JSON into the totalTime and positionByTime strings.
 */
package com.zaldenix.core.protocol.base;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GradeResponse extends BaseJSONResponse {
    public String totalTime;
    public String positionByTime;

    @Override
    protected boolean extractBody(JSONObject json, String result) {
        try {
            // Parses the raw body text rather than the json argument. A missing key throws
            // JSONException, so the method returns false.
            JSONObject obj2 = new JSONObject(result);
            totalTime = obj2.getString("totalTime");
            positionByTime = obj2.getString("positionByTime");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

}
