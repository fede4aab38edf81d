/*
 * Builds one GET request that sends a teacher applicant's basic profile fields as query parameters
 * and supplies UpdateBasicResponse to read the outcome.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * Saves a teacher applicant's basic information; UpdateBasicResponse.result "1" = saved.
 */
public class UpdateBasicRequest extends BaseJSONRequest {

    public UpdateBasicRequest(String uid, String name, String sex, String city, String mobile,
                              String email, String weixin, String desc) {
        // Each text field goes through TextAttr.encode, so spaces, ampersands and non-ASCII
        // letters keep their place in the query, and a null field becomes an empty parameter.
        setAbsoluteURI("http://www." + Constant.ZALDENIX_CN + "question/teacher/api/updateBasic.jsp?format=json"
                + "&uid=" + uid + "&tname=" + TextAttr.encode(name) + "&tsex=" + TextAttr.encode(sex)
                + "&tcity=" + TextAttr.encode(city) + "&tphone=" + TextAttr.encode(mobile)
                + "&temail=" + TextAttr.encode(email) + "&tweixin=" + TextAttr.encode(weixin)
                + "&tdesc=" + TextAttr.encode(desc));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new UpdateBasicResponse();
    }
}
