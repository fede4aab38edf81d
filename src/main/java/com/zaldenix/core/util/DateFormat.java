package com.zaldenix.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts as the services store them. */
public class DateFormat {

    public static String formatTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
