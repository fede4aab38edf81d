package com.zaldenix.headnews.util;

/** Phone helpers of the main screens (they only create it). */
public class PhoneUtil {
}
