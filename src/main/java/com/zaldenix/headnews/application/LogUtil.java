package com.zaldenix.headnews.application;

import android.util.Log;

import com.zaldenix.configation.Constant;

/** Debug logging, written only in dev mode. */
public class LogUtil {

    public static void e(String tag, String msg) {
        if (Constant.devMode) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
