/*
 * Parses a book list reply: result, size and message are read as strings, then the data array is
 * mapped to MarketBook objects through GsonUtils.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.MarketBook;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookMarketResponse extends BaseJSONResponse {
	public List<MarketBook> books;
	public String result="";
	public String size="";
	public String message="";
	
	@Override
	protected boolean extractBody(JSONObject jsonObject, String bodyString) {
		// Reset to an empty list first, so after a failed parse books is an empty list rather than
		// null or an earlier result.
		books = new ArrayList<MarketBook>();
		try {
			JSONObject json=new JSONObject(bodyString);
			result=json.getString("result");
			size=json.getString("size");
			message=json.getString("message");
			books = GsonUtils.toObjectList(json.getString("data"), MarketBook.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

}
