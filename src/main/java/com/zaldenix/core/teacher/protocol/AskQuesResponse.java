package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AskQuesResponse extends BaseJSONResponse{
	public String result;

	public String message;

	@Override
	protected boolean extractBody(JSONObject jsonObject, String body) {
		// Parses the raw body; message is optional, a missing result is refused.
		try {
			JSONObject body1 = new JSONObject(body);
			result = body1.getString("result");
			message = body1.optString("message", null);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// Reports success to the caller when the body and its result parsed.
		return true;
	}
}
