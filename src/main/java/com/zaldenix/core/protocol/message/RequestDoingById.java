/*
 * Requests the record identified by doid under protocol 39001, signed with an MD5 of the code,
 * doid and a fixed suffix. Replies are parsed as ResponseDoingById.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;

public class RequestDoingById extends VOABaseJsonRequest {

	public static final String protocolCode="39001";
	
	public RequestDoingById(String doid) {
		super(protocolCode);
		setRequestParameter("doid", doid);
		setRequestParameter("sign", MD5.getMD5ofStr(protocolCode + doid + "zaldenixV2"));
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new ResponseDoingById();
	}

	
}
