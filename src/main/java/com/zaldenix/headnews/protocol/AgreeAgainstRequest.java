/*
 * Builds the URL that likes one comment; the reply is parsed as an AgreeAgainstResponse.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/** Likes a comment (protocol 61001). */
public class AgreeAgainstRequest extends BaseJSONRequest {

    public AgreeAgainstRequest(String protocol, String commentId) {
        // The protocol and commentId are concatenated without URL encoding, so they must not
        // contain characters such as "&" or "=".
        setAbsoluteURI("http://daxue." + Constant.ZALDENIX_CN + "appApi/UnicomApi?protocol=" + protocol
                + "&id=" + commentId + "&format=json");
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new AgreeAgainstResponse();
    }
}
