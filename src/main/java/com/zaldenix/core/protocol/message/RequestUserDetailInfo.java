/*
 * Builds the protocol 20002 request for one user's profile. It sends the uid as the parameter id,
 * with a sign over the code and the uid, and creates a ResponseUserDetailInfo for the reply.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;

/**
 * A user's detailed profile and study goals (protocol 20002; result "211" = found).
 */
public class RequestUserDetailInfo extends VOABaseJsonRequest {

    public static final String protocolCode = "20002";

    public RequestUserDetailInfo(String uid) {
        super(protocolCode);
        setRequestParameter("id", uid);
        setRequestParameter("sign", MD5.getMD5ofStr(protocolCode + uid + "zaldenixV2"));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponseUserDetailInfo();
    }
}
