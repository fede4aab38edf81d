/*
 * Turns a JSON course-content reply into a list of CourseContent lessons. extractBody reparses the
 * raw response string and reads result. Only when result equals "1" does it walk every entry of
 * the data array and every item of that entry's btlist, adding one lesson per item in order.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.core.sqlite.mode.mob.CourseContent;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimpleCourseContentResponse extends BaseJSONResponse {
    public String responseString = "";
    public String result = "";

    public String PackId = "";
    public JSONArray data;
    public JSONArray btlist;
    public JSONObject jsonBody;
    public ArrayList<CourseContent> courseList;

    /**
     * Collects the lessons from the "btlist" of every entry in "data" when result is "1".
     */
    @Override
    protected boolean extractBody(JSONObject object, String responseString) {

        // A new list is made on every call, so lessons from an earlier parse are not kept.
        courseList = new ArrayList<CourseContent>();
        try {
            jsonBody = new JSONObject(responseString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            result = jsonBody.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // result keeps its "" default if the field is missing, so the list stays empty; the method
        // returns true either way.
        if (result.equals("1")) {
            try {
                data = jsonBody.getJSONArray("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (data != null && data.length() != 0) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject temp = (JSONObject) data.opt(i);
                    // A failure inside one entry, such as a missing btlist or a bad item field,
                    // skips the rest of that entry only. Lessons already added stay, so two
                    // entries of 2 and 3 good items give 5 lessons.
                    try {
                        btlist = temp.getJSONArray("btlist");
                        if (btlist == null || btlist.length() == 0) {
                            continue;
                        }
                        for (int j = 0; j < btlist.length(); j++) {
                            JSONObject item = (JSONObject) btlist.opt(j);
                            CourseContent courseContent = new CourseContent();
                            courseContent.id = item.getInt("id");
                            courseContent.lesson = item.getString("lesson");
                            courseContent.titleName = item.getString("titleName");
                            courseContent.cost = item.getDouble("cost");
                            // Every parsed lesson is marked not free, whatever its cost.
                            courseContent.IsFree = false;
                            courseList.add(courseContent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return true;
    }

}
