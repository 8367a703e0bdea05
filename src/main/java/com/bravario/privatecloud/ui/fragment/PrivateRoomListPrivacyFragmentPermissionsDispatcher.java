/*
 * Permission gate for PrivateRoomListPrivacyFragment's photo, video and audio-record actions. Each
 * opener runs the action directly if every permission in its array is already held; otherwise it
 * asks for the whole array under a code. The system's reply must be passed to
 * onRequestPermissionsResult, which finds the action by code and runs it only when all results are
 * grants. No other state is kept.
 */
package com.bravario.privatecloud.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class PrivateRoomListPrivacyFragmentPermissionsDispatcher {
    /**
     * Codes 8 to 10 keep this fragment's answers apart from the other dispatchers' codes 2 to 7
     * and 11 to 13.
     */
    private static final int REQUEST_OPENAUDIORECORD = 8;

    private static final int REQUEST_OPENPHOTO = 9;

    private static final int REQUEST_OPENVIDEO = 10;

    private static final String[] PERMISSION_OPENAUDIORECORD = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Video asks for the union of the photo and audio sets: camera, microphone and both storage
     * permissions.
     */
    private static final String[] PERMISSION_OPENVIDEO = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PrivateRoomListPrivacyFragmentPermissionsDispatcher() {
    }

    static void openPhotoWithPermissionCheck(PrivateRoomListPrivacyFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENPHOTO)) {
            target.openPhoto();
        }
        else {
            target.requestPermissions(PERMISSION_OPENPHOTO, REQUEST_OPENPHOTO);
        }
    }

    static void openVideoWithPermissionCheck(PrivateRoomListPrivacyFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENVIDEO)) {
            target.openVideo();
        }
        else {
            target.requestPermissions(PERMISSION_OPENVIDEO, REQUEST_OPENVIDEO);
        }
    }

    static void openAudioRecordWithPermissionCheck(PrivateRoomListPrivacyFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENAUDIORECORD)) {
            target.openAudioRecord();
        }
        else {
            target.requestPermissions(PERMISSION_OPENAUDIORECORD, REQUEST_OPENAUDIORECORD);
        }
    }

    /**
     * A partial grant counts as a refusal, since verifyPermissions needs every result granted. An
     * empty array also fails, so the action is silently skipped.
     */
    static void onRequestPermissionsResult(PrivateRoomListPrivacyFragment target, int requestCode, int[] grantResults) {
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
