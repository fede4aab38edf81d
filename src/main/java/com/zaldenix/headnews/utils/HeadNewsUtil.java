/*
 * Picks the first digit, ASCII letter or CJK ideograph in a string, with "A" as the fallback.
 */
package com.zaldenix.headnews.utils;

import java.util.regex.Pattern;

public class HeadNewsUtil {

    /*
    * return first word char
    * */
    public static String getFirstChar(String content) {
        // Each step tests one char, so "--x9" gives "x". Empty content, or content with no
        // matching char, returns "A", and null content throws.
        for (int i = 0; i < content.length(); i = i + 1) {
            String temp = content.substring(i, i + 1);
            if (Pattern.compile("[0-9]*")
                    .matcher(temp).matches()) {
                return temp;
            } else if (Pattern.compile("[a-zA-Z]").matcher(temp).matches()) {
                return temp;
            } else if (Pattern.compile("[\u4e00-\u9fa5]").matcher(temp).matches()) {
                return temp;
            }
        }
        return "A";
    }
}
