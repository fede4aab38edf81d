package com.zaldenix.imooclib;

/**
 * Entry points of the course module for the app.
 */
public class IMooc {

    private static int purchaseVersion;

    /** Called by the app after a course payment succeeded: course screens reload what is bought. */
    public static synchronized void notifyCoursePurchased() {
        purchaseVersion++;
    }

    public static synchronized int getPurchaseVersion() {
        return purchaseVersion;
    }
}
