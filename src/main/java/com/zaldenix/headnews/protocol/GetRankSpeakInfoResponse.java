/*
 * Parses the read-aloud rank reply into the string fields count, scores and myranking. The raw
 * body is parsed afresh. Text that is not JSON returns false and leaves every field untouched,
 * while a missing key sets its field to "0" and result to "".
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** The user's read-aloud sentence count, total score and rank. */
public class GetRankSpeakInfoResponse extends BaseJSONResponse {

    public String result = "";
    public String myCount = "0";
    public String myScores = "0";
    public String myRanking = "0";

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject js = new JSONObject(body);
            result = js.optString("result");
            myCount = js.optString("count", "0");
            myScores = js.optString("scores", "0");
            myRanking = js.optString("myranking", "0");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
