/*
 * Builds the request that updates which news category a user follows. It is signed with an MD5
 * digest of the fixed cms type, the type, the uid, the category id and the current day.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AddFocusRequest extends  BaseJSONRequest {

	/**
	 * The day is formatted once, when the object is built, as yyyy-MM-dd in the China locale. A
	 * request built just before midnight therefore signs with the earlier day.
	 */
	private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
	private String date =sdf.format(new Date());
	
	public AddFocusRequest(String uid,String type,String categoryid) {
		StringBuilder sb = new StringBuilder();
		// The signature puts type before uid, unlike the query string; changing the order of
		// either one changes the digest.
		String rawSign = "news"+type+uid+categoryid+date;
	     String sign=MD5.getMD5ofStr(rawSign);
	     sb.append("http://cms."+Constant.ZALDENIX_CN+"newsApi/updateMyCms.jsp?uid=").append(uid).append("&cmstype=news")
	     .append("&type=").append(type).append("&categoryid=").append(categoryid)
	     .append("&sign=").append(sign);
	     
		setAbsoluteURI(sb.toString());
		
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new AddFocusResponse();
	}

}
