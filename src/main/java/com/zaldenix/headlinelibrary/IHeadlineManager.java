package com.zaldenix.headlinelibrary;

/**
 * Settings the app hands to the headline module.
 */
public class IHeadlineManager {
    public static String appId = "240";
    public static String appName = "";
}
