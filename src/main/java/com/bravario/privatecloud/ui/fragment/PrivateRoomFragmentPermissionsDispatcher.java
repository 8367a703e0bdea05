/*
 * Gates three media actions of PrivateRoomFragment behind runtime permissions. Each
 * WithPermissionCheck method runs its action at once when every permission in the matching array
 * is already held, and otherwise asks the system for that array under a request code. The fragment
 * must pass the system's answer to onRequestPermissionsResult, which maps the code back to the
 * action and runs it only if everything was granted. Nothing is stored between the request and the
 * answer except the code itself, so each code must stay paired with its own array and action.
 */
package com.bravario.privatecloud.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class PrivateRoomFragmentPermissionsDispatcher {
    /**
     * Codes 2 to 4 differ from the ranges used by the other dispatchers, so an answer carrying
     * another dispatcher's code reaches the default branch and is ignored here.
     */
    private static final int REQUEST_OPENAUDIORECORD = 2;

    private static final int REQUEST_OPENPHOTO = 3;

    private static final int REQUEST_OPENVIDEO = 4;

    private static final String[] PERMISSION_OPENAUDIORECORD = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENVIDEO = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PrivateRoomFragmentPermissionsDispatcher() {
    }

    static void openPhotoWithPermissionCheck(PrivateRoomFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENPHOTO)) {
            target.openPhoto();
        }
        else {
            target.requestPermissions(PERMISSION_OPENPHOTO, REQUEST_OPENPHOTO);
        }
    }

    static void openVideoWithPermissionCheck(PrivateRoomFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENVIDEO)) {
            target.openVideo();
        }
        else {
            target.requestPermissions(PERMISSION_OPENVIDEO, REQUEST_OPENVIDEO);
        }
    }

    static void openAudioRecordWithPermissionCheck(PrivateRoomFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENAUDIORECORD)) {
            target.openAudioRecord();
        }
        else {
            target.requestPermissions(PERMISSION_OPENAUDIORECORD, REQUEST_OPENAUDIORECORD);
        }
    }

    /**
     * A refusal of any one permission, or an empty results array, fails verifyPermissions, so the
     * action stays unrun with no message or retry; the user must start the action again to be
     * asked again.
     */
    static void onRequestPermissionsResult(PrivateRoomFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENAUDIORECORD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openAudioRecord();
                }
                break;
            case REQUEST_OPENPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openPhoto();
                }
                break;
            case REQUEST_OPENVIDEO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openVideo();
                }
                break;
            default:
                break;
        }
    }
}
