/*
 * Parses an article-detail reply. Result and total are read first, and the data array is mapped to
 * ArticleDetail objects only when result is "1". Any other code leaves details as the empty list.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.ArticleDetail;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetArticleDetailResponse extends BaseJSONResponse {

	private static final String TAG = GetArticleDetailResponse.class
			.getSimpleName();
	public String result = "";
	public String total = "";
	public List<ArticleDetail> details = new ArrayList<ArticleDetail>();


	@Override
	protected boolean extractBody(JSONObject jsonObject, String bodyString) {
		try {
			JSONObject json = new JSONObject(bodyString);
			result = json.getString("result");
			total = json.getString("total");
			// Testing the code first means a failure reply that has no data key still parses and
			// returns true.
			if (isResponseSuccess()) {
				details = GsonUtils.toObjectList(json.getString("data"),
						ArticleDetail.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Exact match on "1"; before any parse result is the empty string, so this returns false.
	 */
	public boolean isResponseSuccess() {
		if (result.equals("1")) {
			return true;
		} else {
			return false;
		}
	}

}
