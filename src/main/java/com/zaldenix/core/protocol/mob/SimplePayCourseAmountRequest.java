/*
 * XML request sent to a caller-supplied URL, with createResponse returning a new
 * SimplePayCourseAmountResponse to hold the reply.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseXMLRequest;

public class SimplePayCourseAmountRequest extends BaseXMLRequest {

    public SimplePayCourseAmountRequest(String url) {
        this.setAbsoluteURI(url);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new SimplePayCourseAmountResponse();
    }

}
