package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponsePublishMood extends BaseJSONResponse {

	public String result;
	public String message;

	@Override
	protected boolean extractBody(JSONObject list, String content) {
		// Parses content and ignores list; malformed content or a missing result returns
		// false.
		try {
			JSONObject listObject = new JSONObject(content);
			result = listObject.getString("result");
			message = listObject.optString("message", null);

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

}
