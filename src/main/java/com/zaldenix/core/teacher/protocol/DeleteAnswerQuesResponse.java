/*
 * Turns a reply body into result and message strings by parsing the raw body text again. A failed
 * parse makes the response refuse the body.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAnswerQuesResponse extends BaseJSONResponse{
	public String result;

	public String message;

	@Override
	protected boolean extractBody(JSONObject jsonObject, String body) {
		try {
			// Both keys are required; invalid JSON or a missing key is logged and ends with false.
			JSONObject body1 = new JSONObject(body);
			result = body1.getString("result");
			message = body1.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// Returns true once both fields are read.
		return true;
	}
}
