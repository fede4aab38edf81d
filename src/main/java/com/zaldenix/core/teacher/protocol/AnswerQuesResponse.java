/*
 * Parses a reply body into result, message and jiFen strings, reparsing the raw body text rather
 * than using the given object.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerQuesResponse extends BaseJSONResponse {
	public String result;
	public String message;
	public String jiFen;

	@Override
	protected boolean extractBody(JSONObject jsonObject, String body) {
		try {
			JSONObject body1 = new JSONObject(body);
			result = body1.getString("result");
			message = body1.getString("message");
			// jiFen is optional: a missing key leaves it null instead of refusing the body, unlike
			// result and message.
			jiFen = body1.optString("jiFen", null);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
