/*
 * Same permission gate as the other dispatchers, for PrivateRoomListFragmentTwo. Each of the three
 * openers checks its whole array with hasSelfPermissions and either calls the action directly or
 * requests the array under its own code. The answer comes back only through
 * onRequestPermissionsResult, which the fragment must call with the code and results it receives.
 * That method reruns the matching action when every result is a grant.
 */
package com.bravario.privatecloud.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class PrivateRoomListFragmentTwoPermissionsDispatcher {
    /**
     * Codes 5 to 7 do not overlap the other dispatchers' codes, so answers can be told apart by
     * code alone.
     */
    private static final int REQUEST_OPENAUDIORECORD = 5;

    private static final int REQUEST_OPENPHOTO = 6;

    private static final int REQUEST_OPENVIDEO = 7;

    private static final String[] PERMISSION_OPENAUDIORECORD = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENVIDEO = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PrivateRoomListFragmentTwoPermissionsDispatcher() {
    }

    /**
     * For example, with camera granted but storage refused, hasSelfPermissions is false and the
     * request still names all three entries of the array.
     */
    static void openPhotoWithPermissionCheck(PrivateRoomListFragmentTwo target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENPHOTO)) {
            target.openPhoto();
        }
        else {
            target.requestPermissions(PERMISSION_OPENPHOTO, REQUEST_OPENPHOTO);
        }
    }

    static void openVideoWithPermissionCheck(PrivateRoomListFragmentTwo target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENVIDEO)) {
            target.openVideo();
        }
        else {
            target.requestPermissions(PERMISSION_OPENVIDEO, REQUEST_OPENVIDEO);
        }
    }

    static void openAudioRecordWithPermissionCheck(PrivateRoomListFragmentTwo target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENAUDIORECORD)) {
            target.openAudioRecord();
        }
        else {
            target.requestPermissions(PERMISSION_OPENAUDIORECORD, REQUEST_OPENAUDIORECORD);
        }
    }

    /**
     * Any refusal, or an empty results array, means verifyPermissions is false: the action is
     * skipped with no callback, and unknown codes are dropped by the default branch.
     */
    static void onRequestPermissionsResult(PrivateRoomListFragmentTwo target, int requestCode, int[] grantResults) {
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
