/*
 * Binds the views of the image-upload screen into UpResourcePicActivity's fields and clears them
 * again. The constructor finds each required view by id under a root view and stores it. Three of
 * them, the right top-bar text, the add header image and the left top-bar button, also get a click
 * listener that forwards the clicked view to onViewClicked, whose switch tells them apart by id.
 * unbind nulls every field and detaches the three listeners, and may run only once.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.privatecloud.R;

public class UpResourcePicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already cleared.
   */
  private UpResourcePicActivity target;

  /**
   * Click-bound views are kept in their own fields so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View tvRightTopBarView;

  private View ivLeftTopBarView;

  private View ivUploadHeadView;

  @UiThread
  public UpResourcePicActivity_ViewBinding(UpResourcePicActivity target) {
    // The decor view is the root, so this works only after setContentView has added the layout; a
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpResourcePicActivity_ViewBinding(final UpResourcePicActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Found as a View and cast afterwards so one lookup both fills the field and takes the
    // listener; the description names field and method so a failed lookup points at both.
    view = Utils.findRequiredView(source, R.id.tv_right_top_bar, "field 'tvRightTopBar' and method 'onViewClicked'");
    target.tvRightTopBar = Utils.castView(view, R.id.tv_right_top_bar, "field 'tvRightTopBar'", TextView.class);
    tvRightTopBarView = view;
    // Debouncing drops a click that arrives before a previous click's handling has finished on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.imgRightTopBar = Utils.findRequiredViewAsType(source, R.id.img_right_top_bar, "field 'imgRightTopBar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.includeTopBar = Utils.findRequiredViewAsType(source, R.id.include_top_bar, "field 'includeTopBar'", FrameLayout.class);
    // The add header image is click-bound the same way; onViewClicked opens the picker from it.
    view = Utils.findRequiredView(source, R.id.iv_upload_head, "field 'ivUploadHead' and method 'onViewClicked'");
    target.ivUploadHead = Utils.castView(view, R.id.iv_upload_head, "field 'ivUploadHead'", ImageView.class);
    ivUploadHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'ivVideoThumb'", ImageView.class);
    target.ivVideoFlag = Utils.findRequiredViewAsType(source, R.id.iv_video_flag, "field 'ivVideoFlag'", ImageView.class);
    target.tvPlayerTime = Utils.findRequiredViewAsType(source, R.id.tv_player_time, "field 'tvPlayerTime'", TextView.class);
    target.rlPlayerBottomBg = Utils.findRequiredViewAsType(source, R.id.rl_player_bottom_bg, "field 'rlPlayerBottomBg'", RelativeLayout.class);
    target.flVideoHead = Utils.findRequiredViewAsType(source, R.id.fl_video_head, "field 'flVideoHead'", FrameLayout.class);
    target.uploadRecycle = Utils.findRequiredViewAsType(source, R.id.upload_recycle, "field 'uploadRecycle'", RecyclerView.class);
    target.ivResourcesType = Utils.findRequiredViewAsType(source, R.id.iv_resources_type, "field 'ivResourcesType'", ImageView.class);
    target.tvResourcesType = Utils.findRequiredViewAsType(source, R.id.tv_resources_type, "field 'tvResourcesType'", TextView.class);
    target.rlResourcesType = Utils.findRequiredViewAsType(source, R.id.rl_resources_type, "field 'rlResourcesType'", RelativeLayout.class);
    target.llUploadContainer = Utils.findRequiredViewAsType(source, R.id.ll_upload_container, "field 'llUploadContainer'", LinearLayout.class);
    // Bound after the other views; this order only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar' and method 'onViewClicked'");
    target.ivLeftTopBar = Utils.castView(view, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
    ivLeftTopBarView = view;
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
    UpResourcePicActivity target = this.target;
    // A second unbind fails here, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTopBar = null;
    target.tvTitle = null;
    target.tvRightTopBar = null;
    target.imgRightTopBar = null;
    target.toolbar = null;
    target.includeTopBar = null;
    target.ivUploadHead = null;
    target.ivVideoThumb = null;
    target.ivVideoFlag = null;
    target.tvPlayerTime = null;
    target.rlPlayerBottomBg = null;
    target.flVideoHead = null;
    target.uploadRecycle = null;
    target.ivResourcesType = null;
    target.tvResourcesType = null;
    target.rlResourcesType = null;
    target.llUploadContainer = null;
    // Fields are nulled so the activity no longer references views from its layout after
    // unbinding.
    target.ivLeftTopBar = null;

    // Each stored view loses its listener, since those anonymous listeners keep the activity
    // reachable through the captured target.
    tvRightTopBarView.setOnClickListener(null);
    tvRightTopBarView = null;
    ivUploadHeadView.setOnClickListener(null);
    ivUploadHeadView = null;
    ivLeftTopBarView.setOnClickListener(null);
    ivLeftTopBarView = null;
  }
}
