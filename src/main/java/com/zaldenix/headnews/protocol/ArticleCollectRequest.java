/*
 * Builds the request that updates a user's collection entry for an article. It sends fixed group,
 * app id, sentence and topic values along with the caller's user id, type and article id.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class ArticleCollectRequest extends BaseJSONRequest{

	public ArticleCollectRequest(String uid, String type, String voaid) {
		StringBuilder sb=new StringBuilder();
		sb.append("http://apps."+Constant.ZALDENIX_CN+"zaldenix/updateCollect.jsp?")
		.append("groupName=Zaldenix")
		.append("&sentenceFlg=0")
		.append("&appId=240")
		.append("&userId=").append(uid)
		.append("&type=").append(type)
		.append("&voaId=").append(voaid)
		.append("&sentenceId=0")
		.append("&topic=headnews");

		// The caller's values are appended without encoding, so they must already be safe to place
		// in a URL.
		setAbsoluteURI(sb.toString());
		Log.e("ArticleCollect", sb.toString());
	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new ArticleCollectResponse();
	}

}
