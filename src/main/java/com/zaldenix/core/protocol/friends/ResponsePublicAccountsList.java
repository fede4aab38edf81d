/*
 * Parses one page of public accounts into result, message and a list of FindFriends. bodyString is
 * parsed again instead of using bodyJson. Each object in the data array becomes one FindFriends
 * appended to list.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.protocol.VOABaseJsonResponse;
import com.zaldenix.core.sqlite.mode.me.FindFriends;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of public accounts: result "141" = rows follow in data.
 */
public class ResponsePublicAccountsList extends VOABaseJsonResponse {

    public String result = "";
    public String message = "";
    public ArrayList<FindFriends> list = new ArrayList<FindFriends>();

    @Override
    protected boolean extractBody(JSONObject bodyJson, String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            result = json.optString("result");
            message = json.optString("message");
            JSONArray data = json.optJSONArray("data");
            // Without a data array the list stays empty and the method still returns true.
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    // Only userid, userName and doing are set, from the keys uid, username and
                    // text. The other FindFriends fields keep their defaults.
                    FindFriends friend = new FindFriends();
                    friend.userid = obj.optString("uid");
                    friend.userName = obj.optString("username");
                    friend.doing = obj.optString("text");
                    list.add(friend);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
