/*
 * Parses the note-deletion reply, keeping result as text for the caller to test; extractBody
 * returns false and leaves result empty when the body is not JSON or has no result key.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除笔记返回响应
 *
 */
public class NoteDeleteResponse extends BaseJSONResponse
{
    public String result = "";

    @Override
    protected boolean extractBody(JSONObject headerObject, String body)
    {
        try {
            JSONObject js = new JSONObject(body);
            result = js.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
