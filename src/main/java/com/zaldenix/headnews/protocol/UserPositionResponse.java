/*
 * Parses a user profile reply into a UserAddrInfo and fills it only when result is 1.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.UserAddrInfo;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPositionResponse extends BaseJSONResponse {

	public String result = "";
	public UserAddrInfo userInfo = new UserAddrInfo();

	@Override
	protected boolean extractBody(JSONObject jsonRoot, String strData) {
		JSONObject root;
		try {
			root = new JSONObject(strData);
			result = root.getString("result");

			if (result.equals("1")) {
				JSONObject data = root.getJSONObject("data");
				// Server keys map to fields by name, except realname to realName and mobile to
				// phone. A missing key throws and leaves the earlier fields filled.
				userInfo.email = data.getString("email");
				userInfo.qq = data.getString("qq");
				userInfo.realName = data.getString("realname");
				userInfo.uname = data.getString("uname");
				userInfo.phone = data.getString("mobile");
				userInfo.address = data.getString("address");
			}
			// True for any reply that has a result field, even one other than 1.
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;

	}
}
