/*
 * Request for a course's content list, addressed either by a ready URL or by one built from a
 * numeric id, and answered by a SimpleCourseContentResponse.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class SimpleCourseContentRequest extends BaseJSONRequest {

    public SimpleCourseContentRequest(String url) {
        this.setAbsoluteURI(url);
    }

    public SimpleCourseContentRequest(int id) {
        // The sign parameter is the MD5 of "10104class" followed by the id, so id 7 hashes
        // "10104class7".
        String url = "http://class." + Constant.ZALDENIX_CN + "getClass.zaldenix?"
                + "protocol=10104&ocid=" + id + "&sign=" + MD5.getMD5ofStr("10104class" + id);
        this.setAbsoluteURI(url);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new SimpleCourseContentResponse();
    }
}
