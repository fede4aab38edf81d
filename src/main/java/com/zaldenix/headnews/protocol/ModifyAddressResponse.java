/*
 * Parses the reply to an address change, storing only the result field as text; extractBody
 * returns false when the body is not JSON or lacks result.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用户地址response请求
 *
 */
public class ModifyAddressResponse extends BaseJSONResponse
{
	public String result = "";
	
	@Override
	protected boolean extractBody(JSONObject headerObject, String body)
	{
		try {
			JSONObject js = new JSONObject(body);
			result = js.getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
