/*
 * Wires FileResourceActivity's top bar views and progress bar into its fields from a root view,
 * and sends clicks on the back button to onViewClicked. unbind nulls those fields and removes the
 * listener.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.bravario.privatecloud.view.NumberProgressBar;

public class FileResourceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which also serves as the flag that makes a second unbind throw.
   */
  private FileResourceActivity target;

  private View ivLeftTopBarView;

  @UiThread
  public FileResourceActivity_ViewBinding(FileResourceActivity target) {
    // Uses the window's decor view as the root, so the views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileResourceActivity_ViewBinding(final FileResourceActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar' and method 'onViewClicked'");
    target.ivLeftTopBar = Utils.castView(view, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
    // The view is kept so unbind can detach its click listener later.
    ivLeftTopBarView = view;
    // ButterKnife's debouncing listener drops a second click that comes before the first has been
    // handled, so finish is not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightTopBar = Utils.findRequiredViewAsType(source, R.id.tv_right_top_bar, "field 'tvRightTopBar'", TextView.class);
    target.imgRightTopBar = Utils.findRequiredViewAsType(source, R.id.img_right_top_bar, "field 'imgRightTopBar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.includeTopBar = Utils.findRequiredViewAsType(source, R.id.include_top_bar, "field 'includeTopBar'", FrameLayout.class);
    // A view of the wrong class at any of these ids makes the cast fail, and an exception is
    // thrown while binding.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTopBar = null;
    target.ivLeftTopBar = null;
    target.tvTitle = null;
    target.tvRightTopBar = null;
    target.imgRightTopBar = null;
    target.toolbar = null;
    target.includeTopBar = null;
    target.pbProgress = null;

    // Clearing the listener lets the view stop holding the activity through the anonymous
    // listener.
    ivLeftTopBarView.setOnClickListener(null);
    ivLeftTopBarView = null;
  }
}
