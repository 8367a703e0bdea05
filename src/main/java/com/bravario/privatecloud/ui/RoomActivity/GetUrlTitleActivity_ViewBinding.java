/*
 * Wires GetUrlTitleActivity's top bar views, address field and confirm button into its fields from
 * a root view. Both the back button and the confirm button call the same onViewClicked with the
 * clicked view, and that method tells them apart by id. unbind nulls every field and detaches both
 * listeners.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.privatecloud.R;

/**
 * 获取链接标题
 */


public class GetUrlTitleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs; a second unbind then throws instead of clearing again.
   */
  private GetUrlTitleActivity target;

  private View ivLeftTopBarView;

  private View btnConfirmView;

  @UiThread
  public GetUrlTitleActivity_ViewBinding(GetUrlTitleActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetUrlTitleActivity_ViewBinding(final GetUrlTitleActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
    // If the id is missing from the layout, binding fails at once with a message naming the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar' and method 'onViewClicked'");
    target.ivLeftTopBar = Utils.castView(view, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
    // Each clickable view is kept so unbind can clear its listener.
    ivLeftTopBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through because onViewClicked switches on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightTopBar = Utils.findRequiredViewAsType(source, R.id.tv_right_top_bar, "field 'tvRightTopBar'", TextView.class);
    target.imgRightTopBar = Utils.findRequiredViewAsType(source, R.id.img_right_top_bar, "field 'imgRightTopBar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.includeTopBar = Utils.findRequiredViewAsType(source, R.id.include_top_bar, "field 'includeTopBar'", FrameLayout.class);
    // The confirm button is bound like the back button and shares the same handler; only its id
    // picks the address branch.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A debounced click here starts at most one fetch thread per accepted tap.
        target.onViewClicked(clickedView);
      }
    });
    // Bound last, but it is ready before any click can arrive, since binding finishes inside
    // onCreate.
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetUrlTitleActivity target = this.target;
    // Guards against unbinding twice, which would otherwise hit the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTopBar = null;
    target.ivLeftTopBar = null;
    target.tvTitle = null;
    target.tvRightTopBar = null;
    target.imgRightTopBar = null;
    target.toolbar = null;
    target.includeTopBar = null;
    target.btnConfirm = null;
    target.etUrl = null;

    ivLeftTopBarView.setOnClickListener(null);
    ivLeftTopBarView = null;
    // Clearing both listeners stops the views from keeping the activity reachable through the
    // anonymous handlers.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
