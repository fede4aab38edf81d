/*
 * Parses the phone-submit reply, reading the extra fields only when result is 1.
 */
package com.zaldenix.core.protocol.base;

import android.util.Log;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseSubmitMessageCode extends BaseJSONResponse {
    public String result;
    public String msg = "" ;
    public  int res_code;
    public String userphone ;
    public String identifier;

    @Override
    protected boolean extractBody(JSONObject json,
                                  String bodyBuffer) {
        try {
            // Parses bodyBuffer, not the json argument. A missing result key throws and yields
            // false.
            JSONObject obj = new JSONObject(bodyBuffer);
            result = obj.getString("result");
            // On result 1, res_code, userphone and identifier must all be present, or getString or
            // getInt throws and the method returns false.
            if (result.equals("1")) {
                res_code = obj.getInt("res_code");
                userphone = obj.getString("userphone");
                identifier = obj.getString("identifier");
                Log.e("res_code",res_code + "");
                Log.e("userphone",userphone + "");
                Log.e("identifier",identifier + "");
            } else {
                // Any other result, for example "0", sets res_code to -1 and blanks both strings,
                // yet still returns true.
                res_code = -1;
                userphone ="";
                identifier = "";
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
