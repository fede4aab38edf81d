/*
 * Hashes the UTF-8 bytes of a text with MD5 and writes each byte as two lower-case hex digits,
 * giving 32 characters.
 */
package com.zaldenix.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as lower-case hex, used for request signs and password hashes. */
public class MD5 {

    public static String getMD5ofStr(String in) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // String.valueOf turns null into the text "null", so a null input hashes those four
            // characters instead of throwing.
            byte[] digest = md.digest(String.valueOf(in).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
