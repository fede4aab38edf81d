/*
 * Parses a sign-in credit reply. It keeps result, and only when result is 200 does it also keep
 * the added and total credit as strings.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInRecordResponse extends BaseJSONResponse {
	public String result = "";
	public String addCredit = "";
	public String totalCredit = "";

	@Override
	protected boolean extractBody(JSONObject jsonRoot, String strData) {
		JSONObject root;
		try {
			root = new JSONObject(strData);

			result = root.getString("result");

			if (result.equals("200")) {
				addCredit = root.getString("addcredit");
				totalCredit = root.getString("totalcredit");
			}

			// Any parsed result returns true. A missing result or credit key returns false.
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}
}
