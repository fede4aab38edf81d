/*
 * Builds the URL for the list of featured writers, signed with the MD5 of a fixed prefix and the
 * current day.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GetWritersRequest extends BaseJSONRequest{
   SimpleDateFormat df;
	String sign;
	public GetWritersRequest()
	{
		// With no Locale argument the pattern uses the device's default locale, unlike the
		// requests that pass Locale.CHINA.
		df = new SimpleDateFormat("yyyy-MM-dd");
		// The sign changes once per calendar day: "VipUsers" followed by the yyyy-MM-dd string.
		sign = "VipUsers"+df.format(new Date());
		setAbsoluteURI("http://cms."+ Constant.ZALDENIX_CN+"cmsApi/getVipUsers.jsp"+"?format=json&sign="+MD5.getMD5ofStr(sign));
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new GetWritersResponse();
	}
}
