/*
 * Parses the article-list reply by handing the JSON text under data to GsonUtils, producing a list
 * of Article.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetWriterArticlesResponse extends BaseJSONResponse
{
	public List<Article> infos = new ArrayList<>();
	
	@Override
	protected boolean extractBody(JSONObject headerObject, String body)
	{
		try {
			JSONObject js = new JSONObject(body);
			// A missing data key throws JSONException, leaving infos as the empty list and making
			// extractBody return false.
			infos = GsonUtils.toObjectList(js.getString("data"), Article.class);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
