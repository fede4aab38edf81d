/*
 * Parses the slide list of one lesson into MbText objects, one per element of the data array,
 * together with the result code. responseString is parsed again, and the object argument is not
 * read.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.core.sqlite.mode.mob.MbText;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The slides (image + timing) of one lesson: result "1" = rows follow in data.
 */
public class SimpleCourseMbTextResponse extends BaseJSONResponse {

    public String result = "";
    public ArrayList<MbText> mbList = new ArrayList<MbText>();

    @Override
    protected boolean extractBody(JSONObject object, String responseString) {
        try {
            JSONObject json = new JSONObject(responseString);
            result = json.optString("result");
            JSONArray data = json.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    // An element that is not an object throws JSONException, so the method returns
                    // false and the slides read before it stay in mbList.
                    JSONObject item = data.getJSONObject(i);
                    MbText text = new MbText();
                    // The numeric fields use optInt, so a missing value becomes 0 instead of
                    // failing the parse. imageName becomes "" when its key is absent.
                    text.id = item.optInt("id");
                    text.PackId = item.optInt("PackId");
                    text.TitleId = item.optInt("TitleId");
                    text.type = item.optInt("type");
                    text.imageName = item.optString("imageName");
                    text.number = item.optInt("number");
                    text.seconds = item.optInt("seconds");
                    text.answer = item.optInt("answer");
                    mbList.add(text);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
