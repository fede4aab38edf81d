package com.zaldenix.http.toolbox;

import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.LogUtils;
import com.zaldenix.http.toolbox.xml.kXMLElement;

/**
 * An XML reply. The subclass gets the document's root element twice: as the header and as the
 * body whose child tags hold the fields. Both are null when the body is not XML.
 */
public abstract class BaseXMLResponse extends BaseHttpResponse {

    @Override
    public boolean parse(String body) {
        kXMLElement root = kXMLElement.parse(body);
        try {
            return extractBody(root, root);
        } catch (RuntimeException e) {
            LogUtils.e(getClass().getSimpleName(), "extractBody failed: " + e);
            return false;
        }
    }

    protected abstract boolean extractBody(kXMLElement headElement, kXMLElement bodyElement);
}
