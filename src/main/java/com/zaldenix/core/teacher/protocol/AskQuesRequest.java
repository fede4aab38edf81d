package com.zaldenix.core.teacher.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * Asks a question; AskQuesResponse.result "1" = posted.
 */
public class AskQuesRequest extends BaseJSONRequest {

    public AskQuesRequest(String uid, String question) {
        setAbsoluteURI("http://www." + Constant.ZALDENIX_CN + "question/askQuestion.jsp?format=json&uid=" + uid + "&question=" + TextAttr.encode(question));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new AskQuesResponse();
    }
}
