// Stand-in for com.youdao.sdk.nativeads.ImageService (Youdao ad SDK, not served): fetches ad images.
// There are no ads here, so it fetches nothing and reports failure.
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;

public class ImageService {
    public interface ImageServiceListener {
        void onSuccess(Map<String, Bitmap> bitmaps);

        void onFail();
    }

    public static void get(Context context, List<String> urls, final ImageServiceListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFail();
            }
        });
    }
}
