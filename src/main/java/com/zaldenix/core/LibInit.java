/*
 * Holds process-wide static settings: an Android Context and three URL strings. Each stays null
 * until its setter runs, and callers may read the public fields directly instead of using the
 * getter.
 */
package com.zaldenix.core;

import android.content.Context;

public class LibInit {

    public static Context context;
    public static String URL_USER;
    public static String URL_PRI;
    public static String VIP_AGREEMENT;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        LibInit.context = context;
    }

    public static void setUrlUser(String url) {
        URL_USER = url;
    }

    public static void setUrlPri(String priUrl) {
        URL_PRI = priUrl;
    }

    public static void setVipAgreement(String vipAgreement) {
        VIP_AGREEMENT = vipAgreement;
    }
}
