/*
 * Does the same for SettingActivity with the coarse location and phone call permissions. Each
 * check method runs the action directly when the permission is held, or requests it under its own
 * code. onRequestPermissionsResult then sends the answer to the matching success or failure
 * method.
 */
package com.zaldenix.headnews.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

// @formatter:off
@SuppressWarnings("ALL")
final class SettingActivityPermissionsDispatcher {
  /**
   * Codes 1 and 0 separate the location and phone requests in onRequestPermissionsResult and must
   * stay distinct.
   */
  private static final int REQUEST_STARTLOCATION = 1;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_CALLPHONE = 0;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private SettingActivityPermissionsDispatcher() {
  }

  /**
   * When location is already granted, startLocation runs at once and no system dialog appears.
   */
  static void startLocationWithPermissionCheck(@NonNull SettingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }

  static void callPhoneWithPermissionCheck(@NonNull SettingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onRequestPermissionsResult(@NonNull SettingActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startLocation();
      } else {
        // Both branches call locationPermissionFail, so whether the system would show a rationale
        // does not change the outcome.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
          target.locationPermissionFail();
        } else {
                  target.locationPermissionFail();
        }
      }
      break;
      case REQUEST_CALLPHONE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPhone();
      } else {
                // Any denied phone permission in the result calls callPhoneFail instead of
                // callPhone.
                target.callPhoneFail();
      }
      break;
      default:
      break;
    }
  }
}
