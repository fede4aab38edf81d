/*
 * Builds the GET request for one question by its qid; createResponse hands back an empty
 * ResponseQuesDetail for the base request class to fill from the reply.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * One question with its answers.
 */
public class RequestQuesDetail extends BaseJSONRequest {

    public RequestQuesDetail(String qid) {
        setAbsoluteURI("http://www." + Constant.ZALDENIX_CN + "question/" + "getQuestionDetail.jsp?format=json&qid=" + qid);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponseQuesDetail();
    }
}
