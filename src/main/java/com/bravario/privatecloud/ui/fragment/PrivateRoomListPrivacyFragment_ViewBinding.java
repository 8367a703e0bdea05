/*
 * Fills PrivateRoomListPrivacyFragment's three view fields from its layout on construction, and
 * empties them in unbind.
 */
package com.bravario.privatecloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.privatecloud.R;

public class PrivateRoomListPrivacyFragment_ViewBinding implements Unbinder {
  private PrivateRoomListPrivacyFragment target;

  @UiThread
  public PrivateRoomListPrivacyFragment_ViewBinding(PrivateRoomListPrivacyFragment target,
      View source) {
    this.target = target;

    // Each call both finds and type-checks the view; a missing id or a different widget type
    // throws, naming the quoted field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateRoomListPrivacyFragment target = this.target;
    // this.target is cleared before the fields so a second unbind throws. After this the fragment
    // no longer holds any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.llBg = null;
  }
}
