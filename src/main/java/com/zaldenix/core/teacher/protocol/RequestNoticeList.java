/*
 * Builds the GET request for one user's answer notices and supplies an empty ResponseNoticeList
 * for the base request class to fill from the JSON reply.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * The notices of new answers to the questions of uid.
 */
public class RequestNoticeList extends BaseJSONRequest {

    public RequestNoticeList(String uid) {
        setAbsoluteURI("http://www." + Constant.ZALDENIX_CN + "question/" + "getNoticeList.jsp?format=json&uid=" + uid);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponseNoticeList();
    }
}
