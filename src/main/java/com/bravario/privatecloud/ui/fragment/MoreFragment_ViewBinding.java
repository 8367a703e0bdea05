/*
 * Links MoreFragment's annotated fields to views in its inflated layout and sends clicks from four
 * of those views to onViewClicked. The constructor looks up each id in the source view.
 * ButterKnife's required-view helpers throw if an id is missing or the view has the wrong type, so
 * a layout change without a matching field change fails at bind time. The four clickable views are
 * also kept in this class so that unbind can remove their listeners after clearing the fragment's
 * fields. unbind works only once; a second call throws.
 */
package com.bravario.privatecloud.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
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

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * The target stays referenced until unbind; a null value marks the bindings as already cleared.
   */
  private MoreFragment target;

  /**
   * The clickable views are held here as well as in the target, because unbind nulls the target's
   * fields before it detaches the listeners.
   */
  private View tvRightTopBarView;

  private View rlSaharaView;

  private View rlYunclassView;

  private View rlWeixinView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it; the quoted description appears in
    // the exception if the view is absent or of the wrong type.
    target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
    target.ivLeftTopBar = Utils.findRequiredViewAsType(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // For a clickable view the lookup and the cast are done separately, so the plain View can be
    // kept for listener removal and also assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.tv_right_top_bar, "field 'tvRightTopBar' and method 'onViewClicked'");
    target.tvRightTopBar = Utils.castView(view, R.id.tv_right_top_bar, "field 'tvRightTopBar'", TextView.class);
    tvRightTopBarView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgRightTopBar = Utils.findRequiredViewAsType(source, R.id.img_right_top_bar, "field 'imgRightTopBar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.includeTopBar = Utils.findRequiredViewAsType(source, R.id.include_top_bar, "field 'includeTopBar'", FrameLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.ivSahara = Utils.findRequiredViewAsType(source, R.id.iv_sahara, "field 'ivSahara'", ImageView.class);
    target.tvSahara = Utils.findRequiredViewAsType(source, R.id.tv_sahara, "field 'tvSahara'", TextView.class);
    // This row is wired the same way as the top-bar label: typed field, stored view and a listener
    // that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_sahara, "field 'rlSahara' and method 'onViewClicked'");
    target.rlSahara = Utils.castView(view, R.id.rl_sahara, "field 'rlSahara'", RelativeLayout.class);
    rlSaharaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivYunclass = Utils.findRequiredViewAsType(source, R.id.iv_yunclass, "field 'ivYunclass'", ImageView.class);
    target.tvYunclass = Utils.findRequiredViewAsType(source, R.id.tv_yunclass, "field 'tvYunclass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yunclass, "field 'rlYunclass' and method 'onViewClicked'");
    target.rlYunclass = Utils.castView(view, R.id.rl_yunclass, "field 'rlYunclass'", RelativeLayout.class);
    rlYunclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // The guard makes a repeated unbind fail loudly instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no views after its view hierarchy is
    // destroyed.
    target.tvLeftTopBar = null;
    target.ivLeftTopBar = null;
    target.tvTitle = null;
    target.tvRightTopBar = null;
    target.imgRightTopBar = null;
    target.toolbar = null;
    target.includeTopBar = null;
    target.llBg = null;
    target.ivSahara = null;
    target.tvSahara = null;
    target.rlSahara = null;
    target.ivYunclass = null;
    target.tvYunclass = null;
    target.rlYunclass = null;
    target.ivWeixin = null;
    target.rlWeixin = null;
    target.tvWeixin = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listener classes.
    tvRightTopBarView.setOnClickListener(null);
    tvRightTopBarView = null;
    rlSaharaView.setOnClickListener(null);
    rlSaharaView = null;
    rlYunclassView.setOnClickListener(null);
    rlYunclassView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
  }
}
