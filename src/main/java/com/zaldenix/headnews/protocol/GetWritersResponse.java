/*
 * Parses the writers reply by reading the capitalised keys Result and List, and converts the List
 * text into WriterInfo objects through GsonUtils.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.WriterInfo;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWritersResponse extends BaseJSONResponse{
	public String result = "";
	public List<WriterInfo> infos = new ArrayList<WriterInfo>();
	@Override
	protected boolean extractBody(JSONObject headerObject, String body)
	{
		try {
			JSONObject js = new JSONObject(body);
			// Keys are case-sensitive, so a reply with a lowercase result key throws here;
			// extractBody then returns false with infos still empty.
			result = js.getString("Result");
			infos = GsonUtils.toObjectList(js.getString("List"), WriterInfo.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
