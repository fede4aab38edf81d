/*
 * Checks and requests the recording permissions for SentenceSearchActivity and calls back into it.
 * Each WithPermissionCheck method calls the granted callback at once when every permission is
 * already held, otherwise asks the system with its own request code. The activity forwards the
 * answer to onRequestPermissionsResult, which picks the granted or denied callback by that code.
 */
package com.zaldenix.headnews.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

// @formatter:off
@SuppressWarnings("ALL")
final class SentenceSearchActivityPermissionsDispatcher {
  /**
   * Request codes 5 and 6 must differ so onRequestPermissionsResult can tell the two requests
   * apart.
   */
  private static final int REQUEST_INITLOCATION = 5;

  private static final String[] PERMISSION_INITLOCATION = new String[] {"android.permission.RECORD_AUDIO"};

  private static final int REQUEST_LEGACYRECORD = 6;

  private static final String[] PERMISSION_LEGACYRECORD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.RECORD_AUDIO"};

  private SentenceSearchActivityPermissionsDispatcher() {
  }

  static void initLocationWithPermissionCheck(@NonNull SentenceSearchActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
      target.initLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
    }
  }

  static void legacyRecordWithPermissionCheck(@NonNull SentenceSearchActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LEGACYRECORD)) {
      target.legacyRecord();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LEGACYRECORD, REQUEST_LEGACYRECORD);
    }
  }

  static void onRequestPermissionsResult(@NonNull SentenceSearchActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITLOCATION:
      // Any denied permission in the result leads to the denied callback.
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
      default:
      break;
    }
  }
}
