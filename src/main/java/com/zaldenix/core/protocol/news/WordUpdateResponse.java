/*
 * Reads the result and word subtags from the body of a word-book update reply. The head element is
 * ignored, and true is returned without checking either value.
 */
package com.zaldenix.core.protocol.news;

import com.zaldenix.http.toolbox.BaseXMLResponse;
import com.zaldenix.http.toolbox.xml.Utility;
import com.zaldenix.http.toolbox.xml.kXMLElement;

public class WordUpdateResponse extends BaseXMLResponse {

    /** "1" = done. */
    public String result;
    public String word;

    @Override
    protected boolean extractBody(kXMLElement head, kXMLElement body) {
        result = Utility.getSubTagContent(body, "result");
        word = Utility.getSubTagContent(body, "word");
        return true;
    }
}
