/*
 * Builds a GET request for a user's reading statistics by appending uid to
 * Constant.basicReadInfoUrl, and names GetUserReadInfoResponse as the parser.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * 获取用户数据信息
 */
public class GetUserReadInfoRequest extends BaseJSONRequest {
    public GetUserReadInfoRequest(String uid) {
        super();
        StringBuilder absoluteURI = new StringBuilder(Constant.basicReadInfoUrl);
        // No separator is added before uid=, so the base URL must already end with "?" or "&".
        absoluteURI.append("uid=").append(uid);
        Log.e("GetUserReadInfoRequest", absoluteURI.toString());
        setAbsoluteURI(absoluteURI.toString());
        // GET
        setMethod(GET);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetUserReadInfoResponse();
    }
}
