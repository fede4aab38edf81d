package com.zaldenix.imooclib;

/**
 * Settings the app hands to the course (mooc) module.
 */
public class ImoocManager {
    public static String appId = "240";
}
