/*
 * Binds AddMemberIdActivity's annotated fields to views under a root view and passes taps on the
 * back icon and confirm button to its onViewClicked. The constructor resolves all views at once.
 * unbind clears each field and listener, and it may run successfully only once per binding object.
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

public class AddMemberIdActivity_ViewBinding implements Unbinder {
  private AddMemberIdActivity target;

  private View ivLeftTopBarView;

  private View btnConfirmView;

  @UiThread
  public AddMemberIdActivity_ViewBinding(AddMemberIdActivity target) {
    // Passing the decor view searches the entire window, which includes the included top bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberIdActivity_ViewBinding(final AddMemberIdActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, quoting this description, if the id is missing
    // or the view has the wrong type.
    target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
    // Untyped lookup first, so the same View can be cast into the field, stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar' and method 'onViewClicked'");
    target.ivLeftTopBar = Utils.castView(view, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
    // ivLeftTopBarView keeps the back button only so unbind() can detach its listener.
    ivLeftTopBarView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable post runs on the main thread,
    // so a quick double tap on confirm starts one request.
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
    // The ID field has no click binding, so a typed lookup is enough.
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
    AddMemberIdActivity target = this.target;
    // Because target is nulled right after, any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to views that are no longer used.
    target.tvLeftTopBar = null;
    target.ivLeftTopBar = null;
    target.tvTitle = null;
    target.tvRightTopBar = null;
    target.imgRightTopBar = null;
    target.toolbar = null;
    target.includeTopBar = null;
    target.etID = null;
    target.btnConfirm = null;

    // Each listener is an anonymous class holding target, so clearing it stops the views from
    // keeping the activity alive.
    ivLeftTopBarView.setOnClickListener(null);
    ivLeftTopBarView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
