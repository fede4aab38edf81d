package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBasicResponse extends BaseJSONResponse {

	public String result;
	public String message;

	@Override
	protected boolean extractBody(JSONObject list, String content) {
		// A JSONException is only printed, so callers should check result and message for null
		// before using them.
		try {
			JSONObject listObject = new JSONObject(content);
			result = listObject.getString("result");
			message = listObject.getString("message");
			if (result.equals("1")) {
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

}
