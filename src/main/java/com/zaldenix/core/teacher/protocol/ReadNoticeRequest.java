package com.zaldenix.core.teacher.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * Marks a notice read; ReadNoticeResponse.result "1" = done.
 */
public class ReadNoticeRequest extends BaseJSONRequest {

    public ReadNoticeRequest(String uid, String nid) {
        setAbsoluteURI("http://www." + Constant.ZALDENIX_CN + "question/setNoticeRead.jsp?format=json&uid=" + uid + "&nid=" + nid);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ReadNoticeResponse();
    }
}
