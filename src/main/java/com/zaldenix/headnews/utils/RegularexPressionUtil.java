/*
 * Checks a trimmed string against a pattern of word characters, @, and two or more dotted domain
 * labels.
 */
package com.zaldenix.headnews.utils;

import java.util.regex.Pattern;

/** Text format checks. */
public class RegularexPressionUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean emailCheck(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
