/*
 * Reads result and message from the feedback reply's JSON object. Invalid JSON or a missing key
 * makes extractBody return false, and result may already be set when message is the key that is
 * missing.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackResponse extends BaseJSONResponse {
	public String result="";
	public String message="";

	@Override
	protected boolean extractBody(JSONObject jsonObject, String bodyString) {
		try {
			JSONObject jsObj = new JSONObject(bodyString);
			result=jsObj.getString("result");
			message=jsObj.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
