package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AskQuesResponse extends BaseJSONResponse{
	public String result;

	public String message;

	@Override
	protected boolean extractBody(JSONObject jsonObject, String body) {
		// Parses the raw body; on a missing key, the fields after it stay unset.
		try {
			JSONObject body1 = new JSONObject(body);
			result = body1.getString("result");
			message = body1.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Always reports success to the caller.
		return true;
	}
}
