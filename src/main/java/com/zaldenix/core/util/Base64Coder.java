package com.zaldenix.core.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 of a UTF-8 text, without line breaks. */
public class Base64Coder {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
