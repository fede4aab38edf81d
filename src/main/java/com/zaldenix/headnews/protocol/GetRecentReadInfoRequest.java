/*
 * Builds a GET request for a user's recent reading records by appending uid and thisNumber to
 * Constant.recentInfoUrl, and names GetRecentReadInfoResponse as the parser.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class GetRecentReadInfoRequest extends BaseJSONRequest
{
	private static final String TAG = GetRecentReadInfoRequest.class.getSimpleName();
	
	public GetRecentReadInfoRequest(String uid, int thisNumber)
	{
		StringBuilder absoluteURI = new StringBuilder(Constant.recentInfoUrl);
		// uid is appended with no leading separator, so Constant.recentInfoUrl must already end
		// where the first query parameter can begin.
		absoluteURI.append("uid=" + uid);
		absoluteURI.append("&thisNumber=" + thisNumber);
        setAbsoluteURI(absoluteURI.toString());
        // GET
        setMethod(GET);
        Log.e("GetRecentReadInfo", absoluteURI.toString());
	}
	
	@Override
	public BaseHttpResponse createResponse()
	{
		return new GetRecentReadInfoResponse();
	}

}
