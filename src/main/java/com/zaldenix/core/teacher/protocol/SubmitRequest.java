/*
 * Builds the absolute URI of the teacher submit endpoint, with format and uid as query parameters,
 * and gives the base request SubmitResponse as the parser for its reply.
 */
package com.zaldenix.core.teacher.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class SubmitRequest extends BaseJSONRequest {

	private String format="json";

	public SubmitRequest(String uid) {
		Log.v("TeacherBaseInfo3", "13");
		// uid is joined into the query as given, and the host constant is followed directly by
		// "question/", so that constant must supply any separating slash.
		setAbsoluteURI("http://www." + Constant.ZALDENIX_CN
				+ "question/teacher/api/submit.jsp?" + "format=" + format
				+ "&uid=" + uid);
		Log.e("zaldenix", "http://www." + Constant.ZALDENIX_CN
				+ "question/teacher/api/submit.jsp?" + "format=" + format
				+ "&uid=" + uid);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new SubmitResponse();
	}

}
