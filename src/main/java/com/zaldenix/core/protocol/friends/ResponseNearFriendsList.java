/*
 * Parses the nearby-people reply. Result "711" turns each data entry into a FindFriends with
 * distance and sign time, and "392" marks the last page. All reading shares one try, so any
 * missing key, including a field of a single entry, makes extractBody return false.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.sqlite.mode.me.FindFriends;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 附近的人Response
 */
public class ResponseNearFriendsList extends BaseJSONResponse {
	public String result;
	public int total;// 附近好友总数量
	public String message;
	public ArrayList<FindFriends> list;
	public JSONArray data;
	public Boolean isLastPage=false;
	@Override
	protected boolean extractBody(JSONObject jso, String msg) {
		list = new ArrayList<FindFriends>();
		try {
			JSONObject json = new JSONObject(msg);

			result = json.getString("result");
			// total is read before result is checked, so a reply without total fails even when its
			// result is "392".
			total = json.getInt("total");
			if (result.equals("711")) {
				data = json.getJSONArray("data");

				if (data == null || data.length() == 0)
					return true;
				int length = data.length();
				for (int i = 0; i < length; i++) {
					FindFriends friendsdo = new FindFriends();
					JSONObject obj = (JSONObject) data.opt(i);
					friendsdo.userName = obj.getString("username");
					friendsdo.userid = obj.getString("uid");
					friendsdo.distance = obj.getDouble("distance");// 距离
					friendsdo.gender = obj.getString("gender");
					friendsdo.signTime = obj.getString("signTime");
					// If a later entry fails, the entries already added stay in list even though
					// false is returned.
					list.add(friendsdo);
				}
			}else if(result.equals("392")){//已经是最后一页
				isLastPage=true;
			}

		} catch (JSONException e) {

			e.printStackTrace();
			return false;
		}
		return true;
	}

}
