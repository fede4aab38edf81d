/*
 * Static helpers that read app resources through the CrashApplication instance, so callers need no
 * Context of their own.
 */
package com.zaldenix.headnews.utils;

import android.content.Context;
import android.content.res.Resources;

import com.zaldenix.core.activity.CrashApplication;

public class UiUtils {

    public static Context getContext(){
        return CrashApplication.getInstance();
    }

    public static Resources getResources(){
        return getContext().getResources();
    }

    public static int getImageResIdByName(String imgName){
        // getIdentifier returns 0 when no drawable with that name exists in the app package.
        return getResources().getIdentifier(imgName, "drawable", AppUtils.getPackageName());
    }

    public static String getString(int id){
        return getResources().getString(id);
    }

}
