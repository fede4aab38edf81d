/*
 * Builds a protocol 10008 request for one page of a user's public accounts, at a fixed 50 entries
 * per page. createResponse pairs the request with ResponsePublicAccountsList, which parses the
 * reply.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.http.BaseHttpResponse;

public class RequestPublicAccountsList extends VOABaseJsonRequest {
	public static final String protocolCode = "10008";

	public RequestPublicAccountsList(String userID, int pageNumber) {
		super(protocolCode);
		setRequestParameter("uid", userID);
		setRequestParameter("pageCounts", "50");
		setRequestParameter("pagenum", String.valueOf(pageNumber));
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new ResponsePublicAccountsList();
	}
}
