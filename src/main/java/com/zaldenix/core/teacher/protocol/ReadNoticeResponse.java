/*
 * Turns the reply text into public result and message strings, ignoring the list argument and
 * parsing content afresh.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadNoticeResponse extends BaseJSONResponse {
	
	public String result;
	public String message;
	
	@Override
	protected boolean extractBody(JSONObject list, String content) {
		
		// A body that isn't JSON or lacks a key is refused.
		try {
			JSONObject listObject = new JSONObject(content);
			result = listObject.getString("result");
			message = listObject.getString("message");
			// Only the exact string "1" prints the console line; result cannot be null here, since
			// getString throws when the key is absent.
			if(result.equals("1")){
				System.out.println("设置成已读");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
}
