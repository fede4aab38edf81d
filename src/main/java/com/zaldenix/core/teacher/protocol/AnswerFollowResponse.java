package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerFollowResponse extends BaseJSONResponse{
	public String result;
	public String message;

	@Override
	protected boolean extractBody(JSONObject jsonObject, String body) {
		// The body is reparsed; a body that isn't JSON or lacks a key is refused.
		try {
			JSONObject body1 = new JSONObject(body);
			result = body1.getString("result");
			message = body1.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
