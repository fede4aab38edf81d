package com.zaldenix.core.protocol.news;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseXMLRequest;

/**
 * Adds a word to (mod "insert") or removes it from (mod "delete") the user's word book on the
 * server.
 */
public class WordUpdateRequest extends BaseXMLRequest {

    public WordUpdateRequest(String uid, String mod, String word) {
        setAbsoluteURI("http://word." + Constant.ZALDENIX_CN + "words/updateWord.jsp?groupName=Zaldenix&word="
                + TextAttr.encode(word) + "&mod=" + mod + "&userId=" + uid);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new WordUpdateResponse();
    }
}
