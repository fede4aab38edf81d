/*
 * Builds a fixed protocol-10070 URL with the app id and the uid, both appended as given without
 * encoding, and parses the reply as a GetMicoResponse.
 */
package com.zaldenix.core.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * Asks whether this app shows the micro-course entry (GetMicoResponse.show "1" = show).
 */
public class GetMicoRequest extends BaseJSONRequest {

    public GetMicoRequest(String uid) {
        setAbsoluteURI("http://api." + Constant.ZALDENIX_COM + "v2/api.zaldenix?protocol=10070&platform=android&format=json"
                + "&appid=" + Constant.APPID + "&uid=" + uid);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetMicoResponse();
    }
}
