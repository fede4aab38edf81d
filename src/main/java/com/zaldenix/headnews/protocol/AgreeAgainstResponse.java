/*
 * Parses a JSON object reply into its ResultCode and Message strings. Invalid JSON or a missing
 * key makes extractBody return false.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreeAgainstResponse extends BaseJSONResponse {

	/**
	 * Stays empty until a parse reaches this key.
	 */
	public String result="";
	public String message="";
	

	@Override
	protected boolean extractBody(JSONObject jsonObject, String bodyString) {
		try {
			JSONObject json=new JSONObject(bodyString);
			result=json.getString("ResultCode");
			message=json.getString("Message");
			if (result.equals("001")) {
				
			}else if(result.equals("000")){
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
