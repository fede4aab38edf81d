package com.zaldenix.core.util;

/** Phone number check used by registration. */
public class TelNumMatch {

    public static boolean isPhonenumberLegal(String number) {
        return PhoneUtil.isPhone(number);
    }
}
