package com.zaldenix.core.teacher.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * Answers a question; AnswerQuesResponse.result "1" = posted (jiFen = credits got).
 */
public class AnswerQuesRequest extends BaseJSONRequest {

    public AnswerQuesRequest(String uid, String qid, String answer) {
        setAbsoluteURI("http://www." + Constant.ZALDENIX_CN + "question/answerQuestion.jsp?format=json&uid=" + uid + "&qid=" + qid + "&answer=" + TextAttr.encode(answer));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new AnswerQuesResponse();
    }
}
