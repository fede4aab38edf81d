/*
 * Reply for the collection update: extractBody ignores the body and always returns true.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONObject;

public class ArticleCollectResponse extends BaseJSONResponse {

	@Override
	protected boolean extractBody(JSONObject jsonObject, String bodyString) {
		return true;
	}

}
