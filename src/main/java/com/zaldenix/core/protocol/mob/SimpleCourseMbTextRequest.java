/*
 * Request sent to a caller-supplied URL, whose reply goes into a new JSON
 * SimpleCourseMbTextResponse made by createResponse.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class SimpleCourseMbTextRequest extends BaseJSONRequest {

    public SimpleCourseMbTextRequest(String url) {
        this.setAbsoluteURI(url);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new SimpleCourseMbTextResponse();
    }

}
