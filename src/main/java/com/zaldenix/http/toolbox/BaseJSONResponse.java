package com.zaldenix.http.toolbox;

import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON reply. The subclass gets the body parsed as an object (null when the body is not a JSON
 * object, e.g. an array or plain text) and the raw body text.
 */
public abstract class BaseJSONResponse extends BaseHttpResponse {

    @Override
    public boolean parse(String body) {
        JSONObject root = null;
        String trimmed = body == null ? "" : body.trim();
        if (trimmed.startsWith("\uFEFF")) {
            trimmed = trimmed.substring(1).trim();
        }
        if (trimmed.startsWith("{")) {
            try {
                root = new JSONObject(trimmed);
            } catch (JSONException e) {
                root = null;
            }
        }
        try {
            return extractBody(root, body);
        } catch (RuntimeException e) {
            LogUtils.e(getClass().getSimpleName(), "extractBody failed: " + e);
            return false;
        }
    }

    protected abstract boolean extractBody(JSONObject root, String body);
}
