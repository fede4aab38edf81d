/*
 * Builds a protocol 10009 JSON request for a phone number, whose reply ResponseSubmitMessageCode
 * parses.
 */
package com.zaldenix.core.protocol.base;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class RequestSubmitMessageCode  extends BaseJSONRequest{
    public RequestSubmitMessageCode(String phone) {
    StringBuffer sb =new StringBuffer();
    // Constant.ZALDENIX_COM is joined straight to v2 with no separator, so it must end in a slash
    // for the path to be valid.
    sb.append("http://api."+Constant.ZALDENIX_COM+"v2/api.zaldenix?protocol=10009&format=json").append("&username=").append(phone);
    this.setAbsoluteURI(sb.toString());
    Log.e("ReqSubmitMessageCode",sb.toString());

    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponseSubmitMessageCode();
    }
}
