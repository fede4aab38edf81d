/*
 * Parses a book-detail JSON reply: result and message are read as strings, and the data value is
 * turned into a BookDetail by GsonUtils. Invalid JSON or a missing key makes extractBody return
 * false, and fields read before the failure keep their new values.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.BookDetail;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class BookDetailResponse extends BaseJSONResponse {
	public String result="";
	public String message="";
	public BookDetail bookDetail;
	@Override
	protected boolean extractBody(JSONObject jsonObject, String bodyString) {
		try {
			JSONObject json=new JSONObject(bodyString);
			result=json.getString("result");
			message=json.getString("message");
			bookDetail=GsonUtils.toObject(json.getString("data"), BookDetail.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
