/*
 * Parses a question-list reply into result, message and Question rows. Its package-level parse
 * also decodes the question object of ResponseQuesDetail, so both replies share one field mapping.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of questions: result "1" = rows follow in data.
 */
public class ResponseQuesList extends BaseJSONResponse {

    public String result = "";
    public String message = "";
    public ArrayList<Question> list = new ArrayList<Question>();

    public static class Question {
        public String qid = "";
        public String uid = "";
        public String username = "";
        public String question = "";
        public String time = "";
        public int answerCount;
    }

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject json = new JSONObject(body);
            result = json.optString("result");
            message = json.optString("message");
            JSONArray data = json.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    list.add(parse(data.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Maps one JSON object to a Question; absent keys give empty strings, and answerCount 0
     * through optInt, instead of throwing.
     */
    static Question parse(JSONObject obj) {
        Question q = new Question();
        q.qid = obj.optString("qid");
        q.uid = obj.optString("uid");
        q.username = obj.optString("username");
        q.question = obj.optString("question");
        q.time = obj.optString("time");
        q.answerCount = obj.optInt("answerCount");
        return q;
    }
}
