// Stand-in for com.zaldenix.ad.adblocker.AdBlocker (the maker's ad SDK, an ad service not available
// here): decides whether ads are held back. Here ads are always held back, since none can be shown.
package com.zaldenix.ad.adblocker;

public class AdBlocker {
    private static final AdBlocker INSTANCE = new AdBlocker();

    public static AdBlocker getInstance() {
        return INSTANCE;
    }

    public boolean shouldBlockAd() {
        return true;
    }

    /** Since when ads are held back: always. */
    public String getBlockStartDate() {
        return "always";
    }
}
