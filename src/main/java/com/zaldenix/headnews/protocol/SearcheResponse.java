/*
 * Parses a search reply into a raw JSONObject and keeps it in the public jsonRoot field for
 * callers to read.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SearcheResponse extends BaseJSONResponse {
	public JSONObject jsonRoot;

	@Override
	protected boolean extractBody(JSONObject jsonRoot, String strData) {
		try {
			// Malformed text returns false and leaves the field unset.
			jsonRoot = new JSONObject(strData);
			this.jsonRoot = jsonRoot;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

}
