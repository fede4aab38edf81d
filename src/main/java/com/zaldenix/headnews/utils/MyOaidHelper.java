package com.zaldenix.headnews.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Gives the device id used at one-tap login. No OAID SDK is in the app, so the Android id stands
 * in for the OAID.
 */
public class MyOaidHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String id);
    }

    private final AppIdsUpdater mListener;

    public MyOaidHelper(AppIdsUpdater listener) {
        mListener = listener;
    }

    public void getDeviceIds(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (mListener != null) {
            mListener.onIdsValid(id == null ? "" : id);
        }
    }
}
