/*
 * Checks and requests camera and storage permissions for UpResourcePicActivity before its
 * openPhoto runs. A call opens the picker at once when all three permissions are held, or
 * otherwise requests them under code 15. The activity forwards the answer to
 * onRequestPermissionsResult, which opens the picker only if every permission was granted.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UpResourcePicActivityPermissionsDispatcher {
  private static final int REQUEST_OPENPHOTO = 15;

  private static final String[] PERMISSION_OPENPHOTO = new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private UpResourcePicActivityPermissionsDispatcher() {
  }

  static void openPhotoWithPermissionCheck(UpResourcePicActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENPHOTO)) {
      target.openPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENPHOTO, REQUEST_OPENPHOTO);
    }
  }

  static void onRequestPermissionsResult(UpResourcePicActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENPHOTO:
      // If any one permission is denied, nothing happens and no message is shown.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openPhoto();
      }
      break;
      default:
        break;
    }
  }
}
