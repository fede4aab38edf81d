/*
 * Runs MainTopActivity.initLocation only once both external-storage read and write permissions are
 * held. If they are missing, it requests them under request code 0. When the activity forwards the
 * result, it calls initLocation if the grants succeed, or locationDenied if they do not.
 */
package com.zaldenix.headnews.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

// marked as final, as this must not be subclassed
final class MainTopActivityPermissionsDispatcher {
    private static final String[] PERMISSION_INITLOCATION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_INITLOCATION = 0;

    private MainTopActivityPermissionsDispatcher() {
        // private constructor. Never instantiate this class!
    }

    static void initLocationWithPermissionCheck(MainTopActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
            target.initLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
        }
    }

    /**
     * MainTopActivity must forward its onRequestPermissionsResult here for the callback to fire;
     * request codes other than REQUEST_INITLOCATION are ignored.
     */
    static void onRequestPermissionsResult(MainTopActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLocation();
                } else {
                    target.locationDenied();
                }
                break;
            default:
                break;
        }
    }
}
