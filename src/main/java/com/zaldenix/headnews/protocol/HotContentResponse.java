/*
 * Reads count and the data array from the hot-words reply, keeping data as a raw JSONArray instead
 * of mapping it to model objects.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热点查询返回结果
 *
 */
public class HotContentResponse extends BaseJSONResponse
{
    public String count = "";
    public JSONArray content = new JSONArray();

    @Override
    protected boolean extractBody(JSONObject headerObject, String body)
    {
        try {
            JSONObject js = new JSONObject(body);
            // If count is present but data is missing, count is already updated while content
            // keeps its empty default and false is returned.
            count = js.getString("count");
            content = js.getJSONArray("data");

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
