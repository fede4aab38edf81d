/*
 * Parses the list of course packs into CoursePack objects, one per data element, together with the
 * result code. Each pack is copied key by key, except that picUrl is read from the key pic.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.core.sqlite.mode.mob.CoursePack;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The micro-course packs: result "1" = packs follow in data.
 */
public class SimpleCoursePackResponse extends BaseJSONResponse {

    public String result = "";
    public ArrayList<CoursePack> packList = new ArrayList<CoursePack>();

    @Override
    protected boolean extractBody(JSONObject object, String responseString) {
        try {
            JSONObject json = new JSONObject(responseString);
            result = json.optString("result");
            JSONArray data = json.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    // An element that is not an object throws, so the method returns false and the
                    // packs read before it stay in packList.
                    JSONObject item = data.getJSONObject(i);
                    CoursePack pack = new CoursePack();
                    pack.id = item.optInt("id");
                    pack.name = item.optString("name");
                    pack.desc = item.optString("desc");
                    pack.picUrl = item.optString("pic");
                    pack.ownerid = item.optInt("ownerid");
                    pack.classNum = item.optInt("classNum");
                    // The explicit fallback makes a missing or non-numeric price 0 rather than
                    // NaN, which optDouble returns without a fallback.
                    pack.price = item.optDouble("price", 0);
                    packList.add(pack);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
