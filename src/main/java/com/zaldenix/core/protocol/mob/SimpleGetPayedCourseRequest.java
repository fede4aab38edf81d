/*
 * XML request sent to a caller-supplied URL, with createResponse returning a new
 * SimpleGetPayedCourseResponse to hold its reply.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseXMLRequest;

public class SimpleGetPayedCourseRequest extends BaseXMLRequest {

    public SimpleGetPayedCourseRequest(String url) {
        this.setAbsoluteURI(url);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new SimpleGetPayedCourseResponse();
    }

}
