/*
 * Builds a GET request to proportionUrl with the given uid as its only query parameter, and uses
 * GetProportionResponse to parse the category list that comes back.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class GetProportionRequest extends BaseJSONRequest {

    public GetProportionRequest(String uid) {

        StringBuilder sb = new StringBuilder(Constant.proportionUrl);
        sb.append("uid=" + uid);
        Log.e("GetProportionRequest", sb.toString());
        setAbsoluteURI(sb.toString());
        setMethod(GET);
    }

    @Override
    public BaseHttpResponse createResponse() {
        BaseHttpResponse response = new GetProportionResponse();
        return response;
    }

}
