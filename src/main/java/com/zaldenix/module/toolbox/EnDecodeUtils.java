package com.zaldenix.module.toolbox;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EnDecodeUtils {

    /**
     * URL-encodes the text as UTF-8 (null gives "").
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
