package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponsePublishMood extends BaseJSONResponse {

	public String result;
	public String message;

	@Override
	protected boolean extractBody(JSONObject list, String content) {
		// Parses content and ignores list; a missing key leaves later fields null, still returning
		// true.
		try {
			JSONObject listObject = new JSONObject(content);
			result = listObject.getString("result");
			message = listObject.getString("message");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return true;
	}

}
