/*
 * Wires PrivateRoomFragment's layout to its fields and routes clicks on five of those views to its
 * onViewClicked. The constructor looks up each required view in source, casts it and stores it on
 * the fragment. For the clickable views it also keeps the view here, so unbind can later detach
 * the listener. unbind must run only once; afterwards the fragment's view fields are null and the
 * five listeners are gone.
 */
package com.bravario.privatecloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.view.ViewPagerSlide;

public class PrivateRoomFragment_ViewBinding implements Unbinder {
  private PrivateRoomFragment target;

  /**
   * Views are kept only for the five clickable views, because unbind needs them to remove
   * listeners after the fragment's own fields are nulled.
   */
  private View tvLeftTopBarView;

  private View imgRightTopBarView;

  private View cbxRightTopBarView;

  private View tvMoveView;

  private View tvLimitView;

  @UiThread
  public PrivateRoomFragment_ViewBinding(final PrivateRoomFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar' and method 'onViewClicked'");
    // castView checks the type, so a layout that puts a different widget under this id fails here
    // rather than at first use.
    target.tvLeftTopBar = Utils.castView(view, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
    tvLeftTopBarView = view;
    // Debounced: quick repeat clicks after the first are dropped. All three top-bar views and the
    // selection bar's two operations call the same onViewClicked, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right_top_bar, "field 'imgRightTopBar' and method 'onViewClicked'");
    target.imgRightTopBar = Utils.castView(view, R.id.img_right_top_bar, "field 'imgRightTopBar'", ImageView.class);
    imgRightTopBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A checkbox has already toggled its checked state by the time its click listener runs, so
    // onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.cbx_right_top_bar, "field 'cbxRightTopBar' and method 'onViewClicked'");
    target.cbxRightTopBar = Utils.castView(view, R.id.cbx_right_top_bar, "field 'cbxRightTopBar'", AppCompatCheckBox.class);
    cbxRightTopBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // The id must hold the project's ViewPagerSlide class, not a plain ViewPager, or the cast
    // fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerSlide.class);
    target.llResourceTop = Utils.findRequiredViewAsType(source, R.id.ll_resource_top, "field 'llResourceTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_move, "field 'tvMove' and method 'onViewClicked'");
    target.tvMove = Utils.castView(view, R.id.tv_move, "field 'tvMove'", TextView.class);
    tvMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_limit, "field 'tvLimit' and method 'onViewClicked'");
    target.tvLimit = Utils.castView(view, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    tvLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.flTabTop = Utils.findRequiredViewAsType(source, R.id.fl_tabTop, "field 'flTabTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateRoomFragment target = this.target;
    // Clearing this.target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTopBar = null;
    target.tvTitle = null;
    target.imgRightTopBar = null;
    target.toolbar = null;
    target.cbxRightTopBar = null;
    target.tabs = null;
    target.viewPager = null;
    target.llResourceTop = null;
    target.tvMove = null;
    target.tvLimit = null;
    target.llBg = null;
    target.flTabTop = null;

    // Listeners are detached after the fields are nulled; the views kept in this binding still
    // reach those widgets, which is why they are stored separately.
    tvLeftTopBarView.setOnClickListener(null);
    tvLeftTopBarView = null;
    imgRightTopBarView.setOnClickListener(null);
    imgRightTopBarView = null;
    cbxRightTopBarView.setOnClickListener(null);
    cbxRightTopBarView = null;
    tvMoveView.setOnClickListener(null);
    tvMoveView = null;
    tvLimitView.setOnClickListener(null);
    tvLimitView = null;
  }
}
