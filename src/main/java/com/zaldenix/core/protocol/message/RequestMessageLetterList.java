/*
 * Fetches a page of message letters for a user by writing the full protocol 60001 URL, 20 per
 * page. Replies are parsed as ResponseMessageLetterList.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class RequestMessageLetterList extends BaseJSONRequest {
	public static final String protocolCode = "60001";
	public RequestMessageLetterList(String uid,int pageNumber) {
		super();
		// The signature covers only the protocol code and uid, not the page number, so every page
		// carries the same sign.
		String sign = MD5.getMD5ofStr(protocolCode+ uid + "zaldenixV2");
		this.setAbsoluteURI("http://api." + Constant.ZALDENIX_COM + "v2/api.zaldenix?" +
				"protocol=60001" +
				"&uid="+uid+
				"&asc=0"+
				"&pageNumber="+pageNumber+
				"&pageCounts=20&sign="+sign);
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new ResponseMessageLetterList();
	}

}
