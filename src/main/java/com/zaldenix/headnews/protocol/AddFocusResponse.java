/*
 * Reply for the follow-change request: extractBody reads nothing and returns true for any body.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONObject;

public class AddFocusResponse extends BaseJSONResponse {

	@Override
	protected boolean extractBody(JSONObject jsonObject, String bodyString) {
		
		return true;
	}

}
