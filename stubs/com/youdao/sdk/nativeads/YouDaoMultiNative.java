// Stand-in for com.youdao.sdk.nativeads.YouDaoMultiNative (Youdao ad SDK, not served): no ads are
// served; every batch request ends in onNativeFail(NETWORK_NO_FILL) on the main thread.
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The stub ignores the request parameters and the count. Each makeRequest queues one failure, and
 * destroy drops the listener and any failure still queued.
 */
public class YouDaoMultiNative {
    public interface YouDaoMultiNativeNetworkListener {
        void onNativeLoad(NativeAds nativeAds);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private YouDaoMultiNativeNetworkListener listener;

    public YouDaoMultiNative(Context context, String adUnitId, YouDaoMultiNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeRequest(RequestParameters requestParameters, int count) {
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
