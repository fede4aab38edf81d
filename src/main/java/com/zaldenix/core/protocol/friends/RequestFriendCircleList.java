/*
 * Sends uid, page number, a fixed page size of 20 and a sign as query parameters of protocol
 * 31001, and parses the reply as a ResponseFriendCircleList.
 */
package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;

/**
 * The newest posts of the users the user follows (protocol 31001), a page of 20.
 */
public class RequestFriendCircleList extends VOABaseJsonRequest {

    public static final String protocolCode = "31001";

    public RequestFriendCircleList(String uid, int pageNumber) {
        super(protocolCode);
        setRequestParameter("uid", uid);
        setRequestParameter("pageNumber", String.valueOf(pageNumber));
        setRequestParameter("pageCounts", "20");
        // The sign is the MD5 of the protocol code, the uid and a fixed suffix, so it does not
        // change with the page.
        setRequestParameter("sign", MD5.getMD5ofStr(protocolCode + uid + "zaldenixV2"));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponseFriendCircleList();
    }
}
