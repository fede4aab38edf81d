package com.zaldenix.core.protocol.friends;

import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;

/**
 * Users whose name contains the keyword (protocol 52001), a page of 20. The reply has the same
 * rows as the guess list (591 = rows, 592 = no more).
 */
public class RequestSearchFriend extends VOABaseJsonRequest {

    public static final String protocolCode = "52001";

    public RequestSearchFriend(String uid, String keyword, int pageNumber) {
        super(protocolCode);
        setRequestParameter("uid", uid);
        setRequestParameter("search", keyword);
        setRequestParameter("pageNumber", String.valueOf(pageNumber));
        setRequestParameter("pageCounts", "20");
        setRequestParameter("sign", MD5.getMD5ofStr(protocolCode + uid + "zaldenixV2"));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponseGuessFriendsList();
    }
}
