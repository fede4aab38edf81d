/*
 * Turns the study-detail reply, already parsed into jsonObject, into result plus one
 * StatisticsDetail for each entry of its data array.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.statistics.StatisticsDetail;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One page of study records, each a row of column texts (text5 only where the type has a fifth column). */
public class GetStudyDetailResponse extends BaseJSONResponse {

    public String result = "";
    public List<StatisticsDetail> details = new ArrayList<>();

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        // Without a parsed object there is nothing to read, so the reply counts as failed.
        if (jsonObject == null) {
            return false;
        }
        result = jsonObject.optString("result");
        JSONArray data = jsonObject.optJSONArray("data");
        // A missing data array leaves details empty and still returns true. Rows are appended to
        // details, not swapped in.
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject row = data.optJSONObject(i);
            StatisticsDetail detail = new StatisticsDetail();
            detail.text1 = row.optString("text1");
            detail.text2 = row.optString("text2");
            detail.text3 = row.optString("text3");
            detail.text4 = row.optString("text4");
            // text5 stays null when absent, while text1 to text4 become empty strings, so a null
            // text5 marks a four-column row.
            detail.text5 = row.optString("text5", null);
            details.add(detail);
        }
        return true;
    }
}
