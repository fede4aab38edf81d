// Stand-in for com.mob.secverify.SecVerify (MobTech SecVerify one-tap login, not served): one-tap
// login is unsupported here. isVerifySupport() is false, so the app uses password login; a verify()
// that is still made fails with C_UNSUPPORTED_OPERATOR.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.exception.VerifyErr;

public class SecVerify {
    private static final String TAG = "SecVerify";
    private static OAuthPageEventCallback.OAuthPageEventResultCallback sPageEvents;
    private static UiSettings sUiSettings;
    private static boolean sAutoFinishOAuthPage = true;

    public static boolean isVerifySupport() {
        return false;
    }

    public static void setUiSettings(UiSettings uiSettings) {
        sUiSettings = uiSettings;
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
        sAutoFinishOAuthPage = autoFinish;
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        sPageEvents = new OAuthPageEventCallback.OAuthPageEventResultCallback();
        callback.initCallback(sPageEvents);
    }

    /** Reports, on the main thread as the SDK does, that one-tap login is not available. */
    public static void verify(final VerifyCallback callback) {
        Log.i(TAG, "verify: one-tap login unsupported");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            }
        });
    }

    /** No authorization page is ever open, so there is nothing to close. */
    public static void finishOAuthPage() {
    }
}
