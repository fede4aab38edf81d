/*
 * Accepts every feedback reply as successful without reading it, so status and msg stay null.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONObject;

public class FeedBackJsonResponse extends BaseJSONResponse {

	public String	status;

	public String	msg;

	@Override
	protected boolean extractBody(JSONObject jsonObject, String body) {

		return true;
	}
}
