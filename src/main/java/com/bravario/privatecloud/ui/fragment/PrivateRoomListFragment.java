/*
 * Opening a folder from this root creates a PrivateRoomListFragmentTwo page.
 */
package com.bravario.privatecloud.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 我的暗室的根目录
 */
public class PrivateRoomListFragment extends ResourceListFragment {

    @Override
    protected Fragment newFolderFragment() {
        return new PrivateRoomListFragmentTwo();
    }
}
