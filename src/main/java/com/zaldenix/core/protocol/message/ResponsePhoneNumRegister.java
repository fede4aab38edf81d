/*
 * Parses the registration reply into the result code, the message and a success flag derived from
 * the code.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.core.protocol.VOABaseJsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponsePhoneNumRegister extends VOABaseJsonResponse {

    /** "111" = registered, "112" = user name exists, "115" = phone number exists. */
    public String resultCode = "";
    public String message = "";
    public boolean isRegSuccess = false;

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            resultCode = json.optString("result");
            message = json.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // This is set only after a successful parse, so a body that fails to parse leaves
        // isRegSuccess false. "112", "115" and every code other than "111" also give false.
        isRegSuccess = "111".equals(resultCode);
        return true;
    }
}
