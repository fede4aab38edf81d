package com.zaldenix.http.toolbox.xml;

import java.util.Vector;

/** Look-ups on parsed XML elements. */
public class Utility {

    /** Text of the first child tag with that name, or null when there is none. */
    public static String getSubTagContent(kXMLElement element, String name) {
        kXMLElement child = getChildByName(element, name);
        return child == null ? null : child.getContents();
    }

    /** First child tag with that name, or null. */
    public static kXMLElement getChildByName(kXMLElement element, String name) {
        if (element == null) {
            return null;
        }
        for (kXMLElement child : element.getChildren()) {
            if (child.getTagName().equals(name)) {
                return child;
            }
        }
        return null;
    }

    /** All child tags with that name; empty, never null. */
    public static Vector<kXMLElement> getChildrenByName(kXMLElement element, String name) {
        Vector<kXMLElement> result = new Vector<>();
        if (element == null) {
            return result;
        }
        for (kXMLElement child : element.getChildren()) {
            if (child.getTagName().equals(name)) {
                result.add(child);
            }
        }
        return result;
    }
}
