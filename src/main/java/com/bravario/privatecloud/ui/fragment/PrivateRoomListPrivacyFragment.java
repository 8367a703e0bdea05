/*
 * Company room root page. A folder opened here becomes a PrivateRoomListPrivacyFragmentTwo page.
 */
package com.bravario.privatecloud.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import permissions.dispatcher.RuntimePermissions;

/**
 * 公司暗室的根目录
 */
@RuntimePermissions
public class PrivateRoomListPrivacyFragment extends ResourceListFragment {

    @Override
    protected Fragment newFolderFragment() {
        return new PrivateRoomListPrivacyFragmentTwo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the reply to this class's PermissionsDispatcher helper, which uses requestCode to
        // decide whether to run the waiting upload method.
        PrivateRoomListPrivacyFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
