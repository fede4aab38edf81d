/*
 * Builds the request for a user's followed news categories. It is signed with an MD5 digest over
 * the fixed cms type, the user id, the keyword and the current day. The XML reply is parsed by
 * AycodeResponse.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseXMLRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AycodeRequest extends BaseXMLRequest {

	/**
	 * The day is fixed once per instance, in the China locale, so a request built before local
	 * midnight carries the earlier day in its digest.
	 */
	private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
	private String date =sdf.format(new Date());
	public AycodeRequest(String userId, String keyword) {
		StringBuilder sb=new StringBuilder();
		// sign is md5(cmstype + uid + type + date), date formatted as yyyy-MM-dd
	String rawSign="news"+userId+keyword+date;
		String sign=MD5.getMD5ofStr(rawSign);
		// The keyword is sent as the type parameter, matching its place in the signature.
		sb.append("http://cms."+Constant.ZALDENIX_CN+"newsApi/getMyCms.jsp?uid=").append(userId).append("&cmstype=news&type=")
		.append(keyword).append("&sign=").append(sign);
		setAbsoluteURI(sb.toString());
		Log.e("AycodeRequest", sb.toString());
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new AycodeResponse();
	}

}
