/*
 * Builds a parameterless GET request for the headline scroll pictures. The reply is parsed by
 * BannerResponse.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class BannerRequest extends BaseJSONRequest {

	public BannerRequest() {
		StringBuilder sb=new StringBuilder();
		sb.append("http://dev."+Constant.ZALDENIX_CN+"getScrollPicApi.jsp?")
		    .append("type=class.headline");
		setAbsoluteURI(sb.toString());
		setMethod(GET);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new BannerResponse();
	}


}
