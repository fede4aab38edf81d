package com.zaldenix.headnews.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.headnews.listener.AppUpdateCallBack;
import com.zaldenix.headnews.protocol.AppUpdateRequest;
import com.zaldenix.headnews.protocol.AppUpdateResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

/**
 * Reads the installed app's version code and name once, when the class loads, from
 * CrashApplication's package info, and keeps them in public static fields. The singleton's
 * checkNewVersion sends the version code in an AppUpdateRequest through ExeProtocol. It reports
 * the answer to an AppUpdateCallBack: either a new version with its version and url, or failure.
 */
public class VersionManager {

    private static final String TAG = VersionManager.class.getSimpleName();

    private static VersionManager instance;
    public static int version_code;
    public static String version_name;

    static {
        // Runs when the class is first used, so CrashApplication.getInstance() must already return
        // a usable context by then.
        version_code = getVersionCode(CrashApplication.getInstance());
        version_name = getVersionName(CrashApplication.getInstance());
    }

    public synchronized static VersionManager getInstance() {
        if (instance == null) {
            instance = new VersionManager();
        }
        return instance;
    }

    private VersionManager() {
    }

    public void checkNewVersion(final AppUpdateCallBack callBack) {
        Log.e(TAG, "checkNewVersion version_code " + version_code);
        AppUpdateRequest request = new AppUpdateRequest(version_code);
        ExeProtocol.exe(request, new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                // A null response counts as failure; otherwise the result is cast to
                // AppUpdateResponse.
                AppUpdateResponse response = (AppUpdateResponse) bhr;
                if (response == null) {
                    callBack.appUpdateFaild();
                    return;
                }
                // If neither hasNewVersion nor hasNoNewVersion is true, no callback method runs.
                if (response.hasNewVersion()) {
                    callBack.appUpdateSave(response.version, response.url);
                } else if (response.hasNoNewVersion()) {
                    callBack.appUpdateFaild();
                }
            }

            @Override
            public void error() {
                // A transport error is only logged, and the callback is not told.
                Log.e(TAG, "checkNewVersion error.");
            }
        });
    }

    private static String getVersionName(Context context) {
        String version = null;
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the name falls back to the string "1".
            version = "1";
            e.printStackTrace();
        }
        return version;
    }

    private static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails, so the update request then carries version 0.
        int version_code = 0;
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version_code = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version_code;
    }
}
