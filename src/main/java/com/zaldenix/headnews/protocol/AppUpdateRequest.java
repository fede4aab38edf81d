/*
 * Builds a GET request that sends the current version number and asks for update information as
 * XML. The reply is parsed by AppUpdateResponse.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseXMLRequest;

public class AppUpdateRequest extends BaseXMLRequest {

	private static final String TAG=AppUpdateRequest.class.getSimpleName();
	
	public AppUpdateRequest(int currVer) {
		StringBuilder sb=new StringBuilder(Constant.appUpdateUrl);
		// For example, version 12 appends currver=12&format=xml directly to the update URL
		// constant, with no separator added here.
		sb.append("currver="+currVer)
		.append("&format=xml");
		
		setAbsoluteURI(sb.toString());
		Log.e(TAG, sb.toString());
		setMethod(GET);
	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new AppUpdateResponse();
	}

}
