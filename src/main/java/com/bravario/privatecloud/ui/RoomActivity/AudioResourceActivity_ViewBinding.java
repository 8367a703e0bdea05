/*
 * Finds each view of AudioResourceActivity in a root view and stores it in the matching activity
 * field. It fails at bind time if a required id is missing or has the wrong type. Taps on the five
 * clickable views go to the activity's onViewClicked. All binding happens in the constructor, and
 * unbind may run only once per instance.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.privatecloud.R;

import jaygoo.widget.wlv.WaveLineView;

/**
 * Binds the activity's view fields and click handlers and undoes them in unbind. The *View fields
 * hold the clickable views so their listeners can be cleared later.
 */
public class AudioResourceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a second unbind is detected.
   */
  private AudioResourceActivity target;

  private View ivBack15SecondView;

  private View ivLeftTopBarView;

  private View ivAudioPlayAndStopView;

  private View ivInto15SecondView;

  private View ivAudioDownView;

  @UiThread
  public AudioResourceActivity_ViewBinding(AudioResourceActivity target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView has
    // run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioResourceActivity_ViewBinding(final AudioResourceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so one object can both take the
    // listener and be cast for the field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.audio_surface_container, "field 'surfaceView'", SurfaceView.class);
    target.waveLineView = Utils.findRequiredViewAsType(source, R.id.waveLineView, "field 'waveLineView'", WaveLineView.class);
    target.audioLoading = Utils.findRequiredViewAsType(source, R.id.audio_loading, "field 'audioLoading'", ProgressBar.class);
    target.audioSeek = Utils.findRequiredViewAsType(source, R.id.audio_seek, "field 'audioSeek'", SeekBar.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_end_time, "field 'mTvEndTime'", TextView.class);
    target.tvAudioSpeed = Utils.findRequiredViewAsType(source, R.id.tv_audio_speed, "field 'tvAudioSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_15_second, "field 'ivBack15Second' and method 'onViewClicked'");
    target.ivBack15Second = Utils.castView(view, R.id.iv_back_15_second, "field 'ivBack15Second'", ImageView.class);
    ivBack15SecondView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views share onViewClicked, which switches on the view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_play_and_stop, "field 'ivAudioPlayAndStop' and method 'onViewClicked'");
    target.ivAudioPlayAndStop = Utils.castView(view, R.id.iv_audio_play_and_stop, "field 'ivAudioPlayAndStop'", ImageView.class);
    ivAudioPlayAndStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_into_15_second, "field 'ivInto15Second' and method 'onViewClicked'");
    target.ivInto15Second = Utils.castView(view, R.id.iv_into_15_second, "field 'ivInto15Second'", ImageView.class);
    ivInto15SecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_down, "field 'ivAudioDown' and method 'onViewClicked'");
    target.ivAudioDown = Utils.castView(view, R.id.iv_audio_down, "field 'ivAudioDown'", ImageView.class);
    ivAudioDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    // line1 and line2 are bound as plain View, so no cast is checked for them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.tv_audio_size, "field 'tvAudioSize'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvAudioPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_publish_time, "field 'tvAudioPublishTime'", TextView.class);
    target.llAudioInfo = Utils.findRequiredViewAsType(source, R.id.ll_audio_info, "field 'llAudioInfo'", LinearLayout.class);
    target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
    // The back button is an AppCompatImageButton, so this cast uses that class rather than
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar' and method 'onViewClicked'");
    target.ivLeftTopBar = Utils.castView(view, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
    ivLeftTopBarView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioResourceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding no longer references the activity, even if a later step
    // throws.
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.surfaceView = null;
    target.waveLineView = null;
    target.audioLoading = null;
    target.audioSeek = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.tvAudioSpeed = null;
    target.ivBack15Second = null;
    target.ivAudioPlayAndStop = null;
    target.ivInto15Second = null;
    target.ivAudioDown = null;
    target.tvAudioTitle = null;
    target.tvAudio = null;
    target.line1 = null;
    target.tvAudioSize = null;
    target.line2 = null;
    target.tvAudioPublishTime = null;
    target.llAudioInfo = null;
    target.tvLeftTopBar = null;
    target.ivLeftTopBar = null;
    target.tvTitle = null;
    target.tvRightTopBar = null;
    target.imgRightTopBar = null;
    target.toolbar = null;
    target.includeTopBar = null;

    // The listeners are taken off the views themselves, since each one captures target and would
    // otherwise keep calling onViewClicked.
    ivBack15SecondView.setOnClickListener(null);
    ivBack15SecondView = null;
    ivLeftTopBarView.setOnClickListener(null);
    ivLeftTopBarView = null;
    ivAudioPlayAndStopView.setOnClickListener(null);
    ivAudioPlayAndStopView = null;
    ivInto15SecondView.setOnClickListener(null);
    ivInto15SecondView = null;
    ivAudioDownView.setOnClickListener(null);
    ivAudioDownView = null;
  }
}
