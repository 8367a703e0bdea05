/*
 * Folder page of the personal room. Opening a subfolder creates another page of the same class.
 */
package com.bravario.privatecloud.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import permissions.dispatcher.RuntimePermissions;

/**
 * 我的暗室中的一个目录
 */
@RuntimePermissions
public class PrivateRoomListFragmentTwo extends ResourceListFragment {

    @Override
    protected Fragment newFolderFragment() {
        return new PrivateRoomListFragmentTwo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission reply to this class's PermissionsDispatcher helper, which runs the
        // pending annotated upload method if the permissions were granted.
        PrivateRoomListFragmentTwoPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
