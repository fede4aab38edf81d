/*
 * Reads tests done, right answers and rank from the test-rank reply body, which it parses anew as
 * JSON. A body that fails to parse returns false and changes nothing. Any absent key yields "0",
 * and an absent result yields "".
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** The user's tests done, right answers and rank. */
public class GetRankTestInfoResponse extends BaseJSONResponse {

    public String result = "";
    public String myTotalTest = "0";
    public String myTotalRight = "0";
    public String myRanking = "0";

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject js = new JSONObject(body);
            result = js.optString("result");
            myTotalTest = js.optString("totalTest", "0");
            myTotalRight = js.optString("totalRight", "0");
            myRanking = js.optString("myranking", "0");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
