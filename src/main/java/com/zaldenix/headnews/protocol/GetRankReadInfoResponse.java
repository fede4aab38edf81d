/*
 * Parses the reading-rank reply into string fields that are shown as they are. extractBody parses
 * the raw body text again and ignores the handed-in object. A body that is not JSON returns false,
 * and any key missing from it sets its field to "0" (result becomes "").
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** The user's reading totals (articles, words, words per minute) and rank. */
public class GetRankReadInfoResponse extends BaseJSONResponse {

    public String result = "";
    public String myCnt = "0";
    public String myWords = "0";
    public String myWpm = "0";
    public String myRanking = "0";

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject js = new JSONObject(body);
            result = js.optString("result");
            myCnt = js.optString("cnt", "0");
            myWords = js.optString("words", "0");
            myWpm = js.optString("wpm", "0");
            myRanking = js.optString("myranking", "0");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
