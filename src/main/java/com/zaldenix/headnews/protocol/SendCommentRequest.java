/*
 * Builds POST requests that publish a comment, either new or as a reply, to the daxue UnicomApi
 * protocol 60002 endpoint. Every value travels in the query string, and createResponse hands the
 * reply to SendCommentResponse.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SendCommentRequest extends BaseJSONRequest {
	private final static String TAG = SendCommentRequest.class.getSimpleName();
	
	/**
	 * The base URL already carries the protocol query parameter, so each later field starts with
	 * &.
	 */
	private final static String url = "http://daxue."+ Constant.ZALDENIX_CN+"appApi/UnicomApi?protocol=60002";

	public SendCommentRequest(String userId, int shuoshuoId,
							  String content, String shuoshuotype) {// 发送新的评论
		try {
			// Content is URL-encoded twice: a space becomes + and then %2B, and é becomes %C3%A9
			// and then %25C3%25A9. The other fields are appended without encoding.
			content = URLEncoder.encode(URLEncoder.encode(content, "UTF-8"),"UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		StringBuilder sb = new StringBuilder(url);
		sb.append("&platform=android&format=json"+"&shuoshuotype="+shuoshuotype+"&appName=cmsnews&star=0").
				append("&userid=" + userId).
				append("&voaid=" + shuoshuoId).
				append("&content=" + content).
				append("&show=yes");

		setAbsoluteURI(sb.toString());
		Log.e(TAG, sb.toString());
		setMethod(POST);
	}

	/**
	 * Same as the new-comment constructor, but it adds a backId parameter after the content.
	 */
	public SendCommentRequest(String userId, int shuoshuoId, String content, String backId, String shuoshuotype) {// 发送回复评论
		try {
			content = URLEncoder.encode(URLEncoder.encode(content, "UTF-8"),
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		StringBuilder sb = new StringBuilder(url);
		sb.append("&platform=android&format=json"+"&shuoshuotype="+shuoshuotype+"&appName=cmsnews&star=0").
				append("&userid=" + userId).
				append("&voaid=" + shuoshuoId).
				append("&content=" + content).
				append("&backId=" + backId).
				append("&show=yes");

		setAbsoluteURI(sb.toString());
		Log.e(TAG, sb.toString());
		setMethod(POST);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new SendCommentResponse();
	}
}
