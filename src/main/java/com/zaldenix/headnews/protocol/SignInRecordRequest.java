/*
 * Builds a sign-in credit request. Its flag is an MD5.getMD5ofStr digest of the creation time,
 * sent with a fixed srid of 59, the user id and app id 240.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SignInRecordRequest extends BaseJSONRequest {
	private String shareId = "59";
	/**
	 * Field initializers run before the constructor body, so date1 holds the 14-digit
	 * yyyyMMddHHmmss time at which this request object was created.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
	// 获取当前系统时间
	private Date curDate = new Date(System.currentTimeMillis());
	// 此处需求获取的系统时间是“yyyyMMddHHmmss”格式
	private String date1 = formatter.format(curDate);

	public SignInRecordRequest(String uid) throws UnsupportedEncodingException {

		StringBuilder sb = new StringBuilder();
		sb.append(
				"http://api." + Constant.ZALDENIX_CN
						+ "credits/updateScore.jsp?srid=").append(shareId)
				.append("&mobile=1&flag=")
				.append(MD5.getMD5ofStr(new String(date1.getBytes("UTF-8"),
						"UTF-8")))
				.append("&uid=").append(uid).append("&appid=240");

		setAbsoluteURI(sb.toString());

	}

	@Override
	public BaseHttpResponse createResponse() {
		return new SignInRecordResponse();
	}

}
