/*
 * Turns a JSON reply listing articles into Article objects, plus a result code and a total count.
 * extractBody parses the raw body string, not the passed JSONObject, and fills the public fields
 * in place. hasLegalData then reports whether the reply counts as usable.
 */
package com.zaldenix.headnews.search.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetArticlesByIdsResponse1 extends BaseJSONResponse {
	public String result = "";
	public int total = -1;
	public List<Article> articles = new ArrayList<Article>();
	@Override
	protected boolean extractBody(JSONObject json, String body) {
		try {
			JSONObject src = new JSONObject(body);
			result = src.getString("result");
			// A non-numeric total throws NumberFormatException, which the JSONException handler
			// below does not catch.
			total = Integer.parseInt(src.getString("total"));
			JSONArray personArray = src.getJSONArray("data");
			if(null != personArray) {
				int count = personArray.length();
				JSONObject dataJSON;
				for(int i = 0; i < count; i++) {
					dataJSON = personArray.getJSONObject(i);
					Article article = new Article();

					// A missing or bad field ends filling for this article, so later fields keep
					// their defaults, but the article is still added.
					try {
						article.Title_cn = String.valueOf(dataJSON.getString("Title_cn"));
						article.Title = String.valueOf(dataJSON.getString("Title"));
						article.NewsId = Integer.parseInt(dataJSON.getString("NewsId"));
						article.ReadCount = Integer.parseInt(dataJSON.getString("ReadCount"));
						article.Pic = "http://staticvip."+Constant.ZALDENIX_CN+"cms/news/image/" + dataJSON.getString("Pic");
						article.CreatTime = String.valueOf(dataJSON.getString("CreatTime"));
						Log.v("SearchResponse",article.CreatTime+"article.CreatTime");
					} catch(Exception ex) {
					}


					articles.add(article);
				}
			}

			return true;

		} catch (JSONException e) {
			e.printStackTrace();
		}


		return false;
	}
	public boolean hasLegalData() {
		// Before extractBody runs, total is -1 and result is "", so this returns false.
		return result.equals("1") && total > 0;
	}
}
