/*
 * Checks recording permissions for ReadEvaActivity and routes the outcome back to it. Each check
 * method either calls the success callback directly when the permissions are already held, or asks
 * the system for them. onRequestPermissionsResult later maps the request code back to the matching
 * success or denied callback.
 */
package com.zaldenix.headnews.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ReadEvaActivityPermissionsDispatcher {

    /**
     * Request codes 1 and 2 tell the two requests apart when their results arrive through the one
     * shared callback.
     */
    private static final int REQUEST_INITLOCATION = 1;

    private static final String[] PERMISSION_INITLOCATION = {"android.permission.RECORD_AUDIO"};

    private static final int REQUEST_LEGACYRECORD = 2;

    /**
     * Used by the activity below API level 30, adding storage writing to the recording permission.
     */
    private static final String[] PERMISSION_LEGACYRECORD = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    private ReadEvaActivityPermissionsDispatcher() {
    }

    static void initLocationWithPermissionCheck(ReadEvaActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
            target.initLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
        }
    }

    static void legacyRecordWithPermissionCheck(ReadEvaActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LEGACYRECORD)) {
            target.legacyRecord();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LEGACYRECORD, REQUEST_LEGACYRECORD);
        }
    }

    static void onRequestPermissionsResult(ReadEvaActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITLOCATION:
                // Passes only when every result is granted; for the two-permission request below,
                // refusing either one leads to legacyRecordDenied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLocation();
                } else {
                    target.locationDenied();
                }
                break;
            case REQUEST_LEGACYRECORD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.legacyRecord();
                } else {
                    target.legacyRecordDenied();
                }
                break;
            // Request codes not issued by this class are ignored.
            default:
                break;
        }
    }
}
