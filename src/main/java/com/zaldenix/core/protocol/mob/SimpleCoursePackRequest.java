/*
 * Request sent to a caller-supplied URL, with createResponse returning a new JSON
 * SimpleCoursePackResponse for its reply.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class SimpleCoursePackRequest extends BaseJSONRequest {

    public SimpleCoursePackRequest(String url) {
        this.setAbsoluteURI(url);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new SimpleCoursePackResponse();
    }

}
