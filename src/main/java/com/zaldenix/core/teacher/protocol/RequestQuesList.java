/*
 * Builds the GET request for one page of questions filtered by uid and utype, and supplies the
 * ResponseQuesList that parses the reply.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * A page of questions. utype: "0" = all, "2" = asked by uid, "4" = answered by uid.
 */
public class RequestQuesList extends BaseJSONRequest {

    public RequestQuesList(String uid, String utype, int pageNum) {
        // Page size is fixed at 20 rows, so callers step pageNum to move through the list.
        setAbsoluteURI("http://www." + Constant.ZALDENIX_CN + "question/" + "getQuestionList.jsp?format=json&uid=" + uid + "&utype=" + utype + "&pageNum=" + pageNum + "&pageCount=20");
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponseQuesList();
    }
}
