package com.zaldenix.configation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Holds the application and its context for code that has no Context at hand. Set by the
 * Application class at start-up.
 */
public class RuntimeManager {
    private static Application application;
    private static Context context;
    private static DisplayMetrics displayMetrics;

    public static void setApplication(Application app) {
        application = app;
        context = app.getApplicationContext();
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return context;
    }

    public static void setDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        displayMetrics = dm;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }
}
