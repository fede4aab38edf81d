/*
 * Parses the geocoder JSON body itself, keeping the status and the formatted_address of the first
 * result only.
 */
package com.zaldenix.core.protocol.base;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Geocoder reply: the first result's formatted address.
 */
public class LocationResponse extends BaseJSONResponse {

    public String status = "";
    public String address = "";

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            status = json.optString("status");
            JSONArray results = json.optJSONArray("results");
            // A missing or empty results list leaves address as an empty string.
            if (results != null && results.length() > 0) {
                // A first entry that is not an object throws here and makes the method return
                // false.
                address = results.getJSONObject(0).optString("formatted_address");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
