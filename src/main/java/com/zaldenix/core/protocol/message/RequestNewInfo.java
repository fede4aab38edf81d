/*
 * Builds the request URL for protocol 62001 from a uid, signs it with an MD5 digest, and supplies
 * a ResponseNewInfo to parse the reply.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class RequestNewInfo extends BaseJSONRequest {
    public static final String protocolCode = "62001";

    public RequestNewInfo(String uid) {
        // sign = MD5 of protocol code, uid and the fixed suffix
        String sign = MD5.getMD5ofStr(protocolCode + uid + "zaldenixV2");

        // The uid and sign are appended without encoding, so the uid must contain only characters
        // that are safe in a query string.
        setAbsoluteURI("http://api." + Constant.ZALDENIX_COM + "v2/api.zaldenix?protocol=" + protocolCode
                + "&uid=" + uid + "&sign=" + sign);
    }

    @Override
    public BaseHttpResponse createResponse() {
        // Each call returns a new, empty response object for the reply to fill.
        return new ResponseNewInfo();
    }
}
