package com.zaldenix.headnews.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date parsing and comparison. */
public class DateUtil {

    /** The date, or null when the text does not match the pattern. */
    public static Date stringToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 1 when d1 is later than d2, -1 when earlier, 0 when equal. */
    public static int dateCompare(Date d1, Date d2) {
        return Integer.signum(d1.compareTo(d2));
    }
}
