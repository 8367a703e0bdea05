/*
 * Folder page of the company room. Deeper folders reuse the same class.
 */
package com.bravario.privatecloud.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import permissions.dispatcher.RuntimePermissions;

/**
 * 公司暗室中的一个目录
 */
@RuntimePermissions
public class PrivateRoomListPrivacyFragmentTwo extends ResourceListFragment {

    @Override
    protected Fragment newFolderFragment() {
        return new PrivateRoomListPrivacyFragmentTwo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to this class's PermissionsDispatcher helper, so a granted
        // request continues into the annotated photo, video or audio method.
        PrivateRoomListPrivacyFragmentTwoPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
