/*
 * Template for fragments: each time the view is created, onCreateView calls initView and then
 * initData, so data loading repeats whenever the view is recreated. Loading dialogs are forwarded
 * to the host activity.
 */
package com.bravario.privatecloud.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 子类在 initView 中创建视图，随后调用 initData。加载框交给所在的 BaseActivity
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // initData runs before the view is returned, so the view is not yet attached to the
        // container at that point.
        initData();
        return view;
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    public void showLoading(String msg) {
        // Does nothing when the fragment is detached (getActivity returns null) or hosted by an
        // activity that is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(msg);
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }
}
