/*
 * Builds the feedback request by adding the user id, the text, the email, fixed protocol, platform
 * and format values, and the app name to the feedback URL constant.
 */
package com.zaldenix.headnews.protocol;

import android.net.Uri;
import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class FeedBackRequest extends BaseJSONRequest {
	private static final String TAG=FeedBackRequest.class.getSimpleName();
	
	public FeedBackRequest(String content, String email, String uid) {
		StringBuilder sb=new StringBuilder(Constant.feedBackUrl);
		// Only the email goes through Uri.encode; the content and uid are appended as given, so
		// characters such as & or spaces in them are sent unescaped.
		sb.append("uid="+uid).append("&content="+content).append("&email="+Uri.encode(email)).append("&protocol=91001&platform=android&format=json").append("&app="+Constant.AppName);
		Log.e(TAG, sb.toString());
		setAbsoluteURI(sb.toString());
		
	}
	@Override
	public BaseHttpResponse createResponse() {
		return new FeedBackResponse();
	}

}
