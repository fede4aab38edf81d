/*
 * Builds the URL that lists articles by one user, with source, level and maxId fixed at 0 and the
 * page size taken from pageCounts.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class GetWriterArticlesRequest extends BaseJSONRequest
{
	public GetWriterArticlesRequest(int pageCounts, String uid)
	{
        setAbsoluteURI(
                "http://cms." + Constant.ZALDENIX_CN + "cmsApi/getMyNewsList.jsp?source=" + 0 + "&level=" + 0 + "&maxId=" + 0 + "&pageCounts=" + String.valueOf(pageCounts) + "&format=json&uid=" + uid);
	}
	
	@Override
	public BaseHttpResponse createResponse() {
		return new GetWriterArticlesResponse();
	}
}
