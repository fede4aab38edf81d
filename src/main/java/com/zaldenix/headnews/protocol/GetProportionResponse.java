/*
 * Parses the JSON reply to a proportion request: it logs the raw body, reads result, and converts
 * the data array into Category objects only when result is "1". It returns false on a
 * JSONException and otherwise returns true whatever result says, so callers check
 * isResponseSuccess.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.headnews.model.Category;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetProportionResponse extends BaseJSONResponse {

    public String result = "";
    public List<Category> categories = new ArrayList<>();

    @Override
    protected boolean extractBody(JSONObject jsonRootObject, String bodyData) {
        JSONObject jsonObj = null;
        try {
            Log.v("GetProportionResponse", bodyData);
            jsonObj = new JSONObject(bodyData);
            result = jsonObj.getString("result");
            // categories stays an empty list unless result is "1".
            if (isResponseSuccess()) {
                categories = GsonUtils.toObjectList(jsonObj.getString("data"), Category.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Compares result as a string, and since result is empty before parsing, this returns false
     * until then.
     */
    public boolean isResponseSuccess() {
        if (result.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

}
