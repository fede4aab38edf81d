/*
 * Gates photo-taking in UpLoadImage behind camera and storage permissions: the check method calls
 * takePhoto at once when both are held, otherwise asks the system. The activity must then forward
 * its permission result to onRequestPermissionsResult, which calls takePhoto or takePhotoDenied.
 */
package com.zaldenix.core.activity.me;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UpLoadImagePermissionsDispatcher {

    private static final int REQUEST_TAKEPHOTO = 2;

    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};


    private UpLoadImagePermissionsDispatcher() {
    }

    /**
     * 已有权限时直接拍照，否则请求相机与存储权限
     */
    static void takePhotoWithPermissionCheck(UpLoadImage target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            // The literal 2 equals REQUEST_TAKEPHOTO, so the later callback is routed to that
            // case.
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, 2);
        }
    }

    /**
     * Activity 权限请求回调
     * {@code grantResults}表示各个权限的授权结果
     */
    static void onRequestPermissionsResult(UpLoadImage target, int requestCode, int[] grantResults) {

        // Any other request code is ignored.
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    target.takePhotoDenied();
                }
                break;

        }
    }



}
