/*
 * Reads a registration reply: extractBody copies the text of the body element's result and message
 * sub-tags into the two public fields.
 */
package com.zaldenix.core.protocol.base;

import com.zaldenix.http.toolbox.BaseXMLResponse;
import com.zaldenix.http.toolbox.xml.Utility;
import com.zaldenix.http.toolbox.xml.kXMLElement;

public class RegistResponse extends BaseXMLResponse {

    public String result;
    public String message;

    @Override
    protected boolean extractBody(kXMLElement element, kXMLElement body) {
        this.result = Utility.getSubTagContent(body, "result");
        this.message = Utility.getSubTagContent(body, "message");
        // Returns true whatever the two tags held, so the fields are the only sign of what the
        // reply said.
        return true;
    }
}
