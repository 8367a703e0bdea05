/*
 * Binds MoveCatalogFragment's RecyclerView and background FrameLayout by id during construction,
 * throwing if either view is missing, and nulls both fields again in unbind.
 */
package com.bravario.privatecloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.privatecloud.R;

public class MoveCatalogFragment_ViewBinding implements Unbinder {
  private MoveCatalogFragment target;

  @UiThread
  public MoveCatalogFragment_ViewBinding(MoveCatalogFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveCatalogFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.llBg = null;
  }
}
