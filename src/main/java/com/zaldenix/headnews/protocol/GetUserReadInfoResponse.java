/*
 * Parses the user reading-statistics reply: it reads result first and, only when isRequestSuccess
 * sees "1", copies uid, timecount, wordcount, essaycount, wpm and ranking as strings. For any
 * other result code the statistic fields stay empty.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户数据反馈信息
 */
public class GetUserReadInfoResponse extends BaseJSONResponse {
    public String result = "";
    public String uid = "";
    public String timecount = "";
    public String wordcount = "";
    public String essaycount = "";
    public String wpm = "";
    public String ranking = "";

    @Override
    protected boolean extractBody(JSONObject headerObject, String body) {
        try {
            Log.v("GetUserReadInfoResponse", body);
            JSONObject js = new JSONObject(body);
            // getString throws when a key is missing, so a body without result, or a successful
            // one lacking any statistic, makes extractBody return false.
            this.result = js.getString("result");
            if (isRequestSuccess()) {
                this.uid = js.getString("uid");
                this.timecount = js.getString("timecount");
                this.wordcount = js.getString("wordcount");
                this.essaycount = js.getString("essaycount");
                this.wpm = js.getString("wpm");
                this.ranking = js.getString("ranking");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean isRequestSuccess() {
        // Exact string comparison with "1"; any other code, including the empty default before
        // parsing, counts as failure.
        return this.result.equals("1");
    }
}
