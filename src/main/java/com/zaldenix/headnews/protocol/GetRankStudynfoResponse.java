package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** The user's study totals and rank (getStudyRanking.jsp). */
public class GetRankStudynfoResponse extends BaseJSONResponse {

    public String result = "";
    public String myTotalTime = "0";
    public String myTotalWord = "0";
    public String myTotalEssay = "0";
    public String myRanking = "0";

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject js = new JSONObject(body);
            result = js.optString("result");
            myTotalTime = js.optString("totalTime", "0");
            myTotalWord = js.optString("totalWord", "0");
            myTotalEssay = js.optString("totalEssay", "0");
            myRanking = js.optString("myranking", "0");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
