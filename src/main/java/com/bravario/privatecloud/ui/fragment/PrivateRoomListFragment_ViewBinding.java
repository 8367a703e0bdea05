/*
 * Binds PrivateRoomListFragment's list, refresh layout and background frame to its fields, and
 * clears them in unbind.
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

public class PrivateRoomListFragment_ViewBinding implements Unbinder {
  private PrivateRoomListFragment target;

  @UiThread
  public PrivateRoomListFragment_ViewBinding(PrivateRoomListFragment target, View source) {
    this.target = target;

    // The three lookups run in this order, so a missing later id throws after the earlier fields
    // are already set.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateRoomListFragment target = this.target;
    // Because this.target is cleared first, a second unbind throws. The nulling that follows
    // leaves the fragment holding no views once its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.llBg = null;
  }
}
