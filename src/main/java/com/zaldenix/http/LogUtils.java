package com.zaldenix.http;

import android.util.Log;

/** Error logging for the request library and its users. */
public class LogUtils {
    private static final String TAG = "ZaldenixHttp";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
