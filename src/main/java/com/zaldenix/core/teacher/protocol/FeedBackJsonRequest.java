/*
 * Builds a feedback request whose content, email and UID all travel as query values in the URI,
 * and pairs it with a response that accepts any body.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class FeedBackJsonRequest extends BaseJSONRequest {

	private String	uid;

	private String	email;

	public FeedBackJsonRequest(String content, String email, String UID) {

		// Spaces become %20 before encoding, so "a b" gives "a%20b"; split drops trailing empty
		// pieces, so "a b " also gives "a%20b".
		String[] words = content.split(" ");

		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < words.length - 1; i++) {
			buffer.append(words[i]).append("%20");
		}
		buffer.append(words[words.length - 1]);

		content = buffer.toString();

		// A null or empty UID or email becomes an empty string, so the query never holds the text
		// null.
		if (UID == null || UID.length() == 0) {
			this.uid = "";
		} else {
			this.uid = UID;
		}

		if (email == null || email.length() == 0) {
			this.email = "";
		} else {
			this.email = email;
		}

		setAbsoluteURI(Constant.feedBackUrl + "uid=" + uid
				+ "&content=" + TextAttr.encode(content)
				+ "&protocol=91001&platform=android&format=json&app="
				+ Constant.AppName + "&email=" + TextAttr.encode(this.email));
	}

	@Override
	public BaseHttpResponse createResponse() {

		return new FeedBackJsonResponse();
	}
}
