/*
 * Wires AddManageIdActivity's annotated fields to views under a root view and routes taps on the
 * back icon and confirm button to its onViewClicked. The constructor performs every lookup in one
 * pass. unbind nulls the fields and removes both listeners, and it works only once per binding
 * object.
 */
package com.bravario.privatecloud.ui.AddressActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.privatecloud.R;

public class AddManageIdActivity_ViewBinding implements Unbinder {
  private AddManageIdActivity target;

  private View ivLeftTopBarView;

  private View btnConfirmView;

  @UiThread
  public AddManageIdActivity_ViewBinding(AddManageIdActivity target) {
    // The decor view is the root of the whole window, so views inside the included top bar are
    // also found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddManageIdActivity_ViewBinding(final AddManageIdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field from this text, when the id
    // is absent or the view's type does not match.
    target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
    // The clickable views are fetched untyped first so one reference can be cast into the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar' and method 'onViewClicked'");
    target.ivLeftTopBar = Utils.castView(view, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
    // ivLeftTopBarView holds the back button so unbind() can clear its listener.
    ivLeftTopBarView = view;
    // The debouncing listener drops further taps until its re-enable post runs on the main thread,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightTopBar = Utils.findRequiredViewAsType(source, R.id.tv_right_top_bar, "field 'tvRightTopBar'", TextView.class);
    target.imgRightTopBar = Utils.findRequiredViewAsType(source, R.id.img_right_top_bar, "field 'imgRightTopBar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.includeTopBar = Utils.findRequiredViewAsType(source, R.id.include_top_bar, "field 'includeTopBar'", FrameLayout.class);
    // The ID field only needs a typed lookup, since it has no click binding.
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddManageIdActivity target = this.target;
    // target is set to null right after this check, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected once the activity is done with
    // them.
    target.tvLeftTopBar = null;
    target.ivLeftTopBar = null;
    target.tvTitle = null;
    target.tvRightTopBar = null;
    target.imgRightTopBar = null;
    target.toolbar = null;
    target.includeTopBar = null;
    target.etID = null;
    target.btnConfirm = null;

    // The listeners are anonymous classes holding target, so detaching them keeps the views from
    // keeping the activity alive.
    ivLeftTopBarView.setOnClickListener(null);
    ivLeftTopBarView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
