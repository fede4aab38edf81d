/*
 * Builds a GET request for the startup picture by appending the caller's path to the startup
 * picture URL constant. The reply is parsed by an AdResponse.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class AdRequest extends BaseJSONRequest {

	public AdRequest(String url) {
		StringBuilder sb = new StringBuilder(Constant.startUpPicUrl);
		sb.append(url);
		Log.e("Adreuest--", sb.toString());
		setAbsoluteURI(sb.toString());
		setMethod(GET);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new AdResponse();
	}

}
