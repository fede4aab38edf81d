/*
 * Reads a JSON reply holding result and message strings; the list argument is unused and content
 * is parsed on its own.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateClassResponse extends BaseJSONResponse {

	public String result;
	public String message;

	@Override
	protected boolean extractBody(JSONObject list, String content) {
		// result stays a string; a reply with no result key returns false.
		try {
			JSONObject listObject = new JSONObject(content);
			result = listObject.getString("result");
			// A missing message key also throws here, so the method returns false even though
			// result has already been set.
			message = listObject.getString("message");
			if (result.equals("1")) {
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

}
