/*
 * Parses a user's profile reply into flat public fields plus an EditUserInfo that holds the six
 * study-level values. Every value is read from the top level of bodyString; bodyJson is unused. A
 * missing key gives "" for its field.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.core.protocol.VOABaseJsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUserDetailInfo extends VOABaseJsonResponse {

    public String result = "";
    public String gender = "";
    public String birthday = "";
    public String resideLocation = "";
    public String occupation = "";
    public String education = "";
    public String graduateschool = "";
    /**
     * This object is created with the response and never reassigned, so callers get a non-null
     * holder even when parsing fails.
     */
    public EditUserInfo editUserInfo = new EditUserInfo();

    /**
     * The study goals: present (p) and goal (g) levels, overall, speaking and reading.
     */
    public static class EditUserInfo {
        /**
         * These fields are private and have getters only. extractBody, as code of the enclosing
         * class, is what fills them, and code outside cannot change the levels.
         */
        private String plevel = "";
        private String ptalklevel = "";
        private String preadlevel = "";
        private String glevel = "";
        private String gtalklevel = "";
        private String greadlevel = "";

        public String getPlevel() {
            return plevel;
        }

        public String getPtalklevel() {
            return ptalklevel;
        }

        public String getPreadlevel() {
            return preadlevel;
        }

        public String getGlevel() {
            return glevel;
        }

        public String getGtalklevel() {
            return gtalklevel;
        }

        public String getGreadlevel() {
            return greadlevel;
        }
    }

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            // No message is kept for this reply; result is the only status field.
            result = json.optString("result");
            gender = json.optString("gender");
            birthday = json.optString("birthday");
            resideLocation = json.optString("resideLocation");
            occupation = json.optString("occupation");
            education = json.optString("education");
            graduateschool = json.optString("graduateschool");
            // The level keys sit at the top level of the reply, beside gender and birthday, not in
            // a nested object.
            editUserInfo.plevel = json.optString("plevel");
            editUserInfo.ptalklevel = json.optString("ptalklevel");
            editUserInfo.preadlevel = json.optString("preadlevel");
            editUserInfo.glevel = json.optString("glevel");
            editUserInfo.gtalklevel = json.optString("gtalklevel");
            editUserInfo.greadlevel = json.optString("greadlevel");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
