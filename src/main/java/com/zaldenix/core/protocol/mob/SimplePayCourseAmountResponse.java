/*
 * Reads the result and amount tags of an XML reply body into string fields.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.http.toolbox.BaseXMLResponse;
import com.zaldenix.http.toolbox.xml.Utility;
import com.zaldenix.http.toolbox.xml.kXMLElement;

public class SimplePayCourseAmountResponse extends BaseXMLResponse {
    public String result = "";
    public String amount = "";

    /**
     * The header element is not read, and true is returned whatever the tags hold, so checking
     * result is left to callers.
     */
    @Override
    protected boolean extractBody(kXMLElement responseHeader,
                                  kXMLElement responseBody) {
        result = Utility.getSubTagContent(responseBody, "result");
        amount = Utility.getSubTagContent(responseBody, "amount");
        return true;
    }

}
