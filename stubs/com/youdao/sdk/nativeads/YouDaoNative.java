// Stand-in for com.youdao.sdk.nativeads.YouDaoNative (Youdao ad SDK, not served): no ad is served;
// every request ends in onNativeFail(NETWORK_NO_FILL) on the main thread.
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youdao.sdk.common.NativeIndividualDownloadOptions;

/**
 * The stub ignores the download options and the request parameters. Each makeRequest queues one
 * failure, and destroy drops the listener and any failure still queued.
 */
public class YouDaoNative {
    public interface YouDaoNativeNetworkListener {
        void onNativeLoad(NativeResponse nativeResponse);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private YouDaoNativeNetworkListener listener;

    public YouDaoNative(Context context, String adUnitId, YouDaoNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setmNativeIndividualDownloadOptions(NativeIndividualDownloadOptions options) {
    }

    public void makeRequest(RequestParameters requestParameters) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
