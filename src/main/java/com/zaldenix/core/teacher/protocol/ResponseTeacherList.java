/*
 * Parses a teacher-list reply into a result code and Teacher rows read from the data array.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of teachers: result "1" = rows follow in data.
 */
public class ResponseTeacherList extends BaseJSONResponse {

    public String result = "";
    public ArrayList<Teacher> list = new ArrayList<Teacher>();

    /**
     * Field names differ from the reply keys: tname fills name, tcity fills city and tdesc fills
     * desc, while uid keeps its key.
     */
    public static class Teacher {
        public String uid = "";
        public String name = "";
        public String city = "";
        public String desc = "";
    }

    @Override
    protected boolean extractBody(JSONObject jsonObject, String body) {
        try {
            JSONObject json = new JSONObject(body);
            result = json.optString("result");
            JSONArray data = json.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    Teacher t = new Teacher();
                    t.uid = obj.optString("uid");
                    t.name = obj.optString("tname");
                    t.city = obj.optString("tcity");
                    t.desc = obj.optString("tdesc");
                    list.add(t);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
