/*
 * Parses the guess-friends reply from the raw message. Result "591" builds a FindFriends for each
 * data entry, "592" sets isLastPage, and any other code leaves list empty. extractBody returns
 * false only when the message cannot be parsed or has no result.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.protocol.VOABaseJsonResponse;
import com.zaldenix.core.sqlite.mode.me.FindFriends;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 猜你的朋友response
 * 
 */
public class ResponseGuessFriendsList extends VOABaseJsonResponse {
	public String result;
	public String message;
	public ArrayList<FindFriends> list;
	public JSONArray data;
	public Boolean isLastPage=false;
	@Override
	protected boolean extractBody(JSONObject jso, String msg) {
		JSONObject json=null;
		try {
			json = new JSONObject(msg);
		} catch (JSONException e) {

			e.printStackTrace();
			return false;
		}
		list = new ArrayList<FindFriends>();

		try {
			result = json.getString("result");

		} catch (JSONException e) {

			e.printStackTrace();
			return false;
		}
		if (result.equals("591")) {// 表示对应的uid号数据存在
			try {
				// A missing data array is only logged. data then stays null on a fresh object, and
				// the method returns true with an empty list.
				data = json.getJSONArray("data");
			} catch (JSONException e) {

				e.printStackTrace();
			}

			if (data == null || data.length() == 0)
				return true;
			int length = data.length();
			for (int i = 0; i < length; i++) {
				// Each entry has its own try, so an entry that lacks a key is logged and skipped
				// while the later entries are still added.
				try {
					FindFriends friendsdo = new FindFriends();
					JSONObject obj = (JSONObject) data.opt(i);
					friendsdo.userid = obj.getString("uid");
					friendsdo.vip = obj.getString("vip");
					friendsdo.doing = obj.getString("doing");// 个性签名
					friendsdo.userName = obj.getString("username");
					friendsdo.gender = obj.getString("gender");
					list.add(friendsdo);
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		}else if(result.equals("592")){//无此数据或已是最后一页
			isLastPage = true;
		}
		return true;
	}

}
