package com.zaldenix.core.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One reusable toast: a new text replaces the one on screen instead of queueing behind it.
 * Safe to call from any thread.
 */
public class CustomToast {

    private static Toast mToast;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, String text) {
        showToast(context, text, 1000);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId), 1000);
    }

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration);
    }

    /**
     * duration in ms: more than 2000 shows a long toast, otherwise a short one.
     */
    public static void showToast(final Context context, final String text, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, text, duration);
                }
            });
            return;
        }
        int length = duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), text, length);
        mToast.show();
    }
}
