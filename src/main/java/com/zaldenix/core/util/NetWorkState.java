/*
 * Reads the active network from the ConnectivityManager of the context held by RuntimeManager.
 * Both public methods treat a missing context, service or active network as no network.
 */
package com.zaldenix.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaldenix.configation.RuntimeManager;

/** The device's network state. */
public class NetWorkState {

    public static boolean isConnectingToInternet() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** -1 = none, 1 = CMWAP, 2 = CMNET (other mobile), 3 = Wi-Fi. */
    public static int getAPNType() {
        NetworkInfo info = activeNetwork();
        if (info == null) {
            return -1;
        }
        // A mobile network whose extra info is "cmwap", in any letter case, gives 1. Any other
        // mobile network gives 2, and so does any type that is neither mobile nor Wi-Fi.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String extra = info.getExtraInfo();
            if (extra != null && extra.toLowerCase().equals("cmwap")) {
                return 1;
            }
            return 2;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 3;
        }
        return 2;
    }

    private static NetworkInfo activeNetwork() {
        Context context = RuntimeManager.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
