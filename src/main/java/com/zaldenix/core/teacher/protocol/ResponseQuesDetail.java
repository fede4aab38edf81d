/*
 * Parses a question-detail reply into a result code, one question and a list of answers. The
 * question is decoded by ResponseQuesList.parse, so both replies map question fields the same way.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A question and its answers: result "1" = found.
 */
public class ResponseQuesDetail extends BaseJSONResponse {

    public String result = "";
    /**
     * Starts as an empty Question and is replaced only when the reply holds a question object, so
     * it is not null after parsing.
     */
    public ResponseQuesList.Question question = new ResponseQuesList.Question();
    public ArrayList<Answer> answers = new ArrayList<Answer>();

    public static class Answer {
        public String aid = "";
        public String uid = "";
        public String username = "";
        public String answer = "";
        public String time = "";
    }

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject json = new JSONObject(body);
            result = json.optString("result");
            JSONObject q = json.optJSONObject("question");
            if (q != null) {
                question = ResponseQuesList.parse(q);
            }
            JSONArray data = json.optJSONArray("answers");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    Answer a = new Answer();
                    a.aid = obj.optString("aid");
                    a.uid = obj.optString("uid");
                    a.username = obj.optString("username");
                    a.answer = obj.optString("answer");
                    a.time = obj.optString("time");
                    answers.add(a);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
