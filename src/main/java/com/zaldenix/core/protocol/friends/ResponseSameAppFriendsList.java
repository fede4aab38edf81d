/*
 * Parses the same-app friends reply. Only result "261" reads friendCounts and builds a FindFriends
 * with app name and id for each data entry. opt lookups give empty strings or 0 for missing keys,
 * so false comes only from an unparsable message or a missing data array.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.sqlite.mode.me.FindFriends;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邮遇动态Response
 * 
 * 
 */
public class ResponseSameAppFriendsList extends BaseJSONResponse {
	public String result;
	public String message;
	public ArrayList<FindFriends> list;
	public JSONArray data;
	public int friendCounts;//邮遇好友总数
	@Override
	protected boolean extractBody(JSONObject jso, String msg) {
		list = new ArrayList<FindFriends>();
		try {
			JSONObject json = new JSONObject(msg);
			// optString means a missing result never throws. It matches no branch, and the method
			// returns true with an empty list.
			result = json.optString("result");
			if (result.equals("261")) {
				friendCounts = json.optInt("friendCounts");
				data = json.getJSONArray("data");
				if (data == null || data.length() == 0)
					return true;
				int length = data.length();
				for (int i = 0; i < length; i++) {
					FindFriends friendsdo = new FindFriends();
					JSONObject obj = (JSONObject) data.opt(i);
					friendsdo.userid = obj.optString("uid");
					friendsdo.userName = obj.optString("username");
					friendsdo.appName = obj.optString("appname");
					friendsdo.appid = obj.optString("appid");
					friendsdo.gender = obj.optString("gender");
					list.add(friendsdo);
				}

			}

		} catch (JSONException e) {

			e.printStackTrace();
			return false;
		}
		return true;
	}

}
