package com.zaldenix.headnews.utils;

import android.content.Context;
import android.os.Environment;

import com.zaldenix.headnews.application.HeadNewsApplication;

import java.io.File;

/** The app's package name and its folder on external storage. */
public class AppUtils {

    public static String getPackageName() {
        return HeadNewsApplication.getContext().getPackageName();
    }

    /** The app's external files folder (or the internal one when no external storage is mounted). */
    public static String getExternalDirName() {
        Context context = HeadNewsApplication.getContext();
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
