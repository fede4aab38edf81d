/*
 * Builds a tree of elements from XML text with an XmlPullParser, keeping for each element its tag
 * name, attributes, joined text and ordered children. parse walks the parser's events once with a
 * stack of open elements. A start tag becomes a child of the element on top of the stack, or the
 * root when the stack is empty. Text and CDATA go to the top element, and an end tag pops it.
 * Utility's look-ups by tag name read the children list this parse fills.
 */
package com.zaldenix.http.toolbox.xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One element of a parsed XML document: its tag, attributes, text and child elements. */
public class kXMLElement {
    private final String tagName;
    private final Map<String, String> attributes = new HashMap<>();
    private final List<kXMLElement> children = new ArrayList<>();
    /**
     * Text and CDATA pieces are appended as they arrive, so text split around child tags is kept
     * joined; getContents trims the joined result.
     */
    private final StringBuilder contents = new StringBuilder();

    public kXMLElement(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    /** The element's own text, trimmed. */
    public String getContents() {
        return contents.toString().trim();
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public List<kXMLElement> getChildren() {
        return children;
    }

    /** Parses a document and returns its root element, or null when the text is not XML. */
    public static kXMLElement parse(String xml) {
        // Null, empty or whitespace-only input returns null before any parser is created.
        if (xml == null || xml.trim().isEmpty()) {
            return null;
        }
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml.trim()));
            // Open elements, innermost last; its size is the current nesting depth.
            List<kXMLElement> stack = new ArrayList<>();
            kXMLElement root = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    kXMLElement element = new kXMLElement(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    // An empty stack means no element is open yet, so this one is the outermost
                    // and becomes the root.
                    if (stack.isEmpty()) {
                        root = element;
                    } else {
                        stack.get(stack.size() - 1).children.add(element);
                    }
                    stack.add(element);
                } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
                    // Text before the first start tag has no open element and is dropped.
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).contents.append(parser.getText());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    // An end tag always closes the innermost open element, so removing the last
                    // stack entry keeps the stack in step with nesting.
                    stack.remove(stack.size() - 1);
                }
                event = parser.next();
            }
            return root;
        } catch (XmlPullParserException | IOException | RuntimeException e) {
            // Malformed XML or a parser failure gives null, the same result as empty input, so
            // callers test a single value.
            return null;
        }
    }
}
