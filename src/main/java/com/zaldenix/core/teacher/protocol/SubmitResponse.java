package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitResponse extends BaseJSONResponse {

	public String result;
	public String message;

	@Override
	protected boolean extractBody(JSONObject list, String content) {
		// message is optional; a body that is not JSON or lacks result is refused.
		try {
			JSONObject listObject = new JSONObject(content);
			result = listObject.getString("result");
			message = listObject.optString("message", null);
			if (result.equals("1")) {
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

}
