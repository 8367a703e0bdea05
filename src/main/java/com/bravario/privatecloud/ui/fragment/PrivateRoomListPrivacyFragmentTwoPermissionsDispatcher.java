/*
 * Permission gate for PrivateRoomListPrivacyFragmentTwo. Each opener checks its full array and
 * either acts at once or requests the array under a code. onRequestPermissionsResult, which the
 * fragment must call with the system's reply, runs the matching action only if all results are
 * grants. Each code must stay tied to its own array and action, since the code is the only link
 * between request and answer.
 */
package com.bravario.privatecloud.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class PrivateRoomListPrivacyFragmentTwoPermissionsDispatcher {
    /**
     * Codes 11 to 13 follow on from the other dispatchers' ranges, so no two actions shown here
     * share a code.
     */
    private static final int REQUEST_OPENAUDIORECORD = 11;

    private static final int REQUEST_OPENPHOTO = 12;

    private static final int REQUEST_OPENVIDEO = 13;

    private static final String[] PERMISSION_OPENAUDIORECORD = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENVIDEO = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PrivateRoomListPrivacyFragmentTwoPermissionsDispatcher() {
    }

    /**
     * For example, if only storage is missing, hasSelfPermissions still fails and the request
     * still names camera and both storage permissions.
     */
    static void openPhotoWithPermissionCheck(PrivateRoomListPrivacyFragmentTwo target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENPHOTO)) {
            target.openPhoto();
        }
        else {
            target.requestPermissions(PERMISSION_OPENPHOTO, REQUEST_OPENPHOTO);
        }
    }

    static void openVideoWithPermissionCheck(PrivateRoomListPrivacyFragmentTwo target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENVIDEO)) {
            target.openVideo();
        }
        else {
            target.requestPermissions(PERMISSION_OPENVIDEO, REQUEST_OPENVIDEO);
        }
    }

    static void openAudioRecordWithPermissionCheck(PrivateRoomListPrivacyFragmentTwo target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENAUDIORECORD)) {
            target.openAudioRecord();
        }
        else {
            target.requestPermissions(PERMISSION_OPENAUDIORECORD, REQUEST_OPENAUDIORECORD);
        }
    }

    /**
     * On refusal or an empty results array nothing runs and nothing is reported, and codes outside
     * 11 to 13 fall to default and are ignored.
     */
    static void onRequestPermissionsResult(PrivateRoomListPrivacyFragmentTwo target, int requestCode, int[] grantResults) {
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
