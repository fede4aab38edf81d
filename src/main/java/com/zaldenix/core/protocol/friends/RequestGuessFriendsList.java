/*
 * Sends uid, page number, page size 20 and a sign for protocol 52003, and parses the reply as a
 * ResponseGuessFriendsList.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;

/**
 * Users the user may know (protocol 52003), a page of 20.
 */
public class RequestGuessFriendsList extends VOABaseJsonRequest {

    public static final String protocolCode = "52003";

    public RequestGuessFriendsList(String uid, int pageNumber) {
        super(protocolCode);
        setRequestParameter("uid", uid);
        setRequestParameter("pageNumber", String.valueOf(pageNumber));
        setRequestParameter("pageCounts", "20");
        // The sign uses the protocol code, the uid and a fixed suffix; the page number is not part
        // of it.
        setRequestParameter("sign", MD5.getMD5ofStr(protocolCode + uid + "zaldenixV2"));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponseGuessFriendsList();
    }
}
