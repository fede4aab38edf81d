/*
 * Gates the question-detail screen's switch to voice input behind the audio recording permission:
 * one call either switches at once or asks the system, and the result callback, which the activity
 * must forward, then switches on a grant or reports the denial.
 */
package com.zaldenix.core.teacher.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class QuesDetailActivityPermissionsDispatcher {
    private static final int REQUEST_SWITCHTOVOICE = 0;
    private static final String[] PERMISSION_SWITCHTOVOICE = new String[]{"android.permission.RECORD_AUDIO"};

    private QuesDetailActivityPermissionsDispatcher() {
    }

    static void switchToVoiceWithPermissionCheck(QuesDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SWITCHTOVOICE)) {
            target.switchToVoice();
        } else {
            // Request code 0 links the system's later answer back to this case in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_SWITCHTOVOICE, REQUEST_SWITCHTOVOICE);
        }
    }

    static void onRequestPermissionsResult(QuesDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SWITCHTOVOICE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.switchToVoice();
                }
                else {
                    target.recordSoundDenied();
                }
                break;
            // Any other request code is ignored, so the activity can forward every result here.
            default:
                break;
        }
    }
}
