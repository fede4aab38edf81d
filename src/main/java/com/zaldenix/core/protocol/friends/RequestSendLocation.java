/*
 * Sends a user's x and y position under protocol 70001, signed with an MD5 of the code, uid,
 * coordinates and a fixed suffix. Replies are parsed as ResponseSendLocation.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;

/*
 * 获得附近的人发送位置
 */
public class RequestSendLocation extends VOABaseJsonRequest {

	public static final String protocolCode = "70001";
	
	public RequestSendLocation(String uid,String x,String y) {
		super(protocolCode);
		setRequestParameter("uid", uid);
		setRequestParameter("x", x);
		setRequestParameter("y", y);
		// The signature uses x and y exactly as they are sent, so both must be the same strings in
		// the parameters and in the hash.
		setRequestParameter("sign", MD5.getMD5ofStr(protocolCode+ uid + x + y +"zaldenixV2"));
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new ResponseSendLocation();
	}

}
