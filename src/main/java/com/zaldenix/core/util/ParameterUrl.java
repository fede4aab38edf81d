package com.zaldenix.core.util;

/** Decodes a URL-encoded text (e.g. a phonetic spelling sent by the dictionary service). */
public class ParameterUrl {

    public static String decode(String text) {
        return TextAttr.decode(text);
    }
}
