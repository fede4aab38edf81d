/*
 * Builds a GET request for a user's recent reading records and pairs it with
 * GetRecentReadInfoResponse1, which parses the reply.
 */
package com.zaldenix.headnews.search.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class GetRecentReadInfoRequest1 extends BaseJSONRequest{

	private static final String TAG = GetRecentReadInfoRequest1.class.getSimpleName();
	
	public GetRecentReadInfoRequest1(String uid ) {


		StringBuilder requestUrl=new StringBuilder(Constant.recentInfoUrl);

		// uid is appended unencoded, so Constant.recentInfoUrl must already end where a query
		// parameter can start.
		requestUrl.append("uid="+uid);


		Log.e(TAG, requestUrl.toString());
		setAbsoluteURI(requestUrl.toString());


		setMethod(GET);
	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new GetRecentReadInfoResponse1();
	}
}
