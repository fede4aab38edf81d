package com.zaldenix.module.commonvar;

/**
 * Domains the maker's modules build their hosts from (short and long), updated by the app.
 */
public class CommonVars {
    public static String domain = "";
    public static String domainLong = "";
}
