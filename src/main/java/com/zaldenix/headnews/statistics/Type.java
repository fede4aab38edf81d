/*
 * String keys used by StatisticsListActivity: category values for the "type" extra and period
 * codes for the "date" extra, which its switch statements match.
 */
package com.zaldenix.headnews.statistics;

public class Type {
    public static final String LISTEN = "listen";
    public static final String SPEAK = "speak";
    public static final String WORD = "word";
    public static final String TEST = "test";
    public static final String COURSE = "course";
    public static final String READ = "read";

    public static final String DAY = "D";
    public static final String WEEK = "W";
    public static final String MONTH = "M";

}
